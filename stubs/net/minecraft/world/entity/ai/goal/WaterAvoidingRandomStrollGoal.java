// Stand-in for the game's class net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;

/** About once in 120 ticks walks to a random dry spot within 10 blocks. */
public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private double wantedX, wantedZ;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Unlike the game's search for a reachable land position, this stub takes any offset from -10
     * to 10 and tests only one block.
     */
    @Override public boolean m_8036_() {
        if (!mob.m_20197_().isEmpty() || mob.m_217043_().nextInt(120) != 0) return false;
        wantedX = mob.m_20185_() + mob.m_217043_().nextInt(21) - 10;
        wantedZ = mob.m_20189_() + mob.m_217043_().nextInt(21) - 10;
        return !mob.m_9236_().m_8055_(BlockPos.containing(wantedX, mob.m_20186_(), wantedZ)).m_60713_(Blocks.f_49990_);
    }

    @Override public boolean m_8045_() { return !mob.m_21573_().m_26571_() && mob.m_20197_().isEmpty(); }

    @Override public void m_8056_() { mob.m_21573_().m_26519_(wantedX, mob.m_20186_(), wantedZ, speedModifier); }

    @Override public void m_8041_() { mob.m_21573_().m_26573_(); }
}
