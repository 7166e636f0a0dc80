// Stand-in for the game's interface net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();

    float m_188501_();

    int nextInt(int bound);

    double nextGaussian();

    static RandomSource create() { return create(new Random().nextLong()); }

    /**
     * Backed by java.util.Random, while the game builds its own legacy random source.
     */
    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            @Override public double m_188500_() { return r.nextDouble(); }
            @Override public float m_188501_() { return r.nextFloat(); }
            @Override public int nextInt(int bound) { return r.nextInt(bound); }
            @Override public double nextGaussian() { return r.nextGaussian(); }
        };
    }
}
