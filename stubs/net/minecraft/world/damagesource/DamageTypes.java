// Stand-in for the game's interface net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The game's damage types: keys here, values (message id, exhaustion) registered by bootstrap. */
public interface DamageTypes {
    Map<ResourceKey<DamageType>, DamageType> VANILLA = new LinkedHashMap<>();
    ResourceKey<DamageType> f_268631_ = register("in_fire", "inFire", 0.1F);
    ResourceKey<DamageType> f_268450_ = register("lightning_bolt", "lightningBolt", 0.1F);
    ResourceKey<DamageType> f_268468_ = register("on_fire", "onFire", 0.0F);
    ResourceKey<DamageType> f_268546_ = register("lava", "lava", 0.1F);
    ResourceKey<DamageType> f_268434_ = register("hot_floor", "hotFloor", 0.1F);
    ResourceKey<DamageType> f_268612_ = register("in_wall", "inWall", 0.0F);
    ResourceKey<DamageType> f_268613_ = register("cramming", "cramming", 0.0F);
    ResourceKey<DamageType> f_268722_ = register("drown", "drown", 0.0F);
    ResourceKey<DamageType> f_268441_ = register("starve", "starve", 0.0F);
    ResourceKey<DamageType> FALL = register("fall", "fall", 0.0F);
    ResourceKey<DamageType> f_268482_ = register("fly_into_wall", "flyIntoWall", 0.0F);
    ResourceKey<DamageType> f_268724_ = register("fell_out_of_world", "outOfWorld", 0.0F);
    ResourceKey<DamageType> f_268433_ = register("generic", "generic", 0.0F);
    ResourceKey<DamageType> f_268515_ = register("magic", "magic", 0.0F);
    ResourceKey<DamageType> f_268493_ = register("wither", "wither", 0.0F);
    ResourceKey<DamageType> f_268752_ = register("dry_out", "dryout", 0.1F);
    ResourceKey<DamageType> f_268444_ = register("freeze", "freeze", 0.0F);
    ResourceKey<DamageType> f_268530_ = register("outside_border", "outsideBorder", 0.0F);
    ResourceKey<DamageType> f_286973_ = register("generic_kill", "genericKill", 0.0F);
    ResourceKey<DamageType> MOB_ATTACK = register("mob_attack", "mob", 0.1F);
    ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player", 0.1F);
    ResourceKey<DamageType> ARROW = register("arrow", "arrow", 0.1F);

    /**
     * Keeps each type's value beside its key so bootstrap can register it; the game's bootstrap
     * lists every value itself, some with a damage effect or death message kind that this record
     * cannot hold.
     */
    private static ResourceKey<DamageType> register(String name, String msgId, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
        VANILLA.put(key, new DamageType(msgId, exhaustion));
        return key;
    }

    /** Registers the game's types, as the game's data does. */
    static void bootstrap(BootstapContext<DamageType> context) {
        VANILLA.forEach(context::m_255272_);
    }
}
