// Stand-in for the game's class net.minecraft.world.entity.npc.VillagerData.
package net.minecraft.world.entity.npc;

import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;
import com.mojang.serialization.DynamicOps;

/** A villager's type, profession and level (1 to 5). */
public record VillagerData(VillagerType type, VillagerProfession profession, int level) {
    /** {type: "minecraft:plains", profession: "minecraft:none", level: 1}; a missing level reads as 1. */
    public static final Codec<VillagerData> f_35550_ = new Codec<>() {
        @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, VillagerData data) {
            return DataResult.success(ops.createMap(Map.of("type", ops.createString("minecraft:" + data.type.name()),
                    "profession", ops.createString("minecraft:" + data.profession.name()), "level", ops.createInt(data.level))));
        }

        @Override public <T> DataResult<VillagerData> parse(Dynamic<T> input) {
            DynamicOps<T> ops = input.getOps();
            int level = ops.get(input.getValue(), "level").flatMap(ops::getNumberValue).result().map(Number::intValue).orElse(1);
            // In the game a missing type or profession falls back to plains or none; here a
            // missing one makes the parse fail.
            return ops.get(input.getValue(), "type").flatMap(ops::getStringValue).flatMap(t -> type(VillagerType.byName(t), t))
                    .flatMap(type -> ops.get(input.getValue(), "profession").flatMap(ops::getStringValue)
                            .flatMap(p -> type(VillagerProfession.byName(p), p)).map(p -> new VillagerData(type, p, level)));
        }

        private static <V> DataResult<V> type(V value, String name) { return value != null ? DataResult.success(value) : DataResult.error(() -> "Unknown: " + name); }
    };

    public VillagerData(VillagerType type, VillagerProfession profession, int level) {
        this.type = type;
        this.profession = profession;
        this.level = Math.max(1, level);
    }

    public VillagerType m_35560_() { return type; }

    public VillagerProfession getProfession() { return profession; }

    public int getLevel() { return level; }

    public VillagerData m_35567_(VillagerType type) { return new VillagerData(type, profession, level); }

    public VillagerData setProfession(VillagerProfession profession) { return new VillagerData(type, profession, level); }
}
