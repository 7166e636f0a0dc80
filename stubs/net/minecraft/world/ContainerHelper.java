// Stand-in for the game's class net.minecraft.world.ContainerHelper.
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    /** Takes up to amount items out of the slot; empty for a bad slot or amount. */
    public static ItemStack m_18969_(List<ItemStack> stacks, int index, int amount) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).isEmpty() && amount > 0 ? stacks.get(index).split(amount) : ItemStack.f_41583_;
    }
}
