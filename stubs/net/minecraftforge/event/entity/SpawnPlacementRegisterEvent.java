// Stand-in for Forge's class net.minecraftforge.event.entity.SpawnPlacementRegisterEvent (fired on the mod bus at setup).
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    /** Sets the type's placement, or combines the predicate with the one it already has. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.Data old = SpawnPlacements.get(type);
        SpawnPlacements.SpawnPredicate<T> combined = predicate;
        if (old != null && operation != Operation.REPLACE) {
            SpawnPlacements.SpawnPredicate<T> first = (SpawnPlacements.SpawnPredicate<T>) old.predicate();
            combined = operation == Operation.OR
                    ? (t, l, s, p, r) -> first.test(t, l, s, p, r) || predicate.test(t, l, s, p, r)
                    : (t, l, s, p, r) -> first.test(t, l, s, p, r) && predicate.test(t, l, s, p, r);
        }
        // This stub writes to SpawnPlacements at once, whereas Forge collects the registrations
        // and applies them after the event has fired.
        SpawnPlacements.register(type, placement != null || old == null ? placement : old.placement(), heightmap != null || old == null ? heightmap : old.heightmap(), combined);
    }

    public enum Operation {
        OR, AND, REPLACE
    }
}
