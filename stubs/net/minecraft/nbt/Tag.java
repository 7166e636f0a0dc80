// Stand-in for the game's interface net.minecraft.nbt.Tag.
package net.minecraft.nbt;

/** An NBT value; the id is the game's type number (1 byte, 3 int, 5 float, 6 double, 8 string, 9 list, 10 compound). */
public interface Tag {
    byte getId();
}
