// Stand-in for the game's class net.minecraft.world.entity.npc.VillagerType.
package net.minecraft.world.entity.npc;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

/** The look of a villager, from the biome it was born in. */
public record VillagerType(String name) {
    private static final Map<String, VillagerType> BY_NAME = new LinkedHashMap<>();
    public static final VillagerType DESERT = register("desert");
    public static final VillagerType JUNGLE = register("jungle");
    public static final VillagerType f_35821_ = register("plains");
    public static final VillagerType SAVANNA = register("savanna");
    public static final VillagerType SNOW = register("snow");
    public static final VillagerType SWAMP = register("swamp");
    public static final VillagerType TAIGA = register("taiga");

    private static VillagerType register(String name) {
        VillagerType type = new VillagerType(name);
        BY_NAME.put("minecraft:" + name, type);
        return type;
    }

    public static VillagerType byName(String name) { return BY_NAME.get(name.contains(":") ? name : "minecraft:" + name); }

    /** The type of the biome: a biome named like a type (or snowy_*) gives that type, any other plains. */
    public static VillagerType m_204073_(Holder<Biome> biome) {
        String path = biome.unwrapKey().map(k -> k.location().m_135815_()).orElse("plains");
        VillagerType type = byName(path.startsWith("snowy") ? "snow" : path);
        return type != null ? type : f_35821_;
    }

    @Override public String toString() { return name; }
}
