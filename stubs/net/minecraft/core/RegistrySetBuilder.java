// Stand-in for the game's class net.minecraft.core.RegistrySetBuilder.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

/** Entries for data-driven registries, each registry filled by its bootstrap. */
public class RegistrySetBuilder {
    private final List<RegistryStub<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new RegistryStub<>(key, bootstrap));
        return this;
    }

    /** Runs every bootstrap into the given registries (a key registered twice throws); answers the new entries in order. */
    public Map<ResourceKey<?>, Object> buildPatch(HolderLookup.Provider registries) {
        Map<ResourceKey<?>, Object> patch = new LinkedHashMap<>();
        entries.forEach(entry -> entry.apply(registries, patch));
        return patch;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }

    private record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        void apply(HolderLookup.Provider registries, Map<ResourceKey<?>, Object> patch) {
            MappedRegistry<T> registry = registries.registryOrThrow(key);
            bootstrap.run((entryKey, value) -> {
                patch.put(entryKey, value);
                return registry.register(entryKey, value);
            });
        }
    }
}
