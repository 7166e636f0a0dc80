// Stand-in for the game's class net.minecraft.world.entity.player.Inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/** 36 slots (the first 9 the hotbar, one selected), 4 armor slots and the offhand. */
public class Inventory implements Container {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public int selected;
    private final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() { return items.get(selected); }

    /** Fills stacks of the same item first, then empty slots; what fits leaves the given stack. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.isEmpty()) return false;
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack slot = items.get(i);
            if (!slot.isEmpty() && ItemStack.isSameItemSameTags(slot, stack)) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.setCount(slot.getCount() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
        }
        return stack.isEmpty();
    }

    /** Every stack's inventory tick (slot numbers within each part), then Forge's (numbered across the inventory). */
    public void tick() {
        tick(player.m_9236_());
    }

    /** The same, as seen from the given side's level (the host ticks held items client-side too). */
    public void tick(net.minecraft.world.level.Level level) {
        int slot = 0;
        for (List<ItemStack> part : List.of(items, armor, offhand))
            for (int i = 0; i < part.size(); i++, slot++) {
                ItemStack stack = part.get(i);
                if (stack.isEmpty()) continue;
                stack.inventoryTick(level, player, i, selected == i);
                stack.m_41720_().onInventoryTick(stack, level, player, slot, selected);
            }
    }

    @Override public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

    @Override public ItemStack getItem(int slot) {
        return slot < 36 ? items.get(slot) : slot < 40 ? armor.get(slot - 36) : offhand.get(slot - 40);
    }

    /** Takes up to amount items out of the slot, as a screen's slot does when clicked. */
    public ItemStack removeItem(int slot, int amount) {
        List<ItemStack> part = slot < 36 ? items : slot < 40 ? armor : offhand;
        return ContainerHelper.m_18969_(part, slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40, amount);
    }

    public void setItem(int slot, ItemStack stack) {
        (slot < 36 ? items : slot < 40 ? armor : offhand).set(slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40, stack);
    }
}
