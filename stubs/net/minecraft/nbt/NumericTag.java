// Stand-in for the game's class net.minecraft.nbt.NumericTag.
package net.minecraft.nbt;

public interface NumericTag extends Tag {
    Number getAsNumber();
}
