// Stand-in for the game's interface net.minecraft.core.HolderLookup.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    /** The registries a data generator builds on (the game's RegistryAccess is one). */
    interface Provider {
        <T> MappedRegistry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key);
    }
}
