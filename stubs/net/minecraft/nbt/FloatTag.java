// Stand-in for the game's class net.minecraft.nbt.FloatTag.
package net.minecraft.nbt;

public record FloatTag(float value) implements NumericTag {
    /**
     * Always makes a new tag, while the game reuses one shared tag for zero.
     */
    public static FloatTag valueOf(float value) { return new FloatTag(value); }

    @Override public byte getId() { return 5; }

    @Override public Number getAsNumber() { return value; }
}
