// Stand-in for the game's class net.minecraft.world.effect.MobEffect (skeleton; the core stand-in fills it).
package net.minecraft.world.effect;

public class MobEffect {
}
