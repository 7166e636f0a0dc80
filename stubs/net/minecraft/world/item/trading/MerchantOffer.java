// Stand-in for the game's class net.minecraft.world.item.trading.MerchantOffer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/** A trade: what the trader asks, what it gives, how often, the experience and price multiplier. */
public record MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
    @Override public String toString() { return costA + " -> " + result + " (" + maxUses + " uses, " + xp + " xp)"; }
}
