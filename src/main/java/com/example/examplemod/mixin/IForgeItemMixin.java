/*
 * Mixin into IForgeItem's default getFoodProperties that shrinks the queried stack by one every
 * time that method reaches its final return.
 */
package com.example.examplemod.mixin;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IForgeItem.class)
public interface IForgeItemMixin {
    @Inject(method = "getFoodProperties", at = @At("TAIL"), remap=false)
    default void getFoodPropertiesMixin(ItemStack stack, LivingEntity entity, CallbackInfoReturnable<FoodProperties> cir) {
        // The shrink runs with no check of the entity, the item or the returned properties, so
        // each call lowers the count.
        stack.m_41774_(1);
    }
}
