// Stand-in for the game's interface net.minecraft.world.Nameable.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component getName();

    default boolean m_8077_() { return m_7770_() != null; }

    default Component m_7770_() { return null; }
}
