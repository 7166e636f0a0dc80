// Stand-in for the game's class net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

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

    /** A translation key's text in the language, its %s and %1$s filled by the arguments. */
    @Override public String getString() {
        if (!translatable)
            return text;
        String format = Language.getInstance().getOrDefault(text);
        // String.format throws on a bad pattern; the game's parser, knowing only %s, %1$s and %%,
        // shows the text unfilled.
        return args.length == 0 ? format : String.format(format, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
    }

    @Override public String toString() { return style.isEmpty() ? getString() : style + " " + getString(); }
}
