// Stand-in for the game's class net.minecraft.world.DifficultyInstance: the difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effective;

    /** Grows with the world's age up to one extra point, as the game does (moon phase and chunk time left out). */
    public DifficultyInstance(Difficulty base, long gameTime) {
        this.base = base;
        this.effective = base == Difficulty.PEACEFUL ? 0 : base.ordinal() + Math.min(1.0F, Math.max(0, gameTime - 72000) / 1440000.0F);
    }

    public Difficulty getDifficulty() { return base; }

}
