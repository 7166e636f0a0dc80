/*
 * A villager ghoul with no appendage: activate, deactivate and both attacks do nothing, so it
 * fights through the GhoulCAttackGoal registered in m_8099_. The constructor sets speed to 0.6 and
 * accelCoolDownLength to 10. m_8097_ gives DURABIITY and MAX_DURABIITY the same value, 200.
 * m_8099_ does not call super, so only the goals listed there are registered: FloatGoal, looking,
 * attacking, village and stroll goals in f_21345_, and HurtByTargetGoal plus player, villager and
 * iron golem targets in f_21346_.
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

public class VillagerGhoulCEntity extends VillagerGhoulEntity {
    public VillagerGhoulCEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        this.speed = 0.6F;
        this.accelCoolDownLength = 10;
    }

    public void activate() {

    }

    public void deactivate() {

    }

    @Override
    public void normalAttack(LivingEntity target) {

    }

    @Override
    public void specialAttack(LivingEntity target) {

    }

    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(2, new GhoulCAttackGoal(this, 0.5, true));
        // Door breaking is decided by canBreakDoors, which is passed as a method reference and
        // returns true every time.
        this.f_21345_.m_25352_(6, new MoveThroughVillageGoal(this, 0.5, false, 4, this::canBreakDoors));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.5));

        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)));
        // Players and iron golems pass true as the must-see argument, so they need line of sight;
        // villagers pass false and do not.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    public boolean canBreakDoors() {
        return true;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        // super.m_8097_() runs first; both entries then get 200, so the current value and the
        // maximum start equal.
        this.f_19804_.m_135372_(DURABIITY, 200);
        this.f_19804_.m_135372_(MAX_DURABIITY, 200);
    }

    /**
     * Returns a fixed 5 for every instance.
     */
    public int m_213860_() {
        return 5;
    }
}
