// Stand-in for the game's class net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Keeps a target while it lives, stays within follow range and (if it must be seen) is seen within 60 ticks. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;
    private int unseenTicks;

    protected TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    protected double getFollowDistance() { return mob.m_21133_(Attributes.f_22277_); }

    protected boolean canAttack(LivingEntity target) {
        return target != null && target != mob && target.m_6084_() && !(target instanceof Player && target.m_20147_())
                && (!mustSee || mob.m_21574_().m_148306_(target));
    }

    /**
     * Unlike the game, keeping a target here skips the same-team check and never drops an
     * invulnerable player once chosen.
     */
    @Override public boolean m_8045_() {
        LivingEntity target = mob.m_5448_() != null ? mob.m_5448_() : targetMob;
        if (target == null || !target.m_6084_() || mob.distanceToSqr(target) > getFollowDistance() * getFollowDistance()) return false;
        if (mustSee) unseenTicks = mob.m_21574_().m_148306_(target) ? 0 : unseenTicks + 1;
        if (unseenTicks > 60) return false;
        mob.setTarget(target);
        return true;
    }

    @Override public void m_8056_() { unseenTicks = 0; }

    @Override public void m_8041_() {
        mob.setTarget(null);
        targetMob = null;
    }
}
