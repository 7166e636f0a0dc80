// Stand-in for the game's class net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public boolean isTranslatable() { return translatable; }

    public List<ChatFormatting> getStyle() { return style; }

    @Override public String getString() {
        return args.length == 0 ? text : text + Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList();
    }

    @Override public String toString() { return style.isEmpty() ? getString() : style + " " + getString(); }
}
