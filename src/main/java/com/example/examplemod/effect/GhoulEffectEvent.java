/*
 * Forge event listeners that carry ghoul effects into gameplay and rendering. Fall distance is cut
 * by fall resistance, weak damage poisons each GhoulEffect held, DEFENCE and NO_KNOCKBACK cancel
 * attacks and knockback, and the kakugan model part is shown or hidden before each render. A
 * villager carrying a disguise effect is replaced, when hurt by a living attacker on the server,
 * with the matching villager-ghoul entity, which then takes the same hit.
 */
package com.example.examplemod.effect;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.entity.ghoul.villager.AbstractVillagerGhoulEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.mixin.HumanoidModelAccessor;
import com.example.examplemod.mixin.VillagerModelAccessor;
import com.example.examplemod.util.TokyoGhoulDamageTypes;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.Collection;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT means Forge subscribes these listeners only on the client distribution, so a
 * dedicated server runs none of them.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class GhoulEffectEvent {
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event){
        LivingEntity entity = event.getEntity();
        if(TokyoGhoulUtils.hasGhoulEffect(entity)){
            // Example: a 10-block fall with fall resistance 6 is handled as a 4-block fall.
            event.setDistance(event.getDistance() - TokyoGhoulUtils.getFallResistance(entity));
        }
    }

    @SubscribeEvent
    public static void onPlayerRender(final RenderLivingEvent.Pre<LivingEntity, HumanoidModel<LivingEntity>> event) {
        // Players show the part when they hold an active ghoul effect, and ghoul entities use
        // their synced ISACTIVE flag. Villager ghouls are excluded from the humanoid branch and
        // read their head through the villager model accessor; any other entity is left untouched.
        if (event.getEntity() instanceof Player) {
            ((HumanoidModelAccessor) event.getRenderer().m_7200_()).getHead().m_171324_("kakugan").f_104207_ = TokyoGhoulUtils.hasActiveGhoulEffect(event.getEntity());
        } else if (event.getEntity() instanceof AbstractGhoulEntity && !(event.getEntity() instanceof AbstractVillagerGhoulEntity)) {
            ((HumanoidModelAccessor) event.getRenderer().m_7200_()).getHead().m_171324_("kakugan").f_104207_ = event.getEntity().m_20088_().m_135370_(AbstractGhoulEntity.ISACTIVE);
        } else if (event.getEntity() instanceof AbstractVillagerGhoulEntity) {
            ((VillagerModelAccessor) event.getRenderer().m_7200_()).getHead().m_171324_("kakugan").f_104207_ = event.getEntity().m_20088_().m_135370_(AbstractGhoulEntity.ISACTIVE);
        }
    }

    //弱点となるダメージで毒状態にする
    @SubscribeEvent
    public static void onGhoulDamage(LivingDamageEvent event){
        // Every GhoulEffect held is checked separately, and each one that counts the source as
        // weak starts its own poison timer.
        Collection<MobEffectInstance> effects = event.getEntity().m_21220_();
        for (MobEffectInstance effect : effects) {
            if(effect.m_19544_() instanceof GhoulEffect ghoulEffect){
                if(TokyoGhoulDamageTypes.isWeak(ghoulEffect, event.getSource())) ghoulEffect.poison(event.getEntity());
            }
        }
    }

    // While DEFENCE lasts a resistible source does no harm; kagune types and the listed vanilla
    // types still hurt.
    @SubscribeEvent
    public static void onDefenceAttack(LivingAttackEvent event){
        if(event.getEntity().m_21023_(EffectInit.DEFENCE.get()) && TokyoGhoulDamageTypes.isResistibleSource(event.getSource())) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onNoKnockBack(LivingKnockBackEvent event){
        // Cancelling removes the whole knockback while NO_KNOCKBACK is present, whatever its
        // strength or source.
        if(event.getEntity().m_21023_(EffectInit.NO_KNOCKBACK.get())) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onVillagerGhoulDamage(LivingDamageEvent event){
        // Conversion needs a server level, an entity not flagged by m_6162_, and a living entity
        // behind the damage source; otherwise the hit lands on the villager as usual.
        if(event.getEntity() instanceof Villager villager && event.getEntity().m_9236_() instanceof ServerLevel pLevel && !event.getEntity().m_6162_() && event.getSource().m_7639_() != null && event.getSource().m_7639_() instanceof LivingEntity livingEntity){
            Collection<MobEffectInstance> effects = event.getEntity().m_21220_();
            for (MobEffectInstance effect : effects) {
                // Reset per effect: ghoul stays null for effects other than the eight disguise
                // effects, and a villager with several disguise effects yields one ghoul for each.
                AbstractVillagerGhoulEntity ghoul = null;
                if(effect.m_19544_() == EffectInit.VILLAGER_GHOUL_C_UKAKU_DISGUISE_EFFECT.get()){
                    ghoul = EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get().m_20615_(pLevel);
                } else if(effect.m_19544_() == EffectInit.VILLAGER_GHOUL_B_UKAKU_DISGUISE_EFFECT.get()){
                    ghoul = EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get().m_20615_(pLevel);
                } else if(effect.m_19544_() == EffectInit.VILLAGER_GHOUL_C_RINKAKU_DISGUISE_EFFECT.get()){
                    ghoul = EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get().m_20615_(pLevel);
                } else if(effect.m_19544_() == EffectInit.VILLAGER_GHOUL_B_RINKAKU_DISGUISE_EFFECT.get()){
                    ghoul = EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get().m_20615_(pLevel);
                } else if(effect.m_19544_() == EffectInit.VILLAGER_GHOUL_C_BIKAKU_DISGUISE_EFFECT.get()){
                    ghoul = EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get().m_20615_(pLevel);
                } else if(effect.m_19544_() == EffectInit.VILLAGER_GHOUL_B_BIKAKU_DISGUISE_EFFECT.get()){
                    ghoul = EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get().m_20615_(pLevel);
                } else if(effect.m_19544_() == EffectInit.VILLAGER_GHOUL_C_KOUKAKU_DISGUISE_EFFECT.get()){
                    ghoul = EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get().m_20615_(pLevel);
                } else if(effect.m_19544_() == EffectInit.VILLAGER_GHOUL_B_KOUKAKU_DISGUISE_EFFECT.get()){
                    ghoul = EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get().m_20615_(pLevel);
                }
                if(ghoul != null){
                    // The new ghoul takes the villager's position, rotation and several
                    // properties, including its custom name when it has one.
                    ghoul.m_7678_(villager.m_20185_(), villager.m_20186_(), villager.m_20189_(), villager.m_146908_(), villager.m_146909_());
                    ghoul.m_21557_(villager.m_21525_());

                    if (villager.m_8077_()) {
                        ghoul.m_6593_(villager.m_7770_());
                        ghoul.m_20340_(villager.m_20151_());
                    }

                    // Health is copied before the hit is passed on, so the ghoul starts from the
                    // villager's health before this hit.
                    ghoul.m_21153_(villager.m_21223_());
                    ghoul.m_34375_(villager.m_7141_());
                    ghoul.m_6703_(livingEntity);
                    ghoul.m_21530_();
                    // Forge's conversion event fires before the ghoul is added to the level.
                    ForgeEventFactory.onLivingConvert(villager, ghoul);
                    pLevel.m_47205_(ghoul);
                    // The same source and amount are applied to the ghoul, so the triggering hit
                    // carries over before the villager is discarded.
                    ghoul.m_6469_(event.getSource(), event.getAmount());
                    villager.m_146870_();
                }
            }
        }
    }
}
