package com.example.examplemod.item.ingredient;

import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * RC cell of one kagune type: ukaku 0, koukaku 1, rinkaku 2, bikaku 3. The kagune items take
 * these as repair material.
 */
public class RCCellItem extends Item {
    private int rcType = -1;

    public RCCellItem(Properties pProperties, int rcType) {
        super(pProperties);
        this.rcType = rcType;
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(TokyoGhoulUtils.getRcTypeToolTip(this.rcType));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
