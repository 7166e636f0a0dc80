// Stand-in for the game's class net.minecraft.world.item.Items.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class Items {
    /** The game's items by path under minecraft:, for the registries. */
    public static final Map<String, Item> VANILLA = new LinkedHashMap<>();
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    /**
     * There is no meat flag, as this builder has none; the game marks rotten flesh as meat.
     */
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.1F)
            .effect(new MobEffectInstance(MobEffects.f_19612_, 600, 0), 0.8F).m_38767_())));
    public static final Item APPLE = register("apple", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_())));

    private static Item register(String name, Item item) {
        VANILLA.put(name, item);
        return item;
    }
}
