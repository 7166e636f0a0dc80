// Stand-in for the game's class net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11678_ = of("item.armor.equip_generic");
    public static final SoundEvent f_12503_ = of("entity.villager.ambient");
    public static final SoundEvent f_12505_ = of("entity.villager.death");
    public static final SoundEvent f_12506_ = of("entity.villager.hurt");
    public static final SoundEvent ARROW_HIT = of("entity.arrow.hit");
    public static final SoundEvent GENERIC_EAT = of("entity.generic.eat");
    public static final SoundEvent ITEM_BREAK = of("entity.item.break");

    /**
     * Only builds the event; the game also registers each sound event in its registry.
     */
    private static SoundEvent of(String id) { return new SoundEvent(new ResourceLocation(id)); }
}
