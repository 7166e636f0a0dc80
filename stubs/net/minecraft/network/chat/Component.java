// Stand-in for the game's interface net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

/** Chat text: a literal string or a translation key, shown in the language of net.minecraft.locale.Language. */
public interface Component {
    String getString();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true, new Object[0]); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, true, args); }

    static MutableComponent literal(String text) { return new MutableComponent(text, false, new Object[0]); }

    static MutableComponent m_237119_() { return literal(""); }
}
