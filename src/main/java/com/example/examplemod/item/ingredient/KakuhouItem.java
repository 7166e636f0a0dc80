package com.example.examplemod.item.ingredient;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Kakuhou of one grade (c, b, a, s, ss, sss), shown as "text.tokyoghoulmod.rate_" plus grade like
 * the villager ghoul spawn eggs.
 */
public class KakuhouItem extends Item {
    private String rate = "";

    public KakuhouItem(Properties pProperties, String rate) {
        super(pProperties);
        this.rate = rate;
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod." + "rate_" + this.rate).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
