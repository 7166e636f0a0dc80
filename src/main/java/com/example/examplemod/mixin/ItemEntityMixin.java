/*
 * Mixin that, after every dropped item entity ticks, checks the carried stack and deactivates its
 * item when it is an active AbstractKaguneItem.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.item.kagune.AbstractKaguneItem;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin{
    @Shadow public abstract ItemStack m_32055_();

    @Inject(method = "tick", at = @At("TAIL"))
    public void tickMixin(CallbackInfo ci) {
        // Because of the getIsActive gate, deactivate only runs on an active kagune; the container
        // hook, by contrast, calls it without this check.
        if (this.m_32055_().m_41720_() instanceof AbstractKaguneItem kagune && kagune.getIsActive()) {
            // As in the container hook, both arguments are null.
            kagune.deactivate(null, null);
        }
    }
}
