// Stand-in for the game's class net.minecraft.world.entity.ai.attributes.DefaultAttributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

/** The attribute set of each living entity type: the game's own, and those mods add (Forge's EntityAttributeCreationEvent). */
public class DefaultAttributes {
    /**
     * Only these five types have suppliers here, while the game has one for every living type, so
     * any other type, such as a zombie, throws here.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.f_20492_, Villager.m_35503_().m_22265_(),
            EntityType.PLAYER, Player.createAttributes().m_22265_(),
            EntityType.WITCH, Witch.createAttributes().m_22265_(),
            EntityType.IRON_GOLEM, IronGolem.createAttributes().m_22265_(),
            EntityType.COW, Cow.createAttributes().m_22265_()));

    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("Entity type " + type + " has no attributes");
        return supplier;
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        if (SUPPLIERS.putIfAbsent(type, supplier) != null) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
    }
}
