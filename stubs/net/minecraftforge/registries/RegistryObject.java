// Stand-in for Forge's class net.minecraftforge.registries.RegistryObject.
package net.minecraftforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

/** A named entry of a registry, filled when the registry fires registration. */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final IForgeRegistry<? super T> registry;

    RegistryObject(ResourceLocation name, IForgeRegistry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    public ResourceLocation getId() {
        return name;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // Looks the value up in the registry on every call, where Forge's RegistryObject returns
        // the value it cached at registration.
        return (T) Objects.requireNonNull(registry.getValue(name), () -> "Registry Object not present: " + name);
    }

    @SuppressWarnings("unchecked")
    public Optional<Holder<T>> getHolder() {
        return registry.getHolder(name).map(h -> (Holder<T>) h);
    }
}
