/*
 * A melee attack goal that also sets the ghoul's ISACTIVE data entry to true in m_8056_ and to
 * false in m_8041_. On each m_8037_ call it counts ticks. After 20 ticks, each call has a 50%
 * chance to turn an AbstractGhoulEntity that has a target toward it and call acceleration.
 */
package com.example.examplemod.entity.ghoul.goal;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;

import java.util.Random;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class GhoulCAttackGoal extends MeleeAttackGoal {
    /**
     * Counts ticks since the last burst and is reset only when a burst fires, so it keeps climbing
     * past 20 while the coin flips fail.
     */
    private int tickCount = 0;
    public GhoulCAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        super(pMob, pSpeedModifier, pFollowingTargetEvenIfNotSeen);
    }
    @Override
    public void m_8056_() {
        super.m_8056_();
        this.f_25540_.m_20088_().m_135381_(AbstractGhoulEntity.ISACTIVE,true);
    }
    @Override
    public void m_8041_() {
        super.m_8041_();
        this.f_25540_.m_20088_().m_135381_(AbstractGhoulEntity.ISACTIVE,false);
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        tickCount++;
        if (this.f_25540_.m_5448_() != null && f_25540_ instanceof AbstractGhoulEntity ghoul){
            if (tickCount >= 20 && new Random().nextFloat() < 0.5f) {
                ghoul.m_21563_().m_148051_(ghoul.m_5448_());
                ghoul.acceleration();
                tickCount = 0;
            }
        }
    }
}
