// Stand-in for the game's class net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** About once in 10 ticks looks for the nearest attackable entity of the class within follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        super(mob, mustSee);
        this.targetType = targetType;
    }

    @Override public boolean m_8036_() {
        if (mob.m_217043_().nextInt(10) != 0) return false;
        double range = getFollowDistance();
        // The game searches only 4 blocks up and down; this stub grows the box by the full range
        // on every axis.
        target = mob.m_9236_().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range)).stream()
                .filter(this::canAttack).filter(e -> mob.distanceToSqr(e) <= range * range)
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override public void m_8056_() {
        mob.setTarget(target);
        super.m_8056_();
    }
}
