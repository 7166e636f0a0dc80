/*
 * A villager ghoul whose activate builds a chain of seven fragments from the mob with one
 * extendable fragment at the end, bent toward a randomly chosen side. Both attack hooks are passed
 * to that extendable fragment. NishioAttackGoal, added at priority 4, is told which side was
 * chosen. Every attack that actually starts costs durability, and deactivate removes the fragments
 * from the tip back to the root before clearing ISACTIVE.
 */
package com.example.examplemod.entity.ghoul.villager;

import com.example.examplemod.entity.ghoul.goal.NishioAttackGoal;
import com.example.examplemod.entity.kagune.ExtendableNishioKaguneEntity;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.NishioKaguneUtils;

import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class VillagerGhoulBBEntity extends AbstractVillagerGhoulBEntity {

    private final NishioAttackGoal<VillagerGhoulBBEntity> goal = new NishioAttackGoal<>(this, 0.5, 20, 8.0f, false );
    /**
     * Sized 26, but activate and deactivate use only indexes 0 to 6.
     */
    private NishioKaguneEntity[] kagune = new NishioKaguneEntity[1+5+20];
    private ExtendableNishioKaguneEntity[] kaguneEx = new ExtendableNishioKaguneEntity[1];

    public VillagerGhoulBBEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        this.activeEffect = EffectInit.VILLAGER_GHOUL_B_BIKAKU_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.VILLAGER_GHOUL_B_BIKAKU_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.VILLAGER_GHOUL_B_BIKAKU_INACTIVE_EFFECT.get();

        // The goal field is initialized only after the superclass constructor returns, so it is
        // added to f_21345_ here in the constructor body.
        this.f_21345_.m_25352_(4, this.goal);

    }

    @Override
    public void activate() {
        Level level = m_9236_();

        // Fragment 0 gets the mob in both the fourth and fifth arguments; each later fragment gets
        // the one before it as the fifth, which links them in order.
        NishioKaguneUtils.createFragment(level, this.kagune, 0, this, this, 0, 0, false, false, false);
        boolean right = new Random().nextFloat() > 0.5;
        int sign = right? 1: -1;
        // sign picks the side, and the angle grows by π/6 per fragment: index 1 at π/6, index 2 at
        // 2π/6, up to index 6 at π, all negated when sign is -1.
        NishioKaguneUtils.createFragment(level, this.kagune, 1, this, this.kagune[0], sign*(float) Math.PI*1f/6f, 0, false, false, true);
        for( int i = 1 ; i < 6 ; i++ ) {
            NishioKaguneUtils.createFragment(level, this.kagune, i+1, this, this.kagune[i], sign*(float) Math.PI *(1+(i-1+1))/6f, 0, false, false, true);
        }
        // The extendable fragment follows kagune[6], so indexes 0 to 6 must be filled before it is
        // created.
        NishioKaguneUtils.createFragment(EntityInit.NISHIO_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, this.kaguneEx, 0, this, this.kagune[6], 0, 0, false, true, false);

        this.kaguneEx[0].setNormalDamage(4);
        this.kaguneEx[0].setSpecialDamage(1);
        this.kaguneEx[0].createTip();

        this.goal.setRight(right);

        // ISACTIVE is set last, once every fragment exists; deactivate checks it before removing
        // anything.
        this.f_19804_.m_276349_(ISACTIVE, true, true);
    }

    @Override
    public void deactivate() {
        // Returns at once when the mob is not active, so a second call removes nothing.
        if (!this.f_19804_.m_135370_(ISACTIVE)) {
            return;
        }
        // Removal runs in reverse order of creation: the extendable fragment, then indexes 6 down
        // to 1, then the root at 0. Each slot is set to null so that a later pass finds nothing to
        // remove.
        for( int i = 0 ; i < 1 ; i ++ ){
            if(this.kaguneEx[i] != null) {
                this.kaguneEx[i].m_142687_(Entity.RemovalReason.DISCARDED);
                this.kaguneEx[i] = null;
            }
        }
        for( int i = 6 ; i > 0 ; i -- ){
            if(this.kagune[i] != null) {
                this.kagune[i].m_142687_(Entity.RemovalReason.DISCARDED);
                this.kagune[i] = null;
            }
        }
        if(this.kagune[0] != null) {
            this.kagune[0].m_142687_(Entity.RemovalReason.DISCARDED);
            this.kagune[0] = null;
        }

        this.f_19804_.m_276349_(ISACTIVE, false, true);
    }

    @Override
    public void normalAttack(LivingEntity target) {
        // kaguneEx[0] is read without a null check, so activate must have run first. A call made
        // during a special attack sets doThrow on the fragment and starts no new attack, because
        // one is still running.
        if(this.kaguneEx[0].isSpecialAttacking()) this.kaguneEx[0].setDoThrow(true);
        boolean success = false;
        if(!(this.kaguneEx[0].isNormalAttacking() || this.kaguneEx[0].isSpecialAttacking())) {
            this.kaguneEx[0].normalAttack();
            success = true;
        }
        // Durability drops only when an attack actually starts, not when the call is turned away
        // by an attack already running.
        if(success) decreaseDurability();

    }
    @Override
    public void specialAttack(LivingEntity target) {
        boolean success = false;
        // The same gate as normalAttack, without the throw request.
        if(!(this.kaguneEx[0].isNormalAttacking() || this.kaguneEx[0].isSpecialAttacking())) {
            this.kaguneEx[0].specialAttack();
            success = true;
        }
        if(success) decreaseDurability();

    }

    @Override
    protected void m_8099_(){
        super.m_8099_();
    }
}
