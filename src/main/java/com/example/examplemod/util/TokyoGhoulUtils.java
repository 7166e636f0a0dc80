/*
 * Static helpers for ghoul status on living entities, for wall and kagune contact tests, and for
 * RC-type tooltips. The ghoul helpers scan the entity's active effects for GhoulEffect instances,
 * and addGhoulEffect uses hasGhoulEffect and removeGhoulEffect so that switching to a different
 * ghoul effect first clears any old ones. The RC constants are shared with the damage-type
 * weakness test and the tooltip switch.
 */
package com.example.examplemod.util;

import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.entity.kagune.AbstractKaguneEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

public class TokyoGhoulUtils {

    /**
     * These values must stay 0 to 3 and distinct, because getRcTypeToolTip switches on them and
     * isWeak compares getRcType results against them.
     */
    public static final int UKAKU = 0;
    public static final int KOUKAKU = 1;
    public static final int RINKAKU = 2;
    public static final int BIKAKU = 3;

    /**
     * Synced data slots are registered against the Villager class, one holding an integer and one
     * a boolean.
     */
    public static final EntityDataAccessor<Integer> VILLAGER_RC_TYPE = SynchedEntityData.m_135353_(Villager.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Boolean> FIRST_TIME = SynchedEntityData.m_135353_(Villager.class, EntityDataSerializers.f_135035_);



    /**
     * Health is read before any effect changes so that it can be written back after a ghoul effect
     * of another kind replaces the old one.
     */
    public static void addGhoulEffect(LivingEntity living, GhoulEffect ghoulEffect) {
        boolean changeHealth = false;
        float health = living.m_21223_();
        // This branch runs only when some ghoul effect is present but not this one, and every
        // ghoul effect is removed before the new one is added. If the same effect is already
        // present, the else branch adds it again without touching health.
        if (hasGhoulEffect(living) && !living.m_21023_(ghoulEffect)) {
            changeHealth = true;
            removeGhoulEffect(living);
            // The instance lasts 10 ticks at amplifier 0.
            living.m_7292_(new MobEffectInstance(ghoulEffect, 10, 0));
        } else {
            living.m_7292_(new MobEffectInstance(ghoulEffect, 10, 0));
        }
        // The saved health is restored but capped by the value from m_21233_, so saved health 30
        // with a cap of 20 becomes 20.
        if (changeHealth) living.m_21153_(Math.min(health, living.m_21233_()));
    }

    public static boolean hasGhoulEffect(LivingEntity living) {
        Collection<MobEffectInstance> effects = living.m_21220_();

        // Returns on the first GhoulEffect found, so an entity with no effects gives false.
        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_() instanceof GhoulEffect) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasActiveGhoulEffect(LivingEntity living) {
        Collection<MobEffectInstance> effects = living.m_21220_();

        for (MobEffectInstance effect : effects) {
            // A ghoul effect counts only when its getActive flag is set.
            if (effect.m_19544_() instanceof GhoulEffect && ((GhoulEffect) effect.m_19544_()).getActive()) {
                return true;
            }
        }
        return false;
    }

    public static void removeGhoulEffect(LivingEntity living) {
        List<MobEffect> list = new ArrayList<>();

        // Matching effects are collected first, so the effect collection is not changed while it
        // is being iterated.
        for (MobEffectInstance effect : living.m_21220_()) {
            if (effect.m_19544_() instanceof GhoulEffect) {
                list.add(effect.m_19544_());
            }
        }

        for (MobEffect effect : list) {
            living.m_21195_(effect);
        }
    }

    public static float getFallResistance(LivingEntity living) {
        // The result is the largest resistance among ghoul effects; it stays 0 with none, and
        // negative values never win. Effects with 0.3 and 0.5 give 0.5.
        float fallResistance = 0;
        Collection<MobEffectInstance> effects = living.m_21220_();

        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_() instanceof GhoulEffect ghoulEffect) {
                if (fallResistance < ghoulEffect.getFallResitance()) {
                    fallResistance = ghoulEffect.getFallResitance();
                }
            }
        }
        return fallResistance;
    }

    public static boolean isOnWall(Entity entity) {
        float margin = 0.2f;
        // The box spans from the entity's feet to its height and reaches half its width plus 0.2
        // on each horizontal side. A width of 0.6 gives 0.5 on each side of its position.
        AABB aabb = new AABB(entity.m_20182_().m_82549_(new Vec3(entity.m_20205_() / 2f + margin, entity.m_20206_(), entity.m_20205_() / 2f + margin)),
                entity.m_20182_().m_82549_(new Vec3(-entity.m_20205_() / 2f - margin, 0, -entity.m_20205_() / 2f - margin)));
        return BlockPos.m_121921_(aabb).anyMatch(blockPos -> {
            BlockState state = entity.m_9236_().m_8055_(blockPos);
            // Each block inside the box is skipped when the m_60795_ test holds; otherwise its
            // shape, offset to the block's coordinates, is compared with the box under f_82689_,
            // and the first hit ends the search.
            return !state.m_60795_() && Shapes.m_83157_(state.m_60812_(entity.m_9236_(), blockPos).m_83216_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), Shapes.m_83064_(aabb), BooleanOp.f_82689_);
        });
    }

    /**
     * With margin at 0 the box is exactly the kagune's own bounds. Only a kagune of another owner
     * counts, so overlapping one's own kagune never does.
     */
    public static boolean isOnKagune(AbstractKaguneEntity kagune) {
        float margin = 0;
        AABB aabb = new AABB(kagune.m_20182_().m_82549_(new Vec3(kagune.m_20205_() / 2f + margin, kagune.m_20206_() + margin, kagune.m_20205_() / 2f + margin)),
                kagune.m_20182_().m_82549_(new Vec3(-kagune.m_20205_() / 2f - margin, -margin, -kagune.m_20205_() / 2f - margin)));
        // The kagune itself is passed as the first argument to this entity query.
        List<Entity> entities = kagune.m_9236_().m_45933_(kagune, aabb);
        for (Entity entity : entities) {
            // Entities that are not kagune are ignored, and the first kagune with a different
            // owner returns true.
            if (entity instanceof AbstractKaguneEntity anotherKagune) {
                if (!kagune.hasSameOwnerGhoul(anotherKagune)) return true;
            }
        }
        return false;
    }

    public static Component getRcTypeToolTip(int rcType) {
        // Each known RC type gives a grey translatable label; any other value, such as 4 or -1,
        // gives an empty component.
        return switch (rcType) {
            case UKAKU -> Component.m_237115_("text.tokyoghoulmod.ukaku").m_130940_(ChatFormatting.GRAY);
            case KOUKAKU -> Component.m_237115_("text.tokyoghoulmod.koukaku").m_130940_(ChatFormatting.GRAY);
            case RINKAKU -> Component.m_237115_("text.tokyoghoulmod.rinkaku").m_130940_(ChatFormatting.GRAY);
            case BIKAKU -> Component.m_237115_("text.tokyoghoulmod.bikaku").m_130940_(ChatFormatting.GRAY);
            default -> Component.m_237119_();
        };
    }
}
