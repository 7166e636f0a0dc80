// Stand-in for Forge's interface net.minecraftforge.registries.IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface IForgeRegistry<V> {
    /** The registry's own name, such as minecraft:mob_effect. */
    ResourceLocation getRegistryName();

    void register(ResourceLocation key, V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Optional<Holder<V>> getHolder(ResourceLocation key);

    Set<Map.Entry<ResourceLocation, V>> getEntries();
}
