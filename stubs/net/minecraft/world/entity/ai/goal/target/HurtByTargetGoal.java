// Stand-in for the game's class net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Targets whatever last hurt the mob (unless of an ignored class). */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
    }

    /**
     * The game also refuses player attackers under the universal-anger game rule; this stub does
     * not.
     */
    @Override public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (mob.getLastHurtByMobTimestamp() == timestamp || attacker == null) return false;
        if (Arrays.stream(toIgnoreDamage).anyMatch(c -> c.isInstance(attacker))) return false;
        return attacker != mob && attacker.m_6084_();
    }

    @Override public void m_8056_() {
        mob.setTarget(mob.getLastHurtByMob());
        targetMob = mob.m_5448_();
        timestamp = mob.getLastHurtByMobTimestamp();
        super.m_8056_();
    }
}
