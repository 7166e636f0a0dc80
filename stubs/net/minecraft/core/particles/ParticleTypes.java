// Stand-in for the game's class net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:crit");
    public static final SimpleParticleType f_175827_ = new SimpleParticleType("minecraft:glow");
}
