/*
 * An UKAKU-type kagune that launches KirishimaKaguneProjectile entities on the server. They are
 * aimed by the ghoul's pitch and yaw and spawned half a block in front of this entity's eyes.
 * setAdditionalAngle bends the reported yaw, and the tick clears a nonzero bend after 20 ticks.
 */
package com.example.examplemod.entity.kagune;

import com.example.examplemod.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class KirishimaKaguneEntity extends AbstractKaguneEntity
{
    private int additionalAngle = 0;
    private int bendCount = 0;

    public KirishimaKaguneEntity(EntityType<?> entityTypeIn, Level worldIn)
    {
        super(entityTypeIn, worldIn);
        rcType = TokyoGhoulUtils.UKAKU;
        scale = 0.25F;
        playerScale = 0.5F;
        playerSneakingScale = 0.7F;
        playerOffsetY = 1.2F;
        swimmingScale = -1.8F;
        swimmingOffsetY = 0.4F;
        bendLimit = 30F;
    }

    @Override
    public void init(LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse)
    {
        super.init(ghoul, parent, attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        // Lowers the scale left by the base init by the pitch argument; for example, 0.25 with
        // pitch 0.1 becomes 0.15.
        scale -= pitch;
    }

    public void fire(KirishimaKaguneProjectile projectile, float baseDamage, float velocity, float inaccuracy, int lifeSpan)
    {
        // Runs only when the level is not client side, so the server alone spawns the projectile.
        if (!m_9236_().f_46443_)
        {
            assert projectile != null;
            projectile.m_5602_(ghoul);
            projectile.m_36781_(baseDamage);
            projectile.setLifeSpan(lifeSpan);
            shootFromRotation(projectile, ghoul, ghoul.m_146909_(), ghoul.m_146908_(), 0.0F, velocity, inaccuracy);
            projectile.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
            // Spawn point is half a block from the eye position along this entity's normalized
            // look vector.
            projectile.m_146884_(m_146892_().m_82549_(m_20154_().m_82541_().m_82490_(0.5)));
            m_9236_().m_7967_(projectile);
        }
    }

    public void fire(KirishimaKaguneProjectile projectile, float baseDamage, float velocity, float inaccuracy)
    {
        fire(projectile, baseDamage, velocity, inaccuracy, -1);
    }

    public void fireRevolvingProjectile(KirishimaKaguneProjectile projectile, float baseDamage, float velocity, float inaccuracy, int lifeSpan, Vec3 axis, Vec3 origin, float scale)
    {
        projectile.revolve(axis, origin, scale);
        fire(projectile, baseDamage, velocity, inaccuracy, lifeSpan);
    }

    public void shootFromRotation(Projectile projectile, Entity shooter, float x, float y, float z, float velocity, float inaccuracy) {
        // Converts degrees to radians by π/180. Pitch 0 and yaw 0 give (0, 0, 1), yaw 90 gives
        // (-1, 0, 0), and z only tilts the vertical part.
        float vx = -Mth.m_14031_(y * 0.017453292F) * Mth.m_14089_(x * 0.017453292F);
        float vy = -Mth.m_14031_((x + z) * 0.017453292F);
        float vz = Mth.m_14089_(y * 0.017453292F) * Mth.m_14089_(x * 0.017453292F);
        projectile.m_6686_(vx, vy, vz, velocity, inaccuracy);
    }

    public void setAdditionalAngle(int additionalAngle)
    {
        this.additionalAngle = additionalAngle;
    }

    @Override
    public float m_146908_() { return super.m_146908_() + additionalAngle; }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        // Counts ticks while bent. A new nonzero angle set mid-count keeps the running count, so
        // it lasts only the remainder of the 20 ticks.
        if(additionalAngle != 0)
        {
            bendCount++;
            if(bendCount >= 20){
                additionalAngle = 0;
                bendCount = 0;
            }
        }
    }
}
