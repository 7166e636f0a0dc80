// Stand-in for Forge's class net.minecraftforge.data.event.GatherDataEvent (mod bus, data generation runs only).
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final boolean includeServer;

    public GatherDataEvent(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider, boolean includeServer) {
        this.generator = generator;
        this.lookupProvider = lookupProvider;
        this.includeServer = includeServer;
    }

    public DataGenerator getGenerator() { return generator; }

    /** The game's registries the generated entries build on. */
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }

    /** Whether server data (data packs) is asked for. */
    public boolean includeServer() { return includeServer; }
}
