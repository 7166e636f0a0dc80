/*
 * Gives every villager a hidden RC type code and keeps it for the villager's whole life. At the
 * end of defineSynchedData a random roll stores either a code from 1 to 8 or -1 under
 * TokyoGhoulUtils.VILLAGER_RC_TYPE. On each tick, that code picks the disguise effect to apply.
 * Breeding passes the code on and refuses mixed pairs, thunderHit is rerouted for coded villagers,
 * and save and load keep the code under the "RcType" tag. Every hook reads the same synched value,
 * so -1 must keep meaning an ordinary villager in all of them.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.init.EffectInit;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Extends AbstractVillager so that super calls and inherited members compile against Villager's
 * real superclass, while Mixin merges the injected methods into Villager.
 */
@Mixin(Villager.class)
public abstract class VillagerMixin extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder {
    /**
     * defineSynchedDataMixin rolls these codes, and tickMixin applies the matching effect.
     */
    @Unique
    private static final int VILL_B_UKAKU = 1;
    @Unique
    private static final int VILL_C_UKAKU = 2;
    @Unique
    private static final int VILL_B_KOUKAKU = 3;
    @Unique
    private static final int VILL_C_KOUKAKU = 4;
    @Unique
    private static final int VILL_B_RINKAKU = 5;
    @Unique
    private static final int VILL_C_RINKAKU = 6;
    @Unique
    private static final int VILL_B_BIKAKU = 7;
    @Unique
    private static final int VILL_C_BIKAKU = 8;

