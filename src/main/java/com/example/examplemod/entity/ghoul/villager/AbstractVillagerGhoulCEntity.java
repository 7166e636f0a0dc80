/*
 * Sets up a lighter villager ghoul tier with speed 0.6, an acceleration cooldown of 10, 200
 * durability and 6 from m_213860_. Its activate, deactivate, normalAttack and specialAttack bodies
 * are empty, so a goal that calls these hooks changes nothing on this mob. Unlike the B tier, it
 * registers its own GhoulCAttackGoal alongside the wandering and targeting goals.
 */
package com.example.examplemod.entity.ghoul.villager;

import com.example.examplemod.entity.ghoul.goal.GhoulCAttackGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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

public abstract class AbstractVillagerGhoulCEntity extends AbstractVillagerGhoulEntity{

    public AbstractVillagerGhoulCEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.speed = 0.6f;
        this.accelCoolDownLength = 10;
    }

    /**
     * Left empty, so no kagune is spawned and no active state is set when a goal starts.
     */
    @Override
    public void activate() {

    }

    @Override
    public void deactivate() {

    }

    /**
     * Both attack hooks do nothing for this tier, so these calls neither attack nor use up
     * durability.
     */
    @Override
    public void normalAttack(LivingEntity target) {

    }
    @Override
    public void specialAttack(LivingEntity target) {

    }
    @Override
    protected void m_8099_(){
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // At priority 2, GhoulCAttackGoal is preferred over moving through the village (6) and
        // strolling (7) whenever it can run.
        this.f_21345_.m_25352_(2, new GhoulCAttackGoal(this, 0.5, true));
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
        // Half of the B tier's 400.
        this.f_19804_.m_135372_(DURABIITY, 200);
        this.f_19804_.m_135372_(MAX_DURABIITY, 200);
    }
    @Override
    public int m_213860_() {
        return 6;
    }
}
