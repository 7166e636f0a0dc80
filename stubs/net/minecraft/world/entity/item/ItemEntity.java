// Stand-in for the game's class net.minecraft.world.entity.item.ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A stack lying in the world; it despawns after 6000 ticks. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() { return item; }

    public void setItem(ItemStack item) { this.item = item; }

    @Override public void m_8119_() {
        super.m_8119_();
        // it falls until it lies on a block
        if (!isNoGravity()) m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        // The game also slows the item with friction each tick and merges nearby stacks; this stub
        // does neither.
        move(m_20184_());
        if (item.isEmpty() || ++age >= 6000) m_146870_();
    }

    @Override protected void m_8097_() {
    }

    @Override protected void m_7378_(CompoundTag tag) { age = tag.m_128451_("Age"); }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Age", age); }
}
