/*
 * Mixin at the head of Item.finishUsingItem that changes what eating does for entities with the
 * ghoul effect, using TokyoGhoulFoods to tell human flesh apart. Ghouls who eat ordinary food get
 * the stack shrunk here, the vanilla method cancelled, and four effects applied. Ghouls who eat
 * flesh get one effect and kagune repair in either hand, with vanilla still running. Non-ghouls
 * only get one extra effect from raw flesh.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.item.food.TokyoGhoulFoods;
import com.example.examplemod.item.kagune.AbstractKaguneItem;
import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({Item.class})
public abstract class ItemMixin implements FeatureElement, ItemLike, IForgeItem {

    // cancellable = true is needed so the setReturnValue call in the ordinary-food branch can stop
    // the original method.
    @Inject(method = "finishUsingItem", at = @At("HEAD"), cancellable = true)
    public void finishUsingItemMixin(ItemStack itemStack, Level level, LivingEntity entity, CallbackInfoReturnable<ItemStack> cir) {
        // Stacks for which m_41614_() is false skip every branch, so the original method runs
        // unchanged.
        if (itemStack.m_41614_()) {
            if (TokyoGhoulUtils.hasGhoulEffect(entity)) {
                // Three outcomes follow: ordinary food lands here, flesh lands in the else-if, and
                // Items.f_42583_ matches neither, so a ghoul eating it gets no extra effect and
                // vanilla finishing runs.
                if (!TokyoGhoulFoods.isRawHumanFlesh(itemStack) && !TokyoGhoulFoods.isCookedHumanFlesh(itemStack) && !itemStack.m_150930_(Items.f_42583_)) {
                    itemStack.m_41774_(1);
                    // setReturnValue cancels the original method, which is why the stack is shrunk
                    // by hand just above; the effect lines below still run, because this Java
                    // method keeps going.
                    cir.setReturnValue(itemStack);
                    // Durations are in ticks: 200 is ten seconds and each 1200 is one minute at 20
                    // ticks per second, all at amplifier 0.
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 1200, 0));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 0));
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 0));
                } else if (TokyoGhoulFoods.isRawHumanFlesh(itemStack) || TokyoGhoulFoods.isCookedHumanFlesh(itemStack)) {
                    entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
                    ItemStack main = entity.m_21120_(InteractionHand.MAIN_HAND);
                    ItemStack off = entity.m_21120_(InteractionHand.OFF_HAND);
                    // Each hand is checked on its own, so a kagune held in both hands gets
                    // m_41622_ with -50 twice, once per stack.
                    if (main.m_41720_() instanceof AbstractKaguneItem) main.m_41622_(-50, entity, p -> {});
                    if (off.m_41720_() instanceof AbstractKaguneItem) off.m_41622_(-50, entity, p -> {});
                }
            } else if (TokyoGhoulFoods.isRawHumanFlesh(itemStack)) {
                // For a non-ghoul, raw flesh adds 200 ticks of f_19604_ while cooked flesh adds
                // nothing; in both cases vanilla eating continues.
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
            }
        }
    }
}
