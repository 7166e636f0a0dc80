// Stand-in for the game's class net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.extensions.IForgeItem;

/** A kind of item: stack size, durability and food, and what using and holding it does. */
public class Item implements FeatureElement, ItemLike, IForgeItem {
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable private final FoodProperties foodProperties;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
    }

    @Override public Item asItem() { return this; }

    public int getMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    public boolean isEdible() { return foodProperties != null; }

    @Nullable public FoodProperties getFoodProperties() { return foodProperties; }

    /** Food takes 32 ticks to eat; other items are not used over time. */
    public int getUseDuration(ItemStack stack) { return isEdible() ? 32 : 0; }

    /** Each tick while in an entity's inventory. */
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    /** Food starts being eaten (if the player can eat); other items do nothing. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!stack.m_41614_()) return InteractionResultHolder.pass(stack);
        if (!player.canEat(stack.getFoodProperties(player).canAlwaysEat())) return InteractionResultHolder.fail(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    /** What the item adds to its wearer's attributes while in the slot (armor: its defense and toughness). */
    public Map<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) { return Map.of(); }

    /** The end of using: food is eaten. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return isEdible() ? entity.eat(level, stack) : stack; }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) { return false; }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties foodProperties;

        public Properties m_41487_(int maxStackSize) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties defaultDurability(int maxDamage) { return this.maxDamage == 0 ? m_41503_(maxDamage) : this; }

        public Properties m_41503_(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41489_(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }
    }
}
