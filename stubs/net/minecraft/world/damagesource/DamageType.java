// Stand-in for the game's record net.minecraft.world.damagesource.DamageType.
package net.minecraft.world.damagesource;

/** A kind of damage: its message id (death.attack.<id>), how it scales with difficulty and the exhaustion a hit adds. */
public record DamageType(String msgId, DamageScaling scaling, float exhaustion) {
    /** As the game: scaled when caused by a living non-player. */
    public DamageType(String msgId, float exhaustion) {
        this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion);
    }
}
