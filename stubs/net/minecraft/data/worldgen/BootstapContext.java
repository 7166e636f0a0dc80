// Stand-in for the game's interface net.minecraft.data.worldgen.BootstapContext (data generation of registry entries).
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

public interface BootstapContext<T> {
    Holder.Reference<T> m_255272_(ResourceKey<T> key, T value);
}
