// Stand-in for the game's class net.minecraft.world.entity.ai.goal.LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Now and then (2% a tick) looks at the nearest entity of the class within the distance, for 40 to 80 ticks. */
public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override public boolean m_8036_() {
        if (mob.m_217043_().m_188501_() >= 0.02F) return false;
        // The box grows by lookDistance every way here; the game grows it only 3 blocks vertically
        // and needs line of sight to the entity.
        lookAt = mob.m_5448_() != null ? mob.m_5448_() : mob.m_9236_().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(lookDistance))
                .stream().filter(e -> e != mob && e.m_6084_()).min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return lookAt != null;
    }

    @Override public boolean m_8045_() { return lookAt.m_6084_() && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance && lookTime > 0; }

    @Override public void m_8056_() { lookTime = 40 + mob.m_217043_().nextInt(40); }

    @Override public void m_8041_() { lookAt = null; }

    @Override public boolean m_183429_() { return true; }

    @Override public void m_8037_() {
        mob.m_21563_().m_24960_(lookAt, 10.0F, 40.0F);
        lookTime--;
    }
}
