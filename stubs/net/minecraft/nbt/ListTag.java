// Stand-in for the game's class net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return 9; }

    /**
     * Reads any number; the game's reads only double tags.
     */
    public double getDouble(int i) { return i < size() && get(i) instanceof NumericTag n ? n.getAsNumber().doubleValue() : 0; }

    public float getFloat(int i) { return (float) getDouble(i); }

    public static ListTag of(double... values) {
        ListTag list = new ListTag();
        for (double v : values) list.add(DoubleTag.valueOf(v));
        return list;
    }
}
