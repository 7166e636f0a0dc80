// Stand-in for the game's class net.minecraft.nbt.ByteTag.
package net.minecraft.nbt;

public record ByteTag(byte value) implements NumericTag {
    /**
     * Makes a new tag on each call, while the game hands out cached instances for all 256 byte
     * values.
     */
    public static ByteTag valueOf(byte value) { return new ByteTag(value); }

    @Override public byte getId() { return 1; }

    @Override public Number getAsNumber() { return value; }
}
