// Stand-in for Forge's class net.minecraftforge.common.VillagerTradingManager: the trade events, fired once as the server starts.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.event.village.WandererTradesEvent;

public class VillagerTradingManager {
    private static List<VillagerTrades.ItemListing> wandererGeneric;

    /** The wandering trader's generic trades: the game's (none in the stand-in) and those the mods add to the event, posted once. */
    public static synchronized List<VillagerTrades.ItemListing> wandererGenericTrades() {
        if (wandererGeneric == null) {
            WandererTradesEvent event = new WandererTradesEvent(new ArrayList<>(), new ArrayList<>());
            MinecraftForge.EVENT_BUS.post(event);
            wandererGeneric = List.copyOf(event.getGenericTrades());
        }
        return wandererGeneric;
    }
}
