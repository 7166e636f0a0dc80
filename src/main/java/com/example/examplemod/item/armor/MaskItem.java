/*
 * Armor item whose tooltip gets one gray translated line, chosen by the name given at
 * construction, placed ahead of the lines its parent adds.
 */
package com.example.examplemod.item.armor;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Mask worn as armor. Its tooltip names the mask's wearer, "text.tokyoghoulmod." plus name.
 */
public class MaskItem extends ArmorItem {
    private String name = "";

    public MaskItem(ArmorMaterial pMaterial, Type pType, Properties pProperties, String name) {
        super(pMaterial, pType, pProperties);
        this.name = name;
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The key is the prefix plus the stored name, so a name "n" gives "text.tokyoghoulmod.n".
        // A key missing from the language files shows as the raw key.
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod." + this.name).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
