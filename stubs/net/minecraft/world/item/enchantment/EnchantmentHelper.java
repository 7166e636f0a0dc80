// Stand-in for the game's class net.minecraft.world.item.enchantment.EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Enchantment effects after a hit; the stand-in has no enchantments, so there are none to apply. */
public class EnchantmentHelper {
    public static void m_44823_(LivingEntity victim, Entity attacker) {
    }

    public static void m_44896_(LivingEntity attacker, Entity victim) {
    }
}
