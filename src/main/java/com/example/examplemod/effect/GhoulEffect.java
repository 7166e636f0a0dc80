/*
 * Gives its holder fixed attribute modifiers, then on every effect tick pushes the holder upward
 * on the client and, while isActive holds, wears armour on the server. Both sides also run a heal
 * timer whose interval changes with health and poison, and a poison timer that ends the poisoned
 * state. The timers live in the holder's persistent data under keys prefixed with this effect's
 * registry name, and poison() starts the poisoned state from outside.
 */
package com.example.examplemod.effect;

import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class GhoulEffect extends MobEffect {
    /**
     * Compared with TokyoGhoulUtils.BIKAKU to pick which armour slot wears down.
     */
    protected int rcType = -1;
    protected double movementSpeed = 0.0D;
    protected double additionalJumpStrength = 0.0D;
    protected int healInterval = 50;
    protected int fallResitance = 6;
    /**
     * Held on the shared effect object rather than per holder, so setActive switches armour wear
     * for every entity carrying this effect.
     */
    private boolean isActive = true;

    /**
     * Each stat becomes an attribute modifier under its own fixed UUID: the speed and attack-speed
     * values scale the total, and the other four add a flat amount.
     */
    public GhoulEffect(MobEffectCategory category, int color, int rcType, double addedMovementSpeed, double additionalJumpStrength, int fallResistance, double addedHealth, int healInterval, double armor, double amrorToughness, double atackDamage, double attackSpeed) {
        super(category, color);
        this.rcType = rcType;
        this.additionalJumpStrength = additionalJumpStrength;
        this.healInterval = healInterval;
        this.fallResitance = fallResistance;
        this.m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070636", addedMovementSpeed, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22276_, "5D6F0BA2-1186-46AC-B896-C61C5CEE99CD", addedHealth, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22284_, "91AEAA56-376B-4498-935B-2F7F68070637", armor, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22285_, "91AEAA56-376B-4498-935B-2F7F68070638", amrorToughness, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7AA", atackDamage, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22283_, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF4", attackSpeed, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(@NotNull LivingEntity entity, int amplifier) {
        super.m_6742_(entity, amplifier);
        // count and poisonCount each advance by one per m_6742_ call. They and isPoisoned are the
        // holder's, in its persistent data: one effect object serves every entity on both sides.
        CompoundTag data = entity.getPersistentData();
        // Absent keys read as 0 and false, so a new holder starts with both counters at zero and
        // unpoisoned.
        int count = data.m_128451_(key("count"));
        boolean isPoisoned = data.m_128471_(key("isPoisoned"));
        int poisonCount = data.m_128451_(key("poisonCount"));

        //エフェクト付与時の追加ジャンプ
        if(entity.m_9236_().f_46443_) {
            if (!entity.f_19794_ && !entity.m_20069_() && !entity.m_20077_()) {
                entity.m_20256_(entity.m_20184_().m_82549_(new Vec3(0, this.additionalJumpStrength, 0)));
            }
        }
        //エフェクト付与中は装備の耐久値を消費
        else if (isActive) {
            if (rcType != TokyoGhoulUtils.BIKAKU) {
                entity.m_6844_(EquipmentSlot.CHEST).m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.CHEST));
            } else {
                entity.m_6844_(EquipmentSlot.LEGS).m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.LEGS));
            }
        }
        //回復速度変更
        int intervalAdjust = 0;
        if(entity.m_21223_() > entity.m_21233_() * 0.7){
            intervalAdjust -= 5;
        }else if(entity.m_21223_() <= entity.m_21233_() * 0.3){
            intervalAdjust += 5;
        }
        if(isPoisoned){
            intervalAdjust += 10;
        }
        //一定間隔で回復
        if (count >= healInterval + intervalAdjust && (!isPoisoned || poisonCount > 120)) {
            if (entity.m_21223_() < entity.m_21233_()) {
                float healthBefore = entity.m_21223_();
                entity.m_5634_(1.0F);
                if (healthBefore < entity.m_21223_()) {
                    count = 0;
                }
            }
        }
        //毒状態のカウント
        if (isPoisoned){
            poisonCount += 1;
            // Poison lasts 720 ticks (20*36) from poison(), after which both poison values return
            // to their defaults.
            if(poisonCount >= 20*36){
                isPoisoned = false;
                poisonCount = 0;
            }
        }
        // This runs after a reset too, so count is stored as 1 after a heal and the next heal
        // comes a full threshold of ticks later.
        count += 1;
        data.m_128405_(key("count"), count);
        data.m_128379_(key("isPoisoned"), isPoisoned);
        data.m_128405_(key("poisonCount"), poisonCount);
    }

    /** The holder's persistent-data key for one of this effect's counters. */
    private String key(String name) {
        return ForgeRegistries.MOB_EFFECTS.getKey(this) + "." + name;
    }

    /**
     * Returning true for any duration and amplifier makes m_6742_ run on every effect tick.
     */
    public boolean m_19443_(int duration, int amplifier) {
        return true;
    }

    public void setRcType(int rcType) {
        this.rcType = rcType;
    }

    public int getRcType() {
        return rcType;
    }

    public int getFallResitance(){
        return this.fallResitance;
    }


    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getActive() {
        return isActive;
    }

    /**
     * Does nothing when already poisoned, so repeated weak hits do not restart the 720-tick poison
     * window.
     */
    public void poison(LivingEntity entity){
        if(!entity.getPersistentData().m_128471_(key("isPoisoned"))){
            entity.getPersistentData().m_128379_(key("isPoisoned"), true);
            entity.getPersistentData().m_128405_(key("poisonCount"), 0);
        }
    }
}
