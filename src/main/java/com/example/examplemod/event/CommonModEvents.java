package com.example.examplemod.event;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.init.EntityInit;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Runs on the MOD bus, because SpawnPlacementRegisterEvent is fired there during setup.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonModEvents
{
    @SubscribeEvent
    public static void registerSpawnPlaceMents(SpawnPlacementRegisterEvent event)
    {
        // Every ghoul spawns on the ground and checks height against the WORLD_SURFACE heightmap.
        // Operation.OR combines this predicate with any already registered for the type, so a
        // spawn passes if either check allows it.
        event.register(EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkNeutralGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(EntityInit.KIRISHIMA_GHOUL_A_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkNeutralGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        // Only the T and A Kirishima entities and KANEKI_GHOUL_3 use the neutral spawn rules.
        // Every other ghoul registered below uses the hostile rules.
        event.register(EntityInit.KANEKI_GHOUL_3_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkNeutralGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register(EntityInit.KANEKI_GHOUL_4_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        event.register(EntityInit.NISHIO_GHOUL_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        event.register(EntityInit.TSUKIYAMA_GHOUL_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);

        // Each villager ghoul kind has both a B and a C entity, and both are registered with the
        // same hostile rules.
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
