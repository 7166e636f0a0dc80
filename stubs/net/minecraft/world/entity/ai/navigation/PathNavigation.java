// Stand-in for the game's class net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Walks straight at the target point (no path finding): each tick half of movement speed times the
 * speed modifier in blocks, facing where it goes, jumping when a block is in the way; done within 0.5.
 */
public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean m_5624_(Entity entity, double speedModifier) { return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speedModifier); }

    public boolean m_26571_() { return target == null; }

    public void m_26573_() { target = null; }

    public void tick() {
        if (target == null) return;
        double dx = target.f_82479_ - mob.m_20185_(), dz = target.f_82481_ - mob.m_20189_(), dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.5) {
            target = null;
            return;
        }
        double step = Math.min(dist, mob.m_21133_(Attributes.f_22279_) * speedModifier * 0.5);
        mob.m_146922_((float) (Math.atan2(dz, dx) * 180 / Math.PI) - 90.0F);
        Vec3 before = mob.m_20182_();
        mob.move(new Vec3(dx / dist * step, 0, dz / dist * step));
        if (mob.m_20182_().equals(before) && mob.m_20096_()) mob.m_21569_().m_24901_();
    }
}
