// Stand-in for the game's class net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
    /**
     * Uses exact Math.sin and Math.cos, while the game reads a precomputed table, so results can
     * differ slightly.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }

    public static float m_14089_(float a) { return (float) Math.cos(a); }

    public static int m_14165_(double d) { return (int) Math.ceil(d); }

    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** Interpolates angles the short way round. */
    public static float m_14189_(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }

    public static int floor(double d) { return (int) Math.floor(d); }

    /** The angle brought into [-180, 180). */
    public static float wrapDegrees(float a) {
        float f = a % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
}
