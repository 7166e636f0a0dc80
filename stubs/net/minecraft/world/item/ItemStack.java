// Stand-in for the game's class net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/** A count of one item, with a tag holding its damage; it breaks when the damage reaches the item's durability. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(Holder<Item> item) { this(item.value()); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || item == Items.f_41852_ || count <= 0; }

    public Item m_41720_() { return isEmpty() ? Items.f_41852_ : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int n) { setCount(count + n); }

    public void m_41774_(int n) { grow(-n); }

    public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

    /** Takes up to n items off into a new stack. */
    public ItemStack split(int n) {
        int taken = Math.min(n, count);
        ItemStack part = copy();
        part.setCount(taken);
        m_41774_(taken);
        return part;
    }

    public ItemStack copy() {
        if (isEmpty()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = copyTag(tag);
        return copy;
    }

    private static CompoundTag copyTag(CompoundTag tag) {
        CompoundTag copy = new CompoundTag();
        tag.getAllKeys().forEach(k -> copy.m_128365_(k, tag.m_128423_(k) instanceof CompoundTag c ? copyTag(c) : tag.m_128423_(k)));
        return copy;
    }

    @Nullable public CompoundTag getTag() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    // --- damage ---

    public int m_41776_() { return m_41720_().getMaxDamage(); }

    public boolean isDamageableItem() { return !isEmpty() && m_41776_() > 0; }

    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }

    public void setDamageValue(int damage) { getOrCreateTag().m_128405_("Damage", Math.max(0, damage)); }

    /** Adds damage (a negative amount repairs) on the server; a broken stack calls back, loses an item and starts anew. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Only the client side and undamageable stacks are skipped; the game also skips damage for
        // creative players and lets Unbreaking cancel some of it.
        if (entity.m_9236_().f_46443_ || !isDamageableItem()) return;
        setDamageValue(m_41773_() + amount);
        if (m_41773_() >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            setDamageValue(0);
        }
    }

    // --- food and use ---

    public boolean m_41614_() { return m_41720_().isEdible(); }

    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return m_41720_().getFoodProperties(this, entity); }

    public int getUseDuration() { return m_41720_().getUseDuration(this); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        if (!isEmpty()) m_41720_().m_6883_(this, level, entity, slot, selected);
    }

    // --- comparing ---

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }

    /** Forge's equality: same item, count and tag (or both empty). */
    public boolean equals(ItemStack other, boolean limitTags) {
        return isEmpty() ? other.isEmpty() : other != null && count == other.count && isSameItemSameTags(this, other);
    }

    @Override public String toString() { return getCount() + " " + m_41720_(); }
}
