/*
 * Book item that, when used, trades one book from the hand for one KANEKI_KAGUNE_3_ITEM and adds a
 * GRAY line under the "text.tokyoghoulmod.start" key to its m_7373_ list. The swap only happens
 * when the item's registry holder is present; otherwise nothing is taken or given, and use falls
 * through to Item.
 */
package com.example.examplemod.item.misc;

import com.example.examplemod.init.ItemInit;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TokyoGhoulBook extends Item {
    public TokyoGhoulBook(Properties pProperties) {
        super(pProperties);
    }

    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        // Checking the holder first means the book is never used up without a kagune being handed
        // out in return.
        if (ItemInit.KANEKI_KAGUNE_3_ITEM.getHolder().isPresent()) {
            // The stack in the hand shrinks by one before the new item is made, so a single book
            // leaves that hand empty.
            pPlayer.m_21120_(pUsedHand).m_41774_(1);
            // The new stack is built from the holder, so it holds one KANEKI_KAGUNE_3_ITEM. A full
            // inventory drops it at the player instead.
            ItemStack kagune = new ItemStack(ItemInit.KANEKI_KAGUNE_3_ITEM.getHolder().get());
            if (!pPlayer.m_150109_().m_36054_(kagune)) pPlayer.m_36176_(kagune, false);
        }
        // The superclass result is returned whether or not the swap happened, so the use outcome
        // is whatever Item decides.
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.start").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
