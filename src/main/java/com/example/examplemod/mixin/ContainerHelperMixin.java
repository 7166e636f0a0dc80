/*
 * Mixin into ContainerHelper's static removeItem that deactivates the item in the targeted slot
 * whenever that item is an AbstractKaguneItem, before the removal itself runs.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.item.kagune.AbstractKaguneItem;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ContainerHelper.class)
public abstract class ContainerHelperMixin implements Container, Nameable {

    @Inject(method = "removeItem", at = @At("HEAD"))
    private static void removeItemMixin(List<ItemStack> pStacks, int pIndex, int pAmount, CallbackInfoReturnable<ItemStack> cir) {
        // The bounds check stops get from throwing when the index is outside the list; pAmount is
        // never checked, so even a zero amount triggers deactivation.
        if (pIndex >= 0 && pIndex < pStacks.size() && pStacks.get(pIndex).m_41720_() instanceof AbstractKaguneItem kagune) {
            // Both deactivate arguments are passed as null.
            kagune.deactivate(null, null);
        }
    }
}
