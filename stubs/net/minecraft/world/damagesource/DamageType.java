// Stand-in for the game's record net.minecraft.world.damagesource.DamageType.
package net.minecraft.world.damagesource;

/** A kind of damage: its message id (death.attack.<id>) and the exhaustion a hit adds. */
public record DamageType(String msgId, float exhaustion) {
}
