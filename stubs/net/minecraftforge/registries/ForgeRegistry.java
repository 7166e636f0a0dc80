// Stand-in for Forge's class net.minecraftforge.registries.ForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/** Entries in registration order; a name or an object may be registered once only. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<? extends Registry<V>> key;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder<V>> holders = new LinkedHashMap<>();

    public ForgeRegistry(ResourceKey<? extends Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return key.location();
    }

    @Override
    public void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key))
            throw new IllegalStateException("Duplicate registration " + key + " in " + getRegistryName());
        if (keys.containsKey(value))
            throw new IllegalStateException("Object for " + key + " is already registered as " + keys.get(value) + " in " + getRegistryName());
        byKey.put(key, value);
        keys.put(value, key);
        holders.put(key, new Holder.Reference<>(ResourceKey.m_135785_(this.key, key), value));
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown key gives null here, while Forge's defaulted registries, such as blocks and
        // items, give their default entry instead.
        return byKey.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // An unregistered object gives null here, while Forge's defaulted registries give their
        // default key.
        return keys.get(value);
    }

    @Override
    public Optional<Holder<V>> getHolder(ResourceLocation key) {
        return Optional.ofNullable(holders.get(key));
    }

    @Override
    public Set<Map.Entry<ResourceLocation, V>> getEntries() {
        return byKey.entrySet();
    }
}
