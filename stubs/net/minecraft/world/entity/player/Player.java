// Stand-in for the game's class net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player: inventory (its hands and armor), food, and the messages shown to it. */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.LUCK);
    }

    @Override public Component getName() { return Component.literal(name); }

    public Inventory m_150109_() { return inventory; }

    public FoodData m_36324_() { return foodData; }

    /**
     * Every message is added to the list and actionBar is ignored; the game's Player does nothing
     * here and leaves showing messages to its subclasses.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    /** Throws the selected stack (or one of it) as an item entity, if its item lets it go (Forge's onDroppedByPlayer). */
    public ItemEntity drop(boolean fullStack) {
        ItemStack selected = inventory.getSelected();
        if (selected.isEmpty() || !selected.m_41720_().onDroppedByPlayer(selected, this)) return null;
        return m_36176_(selected.split(fullStack ? selected.getCount() : 1), false);
    }

    /** Throws the given stack as an item entity from the player's eyes. */
    public ItemEntity m_36176_(ItemStack stack, boolean withThrower) {
        // withThrower is ignored and the item entity gets no motion or pickup delay, while the
        // game's player sets those when it throws an item.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_146892_().f_82480_ - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }

    /**
     * There is no invulnerable case here; the game's player can also eat whenever its abilities
     * make it invulnerable.
     */
    public boolean canEat(boolean always) { return always || foodData.needsFood(); }

    public void causeFoodExhaustion(float exhaustion) { foodData.m_38703_(exhaustion); }

    @Override public float getEyeHeight() { return m_6144_() ? 1.27F : 1.62F; }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    @Override protected void actuallyHurt(DamageSource source, float amount) {
        super.actuallyHurt(source, amount);
        causeFoodExhaustion(source.type().exhaustion());
    }

    /** The food's values go to the food data; then it is eaten as by any living thing. */
    @Override public ItemStack eat(Level level, ItemStack food) {
        foodData.eat(food.m_41720_(), food, this);
        return super.eat(level, food);
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) foodData.tick(this);
        inventory.tick();
    }
}
