/*
 * A koukaku variant of AbstractVillagerGhoulCEntity whose only own code picks effects from the
 * VILLAGER_GHOUL_C_KOUKAKU entries of EffectInit.
 */
package com.example.examplemod.entity.ghoul.villager;

import com.example.examplemod.init.EffectInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class VillagerGhoulCKEntity extends AbstractVillagerGhoulCEntity {
    public VillagerGhoulCKEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        this.activeEffect = EffectInit.VILLAGER_GHOUL_C_KOUKAKU_ACTIVE_EFFECT.get();
        // neutralEffect and inactiveEffect also take the ACTIVE entry, so all three fields hold
        // one effect.
        this.neutralEffect = EffectInit.VILLAGER_GHOUL_C_KOUKAKU_ACTIVE_EFFECT.get();
        this.inactiveEffect = EffectInit.VILLAGER_GHOUL_C_KOUKAKU_ACTIVE_EFFECT.get();
    }
}
