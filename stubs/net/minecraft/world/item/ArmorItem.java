// Stand-in for the game's class net.minecraft.world.item.ArmorItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.Map;
import java.util.UUID;

/** Armor of a material for one slot; using it puts it on (swapping with what was worn). */
public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    public Type getType() { return type; }

    public EquipmentSlot getEquipmentSlot() { return type.slot; }

    @Override public boolean m_6832_(ItemStack stack, ItemStack repairCandidate) {
        return material.m_6230_().test(repairCandidate) || super.m_6832_(stack, repairCandidate);
    }

    /** In its own slot: the material's defense and toughness (one modifier id a slot, so that the pieces add up). */
    @Override public Map<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) {
        if (slot != type.slot) return Map.of();
        UUID id = UUID.nameUUIDFromBytes(("armor " + slot).getBytes());
        // Only defense and toughness are given; the game's armor also adds a knockback resistance
        // modifier when the material has some.
        return Map.of(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION),
                Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION));
    }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand), worn = player.m_6844_(type.slot);
        player.setItemSlot(type.slot, held.copy());
        player.m_5496_(material.m_7344_(), 1.0F, 1.0F);
        return InteractionResultHolder.consume(worn.isEmpty() ? ItemStack.f_41583_ : worn.copy());
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

    }
}
