// Stand-in for the game's class net.minecraft.nbt.DoubleTag.
package net.minecraft.nbt;

public record DoubleTag(double value) implements NumericTag {
    /**
     * Always makes a new tag, while the game reuses one shared tag for zero.
     */
    public static DoubleTag valueOf(double value) { return new DoubleTag(value); }

    @Override public byte getId() { return 6; }

    @Override public Number getAsNumber() { return value; }
}
