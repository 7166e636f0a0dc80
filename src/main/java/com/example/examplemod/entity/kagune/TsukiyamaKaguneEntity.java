/*
 * Configures a KOUKAKU kagune entity whose m_146908_ and m_146909_ results can be shifted by
 * short-lived integer offsets. Each setter stores an offset and restarts its counter, and m_8119_
 * clears the offset on the second call after it was set.
 */
package com.example.examplemod.entity.kagune;

import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TsukiyamaKaguneEntity extends AbstractKaguneEntity {
    private int additionalYAngle = 0;
    private int bendYCount = 0;
    private int additionalXAngle = 0;
    private int bendXCount = 0;

    public TsukiyamaKaguneEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        rcType = TokyoGhoulUtils.KOUKAKU;
        scale = 0.5f;
        playerScale = 0.4f;
        playerSneakingScale = 0.4f;
        playerOffsetY = 1.0f;
        swimmingScale = 0.0f;
        swimmingOffsetY = 0.4f;
        bendLimit = 30;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Restarting the counter gives a new offset the full two-call window even if an earlier one
     * was still pending.
     */
    public void setAdditionalYAngle(int additionalAngle) {
        this.additionalYAngle = additionalAngle;
        this.bendYCount = 0;
    }

    public int getAdditionalYAngle() {
        return this.additionalYAngle;
    }

    public void setAdditionalXAngle(int additionalAngle) {
        this.additionalXAngle = additionalAngle;
        this.bendXCount = 0;
    }

    public int getAdditionalXAngle() {
        return this.additionalXAngle;
    }

    @Override
    public float m_146908_() {
        return super.m_146908_() + this.additionalYAngle;
    }

    @Override
    public float m_146909_() {
        return super.m_146909_() + this.additionalXAngle;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // After setAdditionalYAngle(15), the first call raises bendYCount to 1 and the second
        // raises it to 2, which clears the offset; a zero offset is never counted.
        if (this.additionalYAngle != 0) {
            this.bendYCount++;
            if (this.bendYCount >= 2) {
                this.additionalYAngle = 0;
                this.bendYCount = 0;
            }
        }
        if (this.additionalXAngle != 0) {
            this.bendXCount++;
            if (this.bendXCount >= 2) {
                this.additionalXAngle = 0;
                this.bendXCount = 0;
            }
        }
    }
}
