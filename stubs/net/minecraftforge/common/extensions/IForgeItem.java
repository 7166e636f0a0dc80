// Stand-in for Forge's interface net.minecraftforge.common.extensions.IForgeItem.
package net.minecraftforge.common.extensions;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Forge's additions to Item. */
public interface IForgeItem {
    /** The food properties of the stack for the entity (the item's own by default). */
    @Nullable
    default FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return ((Item) this).getFoodProperties();
    }

    /** When the player drops the stack; false keeps it. */
    default boolean onDroppedByPlayer(ItemStack item, Player player) {
        return true;
    }

    /** Each tick while in a player's inventory; the slot index counts across the whole inventory. */
    default void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
    }

    /** Each tick while worn as horse armor. */
    default void onHorseArmorTick(ItemStack stack, Level level, Mob horse) {
    }
}
