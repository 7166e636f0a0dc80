/*
 * Configures a BIKAKU kagune entity by filling in the parent's scale, offset, bend and speed
 * fields, and extends m_8119_ to act on its passengers. When the level's f_46443_ is false, it
 * either launches every passenger once after setDoThrow(true) or lifts each passenger whose
 * m_5830_ is true.
 */
package com.example.examplemod.entity.kagune;

import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class NishioKaguneEntity extends AbstractKaguneEntity {
    /**
     * One-shot request; it is cleared only after a throw runs, so a request made while
     * getVelocity() is null stays pending.
     */
    protected boolean doThrow = false;
    public NishioKaguneEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        rcType = TokyoGhoulUtils.BIKAKU;
        scale = 0.3f;
        playerScale = 0.5f;
        playerSneakingScale = 1.5f;
        playerOffsetY = 0.4f;
        swimmingScale = -0.3f;
        swimmingOffsetY = 0.4f;
        bendLimit = 60;
        maxSpeed = 0.4f;
    }

    @NotNull
    public Vec3 m_292590_(Entity pEntity) {
        return this.m_20182_().m_82549_(this.m_20154_().m_82541_().m_82490_(0.5)).m_82549_(new Vec3(0, -pEntity.m_20206_() / 8f, 0));
    }

    public boolean shouldRiderSit() {
        return false;
    }

    public void setDoThrow(boolean doThrow) {
        this.doThrow = doThrow;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            if (doThrow && this.getVelocity() != null) {
                this.m_20197_().forEach(entity -> {
                    entity.m_19877_();
                    // The direction is the sum of this entity's velocity and the ghoul's
                    // normalized m_20154_ vector, and the length is 1.2 times the current speed,
                    // so a speed of 0.5 becomes 0.6.
                    entity.m_20256_(this.getVelocity().m_82549_(this.ghoul.m_20154_().m_82541_()).m_82541_().m_82490_(this.getVelocity().m_82553_() * 1.2));
                });
                this.doThrow = false;
            } else {
                this.m_20197_().forEach(entity -> {
                    if (entity.m_5830_()) {
                        entity.m_19877_();
                        // Find the first air block above the passenger and lift it there
                        int i = 0;
                        while (!entity.m_9236_().m_8055_(entity.m_20097_().m_6630_(i)).m_60795_()) {
                            i++;
                        }
                        entity.m_20219_(entity.m_20182_().m_82549_(new Vec3(0, i, 0)));
                    }
                });
            }
        }
    }
}
