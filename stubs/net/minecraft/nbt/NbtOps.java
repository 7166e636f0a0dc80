// Stand-in for the game's class net.minecraft.nbt.NbtOps: the NBT form of a codec's data.
package net.minecraft.nbt;

import java.util.Map;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/**
 * Only ints, strings and string-keyed maps can be written here; the game's ops also write other
 * numbers, lists and arrays.
 */
public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps f_128958_ = new NbtOps();

    @Override public Tag createInt(int i) { return IntTag.valueOf(i); }

    @Override public Tag createString(String s) { return StringTag.valueOf(s); }

    @Override public Tag createMap(Map<String, Tag> map) {
        CompoundTag tag = new CompoundTag();
        map.forEach(tag::m_128365_);
        return tag;
    }

    @Override public DataResult<Number> getNumberValue(Tag t) {
        return t instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number: " + t);
    }

    @Override public DataResult<String> getStringValue(Tag t) {
        return t instanceof StringTag s ? DataResult.success(s.value()) : DataResult.error(() -> "Not a string: " + t);
    }

    @Override public DataResult<Tag> get(Tag map, String key) {
        return map instanceof CompoundTag c && c.m_128441_(key) ? DataResult.success(c.m_128423_(key)) : DataResult.error(() -> "No key " + key + " in " + map);
    }
}
