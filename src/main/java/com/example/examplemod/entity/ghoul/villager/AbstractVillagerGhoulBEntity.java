/*
 * Sets up a villager ghoul tier with speed 0.7, an acceleration cooldown of 9, 400 durability and
 * 8 from m_213860_, and registers goals for wandering, looking and picking targets. No attack goal
 * is registered here; a subclass adds its own.
 */
package com.example.examplemod.entity.ghoul.villager;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractVillagerGhoulBEntity extends AbstractVillagerGhoulEntity{

    public AbstractVillagerGhoulBEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.speed = 0.7f;
        this.accelCoolDownLength = 9;
    }

    /**
     * Lower numbers take precedence in a goal selector; in f_21346_, retaliation against whoever
     * hurt the mob comes first, then players, then villagers and iron golems at equal priority.
     */
    @Override
    protected void m_8099_(){
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // canBreakDoors is passed as a supplier and returns true here, so this goal may always
        // break doors.
        this.f_21345_.m_25352_(6, new MoveThroughVillageGoal(this, 0.5f, false, 4, this::canBreakDoors));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.5));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    public boolean canBreakDoors() {
        return true;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Redefines both durability values at 400, after the parent's entries have been defined.
        this.f_19804_.m_135372_(DURABIITY, 400);
        this.f_19804_.m_135372_(MAX_DURABIITY, 400);
    }
    @Override
    public int m_213860_() {
        return 8;
    }
}
