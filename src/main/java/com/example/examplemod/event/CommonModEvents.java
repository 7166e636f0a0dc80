/*
 * Handles mod-bus setup events. It gives fourteen ghoul entity types their attribute sets and adds
 * a data-generation provider for the mod's damage types. It also registers ground spawn rules for
 * the same fourteen types, splitting them between a neutral and a hostile spawn check on
 * AbstractGhoulEntity. The three handlers share no state and are independent of one another.
 */
package com.example.examplemod.event;

import java.util.Set;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulEntity;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.TokyoGhoulDamageTypes;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonModEvents
{
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event)
    {
        // The six named ghoul types use AbstractGhoulEntity's builder. createAttributes is called
        // again for each put, so every type gets its own built attribute set.
        event.put(EntityInit.KANEKI_GHOUL_3_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.KANEKI_GHOUL_4_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.NISHIO_GHOUL_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.KIRISHIMA_GHOUL_A_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.TSUKIYAMA_GHOUL_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());

        // The eight villager ghoul types, one B and one C for each of the four kagune kinds, use
        // VillagerGhoulEntity's builder instead.
        event.put(EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get(), VillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get(), VillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get(), VillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get(), VillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get(), VillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get(), VillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get(), VillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get(), VillagerGhoulEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event)
    {
        // Data generation writes the four kagune damage types as data/tokyoghoulmod/damage_type/*.json.
        event.getGenerator().addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(event.getGenerator().getPackOutput(), event.getLookupProvider(),
                new RegistrySetBuilder().add(Registries.f_268580_, TokyoGhoulDamageTypes::createDamageTypes), Set.of("tokyoghoulmod")));
    }

    @SubscribeEvent
    public static void registerSpawnPlaceMents(SpawnPlacementRegisterEvent event)
    {
        // Each registration uses ON_GROUND placement, the WORLD_SURFACE heightmap and a predicate.
        // Operation.OR combines the new predicate with any predicate already registered for the
        // type, so a spawn passes if either one allows it.
        event.register(EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkNeutralGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(EntityInit.KIRISHIMA_GHOUL_A_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkNeutralGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        // KIRISHIMA_GHOUL_T, KIRISHIMA_GHOUL_A and KANEKI_GHOUL_3 use the neutral check.
        // KANEKI_GHOUL_4 and every type after it use the hostile check.
        event.register(EntityInit.KANEKI_GHOUL_3_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkNeutralGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(EntityInit.KANEKI_GHOUL_4_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        event.register(EntityInit.NISHIO_GHOUL_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        event.register(EntityInit.TSUKIYAMA_GHOUL_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        // All eight villager ghoul types use the hostile check, with the same placement and
        // heightmap as the named ghouls.
        event.register(EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        event.register(EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        event.register(EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        event.register(EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
    }
}