    public VillagerMixin(EntityType<? extends AbstractVillager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "defineSynchedData", at = @At(value = "TAIL"))
    private void defineSynchedDataMixin(CallbackInfo ci) {
        // Runs once per villager construction, so every villager gets its own roll, including one
        // about to be loaded or bred; later hooks may overwrite that roll.
        float random = new Random().nextFloat();
        // Eight bands, each 0.025 wide, give each code a 2.5% chance and 20% in total. For
        // example, a roll of 0.06 fails the 0.025 and 0.05 tests and lands on VILL_B_KOUKAKU. Any
        // roll from 0.2 up stores -1.
        if (random < 0.025d) this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VILL_B_UKAKU);
        else if (random < 0.05d) this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VILL_C_UKAKU);
        else if (random < 0.075d) this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VILL_B_KOUKAKU);
        else if (random < 0.1d) this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VILL_C_KOUKAKU);
        else if (random < 0.125d) this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VILL_B_RINKAKU);
        else if (random < 0.15d) this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VILL_C_RINKAKU);
        else if (random < 0.175d) this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VILL_B_BIKAKU);
        else if (random < 0.2d) this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VILL_C_BIKAKU);
        else this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, -1);
    }

    /**
     * Runs at the head of every tick, so the matching effect is handed to
     * TokyoGhoulUtils.addGhoulEffect on each tick rather than once.
     */
    @Inject(method = "tick", at = @At(value = "HEAD"))
    private void tickMixin(CallbackInfo ci) {
        // Only codes 1 to 8 have cases, so -1 or any other stored value applies nothing.
        switch (this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE)) {
            case VILL_B_UKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.VILLAGER_GHOUL_B_UKAKU_DISGUISE_EFFECT.get());
            case VILL_C_UKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.VILLAGER_GHOUL_C_UKAKU_DISGUISE_EFFECT.get());
            case VILL_B_KOUKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.VILLAGER_GHOUL_B_KOUKAKU_DISGUISE_EFFECT.get());
            case VILL_C_KOUKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.VILLAGER_GHOUL_C_KOUKAKU_DISGUISE_EFFECT.get());
            case VILL_B_RINKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.VILLAGER_GHOUL_B_RINKAKU_DISGUISE_EFFECT.get());
            case VILL_C_RINKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.VILLAGER_GHOUL_C_RINKAKU_DISGUISE_EFFECT.get());
            case VILL_B_BIKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.VILLAGER_GHOUL_B_BIKAKU_DISGUISE_EFFECT.get());
            case VILL_C_BIKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.VILLAGER_GHOUL_C_BIKAKU_DISGUISE_EFFECT.get());
        }
    }

    /**
     * Replaces vanilla breeding entirely: every branch sets a return value and cancels, so the
     * original body never runs.
     */
    @Inject(method = "getBreedOffspring(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/AgeableMob;)Lnet/minecraft/world/entity/npc/Villager;", at = @At(value = "HEAD"), cancellable = true)
    private void getBreedOffspringMixin(ServerLevel pLevel, AgeableMob pOtherParent, CallbackInfoReturnable<Villager> cir) {
        if (!(pOtherParent instanceof Villager _villager)) {
            cir.setReturnValue(null);
            cir.cancel();
        } else if ((this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) == -1 &&
                _villager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1) ||
                (this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1 &&
                        _villager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) == -1)) {
            // Reached when exactly one parent holds -1, so a coded villager and an ordinary one
            // produce no child.
            cir.setReturnValue(null);
            cir.cancel();
        } else {
            // Picks the child's VillagerType on a 50/25/25 split: below 0.5 it comes from pLevel
            // at this villager's position, below 0.75 from this parent, and otherwise from the
            // partner.
            double roll = this.f_19796_.m_188500_();
            VillagerType villagertype;
            if (roll < 0.5D) {
                villagertype = VillagerType.m_204073_(pLevel.m_204166_(this.m_20183_()));
            } else if (roll < 0.75D) {
                villagertype = this.m_7141_().m_35560_();
            } else {
                villagertype = _villager.m_7141_().m_35560_();
            }

            // Constructing the child already runs defineSynchedDataMixin, so it carries a fresh
            // random code until the branches below replace it.
            Villager villager = new Villager(EntityType.f_20492_, pLevel, villagertype);
            villager.m_6518_(pLevel, pLevel.m_6436_(villager.m_20183_()), MobSpawnType.BREEDING, null, null);
            // When both parents are coded, the child copies this parent's code, not the partner's;
            // for example, codes 3 and 6 give 3.
            if (this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1 &&
                    _villager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1) {
                villager.m_20088_().m_135381_(TokyoGhoulUtils.VILLAGER_RC_TYPE, this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE));
            } else if (this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) == -1 &&
                    _villager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) == -1) {
                // When both parents are ordinary, this forces -1 over the child's own roll. Mixed
                // pairs were rejected above, so one of these two branches always runs.
                villager.m_20088_().m_135381_(TokyoGhoulUtils.VILLAGER_RC_TYPE, -1);
            }

            cir.setReturnValue(villager);
            cir.cancel();
        }
    }

    /**
     * Coded villagers call super.m_8038_ with the same arguments and then cancel, which skips
     * Villager's own thunderHit body. Villagers holding -1 fall through to the vanilla method.
     */
    @Inject(method = "thunderHit", at = @At(value = "HEAD"), cancellable = true)
    private void thunderHitMixin(ServerLevel pLevel, LightningBolt pLightning, CallbackInfo ci) {
        if (this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1) {
            super.m_8038_(pLevel, pLightning);
            ci.cancel();
        }
    }

    /**
     * Runs after vanilla saving and writes the code as an int under "RcType", but only when the
     * m_285897_ check on VILLAGER_RC_TYPE passes.
     */
    @Inject(method = "addAdditionalSaveData", at = @At(value = "TAIL"))
    private void addAdditionalSaveDataMixin(CompoundTag pCompound, CallbackInfo ci) {
        if (this.m_20088_().m_285897_(TokyoGhoulUtils.VILLAGER_RC_TYPE))
            pCompound.m_128405_("RcType", this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE));
    }

    /**
     * Runs after vanilla loading and replaces the code rolled at construction with the saved one.
     * A tag without "RcType" keeps that fresh roll.
     */
    @Inject(method = "readAdditionalSaveData", at = @At(value = "TAIL"))
    private void readAdditionalSaveDataMixin(CompoundTag pCompound, CallbackInfo ci) {
        if (pCompound.m_128441_("RcType"))
            this.m_20088_().m_135381_(TokyoGhoulUtils.VILLAGER_RC_TYPE, pCompound.m_128451_("RcType"));
    }
}
