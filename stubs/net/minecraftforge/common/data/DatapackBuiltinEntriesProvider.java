// Stand-in for Forge's class net.minecraftforge.common.data.DatapackBuiltinEntriesProvider.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.RegistryDataLoader;

/** Writes the data-driven registry entries a mod builds as data pack JSON, data/<namespace>/<registry>/<name>.json. */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder datapackEntriesBuilder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.datapackEntriesBuilder = datapackEntriesBuilder;
        this.modIds = modIds;
    }

    /** Builds the entries on top of the game's registries and writes those in the mods' namespaces. */
    @Override
    public CompletableFuture<?> run() {
        // The game's DataProvider run takes a CachedOutput to write through; this stub's takes
        // none and saves each entry directly.
        return registries.thenAccept(lookup -> datapackEntriesBuilder.buildPatch(lookup).forEach((key, value) -> {
            if (!modIds.contains(key.location().m_135827_()))
                return;
            try {
                DataProvider.saveStable(RegistryDataLoader.encode(key, value), output.getOutputFolder().resolve("data/" + key.location().m_135827_()
                        + "/" + key.registry().m_135815_() + "/" + key.location().m_135815_() + ".json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }));
    }

    @Override
    public String getName() { return "Registries " + modIds; }
}
