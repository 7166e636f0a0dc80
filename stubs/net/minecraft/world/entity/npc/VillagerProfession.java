// Stand-in for the game's record net.minecraft.world.entity.npc.VillagerProfession.
package net.minecraft.world.entity.npc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the game, only none and farmer exist, with no job-site data.
 */
public record VillagerProfession(String name) {
    private static final Map<String, VillagerProfession> BY_NAME = new LinkedHashMap<>();
    public static final VillagerProfession f_35596_ = register("none");
    public static final VillagerProfession FARMER = register("farmer");

    private static VillagerProfession register(String name) {
        VillagerProfession profession = new VillagerProfession(name);
        BY_NAME.put("minecraft:" + name, profession);
        return profession;
    }

    public static VillagerProfession byName(String name) { return BY_NAME.get(name.contains(":") ? name : "minecraft:" + name); }

    @Override public String toString() { return name; }
}
