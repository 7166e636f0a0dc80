// Stand-in for the game's class net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.PathfinderMob;

/** Walks through a village. */
public class MoveThroughVillageGoal extends Goal {
    public MoveThroughVillageGoal(PathfinderMob mob, double speedModifier, boolean onlyAtNight, int distanceToPoi, BooleanSupplier canDealWithDoors) {
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /** There are no villages in the stand-in world. */
    @Override public boolean m_8036_() { return false; }
}
