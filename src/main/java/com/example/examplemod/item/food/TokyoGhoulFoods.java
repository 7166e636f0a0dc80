/*
 * Holds two shared FoodProperties and two stack tests. Each test matches the stack's item against
 * four registered items, so a new flesh item is recognised only once it is added to the matching
 * test.
 */
package com.example.examplemod.item.food;

import com.example.examplemod.init.ItemInit;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

/**
 * Food values of the flesh items, and the checks ItemMixin uses to tell flesh from other food.
 */
public class TokyoGhoulFoods {
    // Raw: nutrition 3, saturation 0.3. Cooked: nutrition 8, saturation 0.8.
    public static final FoodProperties HUMAN_FLESH = new FoodProperties.Builder().m_38760_(3).m_38758_(0.3F).m_38767_();
    public static final FoodProperties COOKED_HUMAN_FLESH = new FoodProperties.Builder().m_38760_(8).m_38758_(0.8F).m_38767_();

    /**
     * Only the item is compared, not the count or data. Every lookup goes through a registry
     * object, so this must run after item registration.
     */
    public static boolean isRawHumanFlesh(ItemStack itemStack) {
        return itemStack.m_150930_(ItemInit.HUMAN_FLESH.get()) || itemStack.m_150930_(ItemInit.EVIL_HUMAN_FLESH.get())
                || itemStack.m_150930_(ItemInit.EVIL_HUMAN_FLESH_BLUE.get()) || itemStack.m_150930_(ItemInit.WITCH_FLESH.get());
    }

    /**
     * Same shape as the raw test, over the four cooked counterparts.
     */
    public static boolean isCookedHumanFlesh(ItemStack itemStack) {
        return itemStack.m_150930_(ItemInit.COOKED_HUMAN_FLESH.get()) || itemStack.m_150930_(ItemInit.COOKED_EVIL_HUMAN_FLESH.get())
                || itemStack.m_150930_(ItemInit.COOKED_EVIL_HUMAN_FLESH_BLUE.get()) || itemStack.m_150930_(ItemInit.COOKED_WITCH_FLESH.get());
    }
}
