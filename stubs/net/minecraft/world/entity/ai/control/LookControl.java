// Stand-in for the game's class net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Turns the mob toward a wanted point each tick, by at most the given degrees. */
public class LookControl {
    private final Mob mob;
    private Vec3 wanted;
    private float yMaxRotSpeed, xMaxRotAngle;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24964_(Vec3 pos) { m_24950_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 10.0F, 40.0F); }

    public void m_148051_(Entity entity) { m_24960_(entity, 10.0F, 40.0F); }

    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        m_24950_(entity.m_20185_(), entity.m_146892_().f_82480_, entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
    }

    public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
        this.wanted = new Vec3(x, y, z);
        this.yMaxRotSpeed = yMaxRotSpeed;
        this.xMaxRotAngle = xMaxRotAngle;
    }

    public void tick() {
        if (wanted == null) return;
        Vec3 d = wanted.m_82546_(mob.m_146892_());
        float yaw = (float) (Math.atan2(d.f_82481_, d.f_82479_) * 180 / Math.PI) - 90.0F;
        float pitch = (float) -(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_)) * 180 / Math.PI);
        // Turns the body yaw here; the game turns the head yaw instead.
        mob.m_146922_(mob.m_146908_() + Math.max(-yMaxRotSpeed, Math.min(yMaxRotSpeed, Mth.wrapDegrees(yaw - mob.m_146908_()))));
        // Clamps the pitch itself to ±xMaxRotAngle; the game moves the pitch toward the target by
        // at most that much per tick.
        mob.setXRot(Math.max(-xMaxRotAngle, Math.min(xMaxRotAngle, pitch)));
        mob.yHeadRot = mob.m_146908_();
        wanted = null;
    }
}
