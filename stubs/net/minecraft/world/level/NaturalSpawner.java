// Stand-in for the game's class net.minecraft.world.level.NaturalSpawner: natural spawning at a chosen place.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;

public class NaturalSpawner {
    /** The game's natural spawn of one entity at the block: its spawn placement's rules decide, then it is made, finalized and added; null if refused or cancelled. */
    @Nullable
    public static <T extends Entity> T spawnForPosition(ServerLevel level, EntityType<T> type, BlockPos pos) {
        if (!SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random))
            return null;
        return type.spawn(level, pos, MobSpawnType.NATURAL);
    }
}
