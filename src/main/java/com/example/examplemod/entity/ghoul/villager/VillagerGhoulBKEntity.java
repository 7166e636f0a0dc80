/*
 * Gives a villager ghoul a two-segment appendage that ends in one extendable piece. activate
 * builds it and deactivate removes it, and the ISACTIVE entry of f_19804_ records which of the two
 * ran last. The constructor picks the three koukaku effects and registers one TsukiyamaAttackGoal,
 * whose kagune stays null until activate hands it the extendable piece. normalAttack and
 * specialAttack drive that piece only while it is idle, and m_8119_ pulls it back while m_6144_
 * holds. The attack paths and deactivate all dereference kaguneEx[0], so activate must have run
 * first.
 */
package com.example.examplemod.entity.ghoul.villager;

import com.example.examplemod.entity.ghoul.goal.TsukiyamaAttackGoal;
import com.example.examplemod.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.TsukiyamaKaguneUtils;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class VillagerGhoulBKEntity extends AbstractVillagerGhoulBEntity {
    /**
     * Created with a null kagune; activate supplies the extendable piece through setKagune, so the
     * goal has no piece before then.
     */
    private final TsukiyamaAttackGoal<VillagerGhoulBKEntity> goal = new TsukiyamaAttackGoal<>(this, 0.5, 8, 6, null);

    /**
     * Slot 0 hangs from this entity and slot 1 hangs from slot 0; kaguneEx[0] in turn hangs from
     * slot 1, which makes a three-link chain.
     */
    private TsukiyamaKaguneEntity[] kagune = new TsukiyamaKaguneEntity[2];
    private ExtendableTsukiyamaKaguneEntity[] kaguneEx = new ExtendableTsukiyamaKaguneEntity[1];

    public VillagerGhoulBKEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        this.activeEffect = EffectInit.VILLAGER_GHOUL_B_KOUKAKU_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.VILLAGER_GHOUL_B_KOUKAKU_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.VILLAGER_GHOUL_B_KOUKAKU_INACTIVE_EFFECT.get();

        this.f_21345_.m_25352_(4, this.goal);
    }

    public void activate() {
        Level level = this.m_9236_();

        TsukiyamaKaguneUtils.createFragment(
                EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, this.kagune, 0, this, this, 0, 0, false, false, false
        );

        TsukiyamaKaguneUtils.createFragment(
                EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, this.kagune, 1, this, this.kagune[0], (float)Math.PI / 2, 0f, false, false, false
        );
        // Reads slot 1 right after creating it, so this relies on createFragment having stored the
        // new entity at the index it was given.
        this.kagune[1].setScale(0.325F);
        TsukiyamaKaguneUtils.createFragment(
                EntityInit.TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, this.kaguneEx, 0, this, this.kagune[1], 0 ,0, false, true, false
        );

        this.kaguneEx[0].createTip();

        // The piece must exist before this call, since the goal keeps the reference it receives
        // here.
        this.goal.setKagune(this.kaguneEx[0]);

        this.f_19804_.m_276349_(ISACTIVE, true, true);
    }

    public void deactivate() {
        if(!this.f_19804_.m_135370_(ISACTIVE)) return;

        // Discards the outer piece first and then slots 1 and 0, so each child goes before the
        // segment it hangs from; every emptied slot is set back to null.
        this.kaguneEx[0].m_142687_(Entity.RemovalReason.DISCARDED);
        this.kaguneEx[0] = null;

        for(int i = 1; i > -1; i--) {
            if(this.kagune[i] != null) {
                this.kagune[i].m_142687_(Entity.RemovalReason.DISCARDED);
                this.kagune[i] = null;
            }
        }

        this.f_19804_.m_276349_(ISACTIVE, false, true);
    }

    @Override
    public void normalAttack(LivingEntity target) {
        boolean success = false;

        if(!this.kaguneEx[0].isNormalAttacking() && !this.kaguneEx[0].isSpecialAttacking()) {
            this.kaguneEx[0].normalAttack();
            success = true;
        }

        if(success) {
            // Durability drops only when an attack actually started, so a call made while the
            // piece is busy costs nothing.
            this.decreaseDurability();
        }
    }

    @Override
    public void specialAttack(LivingEntity target) {
        // Unlike normalAttack, a special attack that starts leaves durability unchanged.
        if(!this.kaguneEx[0].isNormalAttacking() && !this.kaguneEx[0].isSpecialAttacking()) {
            this.kaguneEx[0].specialAttack();
        }
    }

    protected void m_8099_() {
        super.m_8099_();
    }

    public void m_8119_() {
        super.m_8119_();

        // While m_6144_ is true, each call cancels any running attack, turns the piece by -90 and
        // renews a DEFENCE effect of duration 2, so the effect lapses shortly after the condition
        // ends.
        if(this.kaguneEx[0] != null && this.m_6144_()) {
            this.kaguneEx[0].cancel();
            this.kaguneEx[0].setAdditionalYAngle(-90);
            this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 2));
        }
    }
}
