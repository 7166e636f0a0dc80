// Stand-in for the game's class net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CriteriaTriggers {
    public static final KilledByCrossbowTrigger f_10556_ = new KilledByCrossbowTrigger();

    /** Advancement trigger; the stand-in has no advancements and keeps what triggered it. */
    public static class KilledByCrossbowTrigger {
        public final List<String> triggered = new ArrayList<>();

        public void m_46871_(ServerPlayer player, Collection<Entity> victims) { triggered.add(player + " " + victims); }
    }
}
