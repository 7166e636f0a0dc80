// Stand-in for the game's interface net.minecraft.core.RegistryAccess (the server's data-driven registries).
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new HashMap<>();

    /** The registry under this key, created empty on first use. */
    @Override @SuppressWarnings("unchecked")
    public <T> MappedRegistry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        return (MappedRegistry<T>) registries.computeIfAbsent(key, k -> new MappedRegistry<>(key));
    }
}
