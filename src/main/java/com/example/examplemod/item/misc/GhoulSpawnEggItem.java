/*
 * Spawn egg item that stores a rate string and an rc type number next to the entity type and
 * colours handed to ForgeSpawnEggItem, and uses both to put two extra lines at the top of the list
 * built by m_7373_.
 */
package com.example.examplemod.item.misc;

import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;

import org.jetbrains.annotations.Nullable;

public class GhoulSpawnEggItem extends ForgeSpawnEggItem {
    /**
     * The -1 and empty defaults are always replaced, because the only constructor assigns both
     * fields.
     */
    private int rcType = -1;
    private String rate = "";

    public GhoulSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props, String rate, int rcType) {
        super(type, backgroundColor, highlightColor, props);
        this.rate = rate;
        this.rcType = rcType;
    }

    /**
     * Order matters here: the rc type line goes in first, then the rate line, and only then
     * whatever the superclass adds.
     */
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(TokyoGhoulUtils.getRcTypeToolTip(this.rcType));
        // The key is built by joining strings, so a rate of "a" gives the key
        // "text.tokyoghoulmod.rate_a", styled GRAY.
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod." + "rate_" + this.rate).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
