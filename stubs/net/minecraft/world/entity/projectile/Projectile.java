// Stand-in for the game's class net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** Something shot: its owner, and a direction and speed given by shoot. */
public abstract class Projectile extends Entity implements TraceableEntity {
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) { this.owner = owner; }

    @Override @Nullable public Entity m_19749_() { return owner; }

    @Override public void m_8119_() {
        super.m_8119_();
    }

    /** Sets the motion along (x, y, z) at the velocity, spread by the inaccuracy, and faces it. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.nextGaussian() * 0.0075 * inaccuracy,
                f_19796_.nextGaussian() * 0.0075 * inaccuracy, f_19796_.nextGaussian() * 0.0075 * inaccuracy).m_82490_(velocity);
        m_20256_(v);
        double horizontal = Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 180 / Math.PI));
        setXRot((float) (Math.atan2(v.f_82480_, horizontal) * 180 / Math.PI));
        f_19859_ = m_146908_();
    }

    /** Whether it may hit the entity: alive, pickable, and not its owner. */
    protected boolean canHitEntity(Entity entity) { return entity.m_6084_() && entity.isPickable() && entity != owner && entity != this; }

    protected void m_5790_(EntityHitResult result) {
    }
}
