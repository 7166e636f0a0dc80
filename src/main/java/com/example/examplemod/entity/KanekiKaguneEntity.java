/*
 * Sets this segment type's geometry: 0.25 along the parent's vector, multiplied by 0.4 when
 * standing and 1.4 when m_6144_ holds; the negative swimming factor moves the segment to the other
 * side.
 */
package com.example.examplemod.entity;

import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KanekiKaguneEntity extends AbstractKaguneEntity {
    public KanekiKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.rcType = TokyoGhoulUtils.RINKAKU;
        this.scale = 0.25f;
        this.playerScale = 0.4f;
        this.playerSneakingScale = 1.4f;
        this.playerOffsetY = 0.7f;
        this.swimmingScale = -0.2f;
        this.swimmingOffsetY = 0.4f;
    }
}
