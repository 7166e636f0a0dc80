/*
 * Helpers that scan an entity's active effects for GhoulEffect instances and test for blocks
 * touching a slightly widened box around the entity.
 */
package com.example.examplemod.util;

import com.example.examplemod.effect.GhoulEffect;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

public class KaguneUtils {
    /**
     * Kind codes run from 0 to 3, a numbering separate from the villager RC codes 1 to 8.
     */
    public static final int UKAKU = 0;
    public static final int KOUKAKU = 1;
    public static final int RINKAKU = 2;
    public static final int BIKAKU = 3;

    /**
     * Stops at the first GhoulEffect found; an entity with no active effects returns false.
     */
    public static boolean hasGhoulEffect(LivingEntity entity) {
        Collection<MobEffectInstance> effects = entity.m_21220_();
        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_() instanceof GhoulEffect)
                return true;
        }
        return false;
    }

    /**
     * Keeps the largest fall resistance among active GhoulEffects; for example, 0.3 and 0.6 give
     * 0.6. Because it starts at 0, no ghoul effect, or only negative values, yields 0.
     */
    public static float getFallResistance(LivingEntity entity) {
        float fallResistance = 0f;
        Collection<MobEffectInstance> effects = entity.m_21220_();
        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_() instanceof GhoulEffect ghoulEffect) {
                if (fallResistance < ghoulEffect.getFallResitance())
                    fallResistance = ghoulEffect.getFallResitance();
            }
        }
        return fallResistance;
    }

    public static boolean isOnWall(Entity entity) {
        // The box spans half of m_20205_() plus this margin on each horizontal side; for example,
        // 0.6 gives 0.3 + 0.2 = 0.5 each way, 1.0 across. Vertically it runs from the position up
        // by m_20206_().
        float margin = 0.2f;
        AABB aabb = new AABB(entity.m_20182_().m_82549_(new Vec3(entity.m_20205_() / 2 + margin, entity.m_20206_(), entity.m_20205_() / 2 + margin)),
                entity.m_20182_().m_82549_(new Vec3(-entity.m_20205_() / 2 - margin, 0, -entity.m_20205_() / 2 - margin)));
        // Returns true at the first block position in the box that m_60795_ does not exclude and
        // whose shape, given that block's coordinates, passes the Shapes.m_83157_ test against the
        // box.
        return BlockPos.m_121921_(aabb).anyMatch(blockPos -> {
            BlockState blockState = entity.m_9236_().m_8055_(blockPos);
            return !blockState.m_60795_() && Shapes.m_83157_(blockState.m_60812_(entity.m_9236_(), blockPos).m_83216_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), Shapes.m_83064_(aabb), BooleanOp.f_82689_);
        });
    }
}
