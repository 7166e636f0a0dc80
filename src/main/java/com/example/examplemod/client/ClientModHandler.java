/*
 * Connects the mod's client rendering and controls to Forge during startup: each entity type from
 * EntityInit is paired with a renderer constructor, each layer location from TokyoGhoulLayers with
 * a static createBodyLayer factory, and the three key mappings of the singleton are registered.
 * The first two handlers depend on each other, because the renderers bake their models from these
 * layer locations, so a location a renderer asks for that has no definition here leaves nothing to
 * bake. All three methods are static and keep no state, and each runs once when Forge posts its
 * event on the mod bus.
 */
package com.example.examplemod.client;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.GhoulModel;
import com.example.examplemod.client.model.GhoulSlimModel;
import com.example.examplemod.client.model.KaguneLLModel;
import com.example.examplemod.client.model.KaguneLModel;
import com.example.examplemod.client.model.KaguneMModel;
import com.example.examplemod.client.model.KaguneSModel;
import com.example.examplemod.client.model.SpiralKaguneLModel;
import com.example.examplemod.client.model.SpiralKaguneMModel;
import com.example.examplemod.client.model.SpiralKaguneSModel;
import com.example.examplemod.client.model.SwordBaseKaguneModel;
import com.example.examplemod.client.model.SwordMiddleKaguneModel;
import com.example.examplemod.client.model.SwordTipKaguneModel;
import com.example.examplemod.client.model.VillagerGhoulModel;
import com.example.examplemod.client.renderer.*;
import com.example.examplemod.init.EntityInit;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber on the mod event bus: renderers, layer definitions and key mappings.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModHandler {
    /**
     * Forge stores each factory and calls it later with a renderer context, so no renderer is
     * built here. The EntityInit get() calls need the entity registry to be filled, which it is by
     * the time this event fires. Several entity types share one renderer class, and each gets its
     * own instance of it.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The extendable kagune types have no renderer of their own and take the one of their
        // size: Kaneki and Tsukiyama L, Nishio LL.
        event.registerEntityRenderer(EntityInit.KANEKI_KAGUNE_L_ENTITY.get(), KanekiKaguneLRenderer::new);
        event.registerEntityRenderer(EntityInit.KANEKI_KAGUNE_M_ENTITY.get(), KanekiKaguneMRenderer::new);
        event.registerEntityRenderer(EntityInit.KANEKI_KAGUNE_S_ENTITY.get(), KanekiKaguneSRenderer::new);
        event.registerEntityRenderer(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get(), KanekiKaguneLRenderer::new);
        event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_LL_ENTITY.get(), NishioKaguneLLRenderer::new);
        event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_L_ENTITY.get(), NishioKaguneLRenderer::new);
        event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_M_ENTITY.get(), NishioKaguneMRenderer::new);
        event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_S_ENTITY.get(), NishioKaguneSRenderer::new);
        event.registerEntityRenderer(EntityInit.NISHIO_KAGUNE_EXTENDABLE_ENTITY.get(), NishioKaguneLLRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_ORANGE_L_ENTITY.get(), KirishimaKaguneOrangeLRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_ORANGE_M_ENTITY.get(), KirishimaKaguneOrangeMRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_ORANGE_S_ENTITY.get(), KirishimaKaguneOrangeSRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get(), KirishimaKaguneRedLRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get(), KirishimaKaguneRedMRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get(), KirishimaKaguneRedSRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_BLACK_L_ENTITY.get(), KirishimaKaguneBlackLRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get(), KirishimaKaguneBlackMRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get(), KirishimaKaguneBlackSRenderer::new);
        // Only orange and red get a projectile renderer; the black set is registered with its
        // three sizes alone.
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get(), KirishimaKaguneProjectileOrangeRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get(), KirishimaKaguneProjectileRedRenderer::new);
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_L_ENTITY.get(), TsukiyamaKaguneLRenderer::new);
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_M_ENTITY.get(), TsukiyamaKaguneMRenderer::new);
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_S_ENTITY.get(), TsukiyamaKaguneSRenderer::new);
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get(), TsukiyamaKaguneOriginRenderer::new);
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY.get(), TsukiyamaKaguneLRenderer::new);
        // The sword is three separate entity types, base, middle and tip, each with its own
        // renderer and, below, its own layer and model.
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_SWORD_BASE_ENTITY.get(), TsukiyamaKaguneSwordBaseRenderer::new);
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_SWORD_MIDDLE_ENTITY.get(), TsukiyamaKaguneSwordMiddleRenderer::new);
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_KAGUNE_SWORD_TIP_ENTITY.get(), TsukiyamaKaguneSwordTipRenderer::new);
        // Player-shaped ghoul mobs, each with its own renderer class and its own layer location
        // below.
        event.registerEntityRenderer(EntityInit.KANEKI_GHOUL_3_ENTITY.get(), KanekiGhoul3Renderer::new);
        event.registerEntityRenderer(EntityInit.KANEKI_GHOUL_4_ENTITY.get(), KanekiGhoul4Renderer::new);
        event.registerEntityRenderer(EntityInit.NISHIO_GHOUL_ENTITY.get(), NishioGhoulRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), KirishimaGhoulTRenderer::new);
        event.registerEntityRenderer(EntityInit.KIRISHIMA_GHOUL_A_ENTITY.get(), KirishimaGhoulARenderer::new);
        event.registerEntityRenderer(EntityInit.TSUKIYAMA_GHOUL_ENTITY.get(), TsukiyamaGhoulRenderer::new);
        // All eight villager ghoul types, a C and a B for each of ukaku, koukaku, rinkaku and
        // bikaku, share VillagerGhoulRenderer, and only one villager layer location is registered
        // below.
        event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
        event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
        event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
        event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
        event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
        event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
        event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
        event.registerEntityRenderer(EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get(), VillagerGhoulRenderer::new);
    }

    /**
     * Each factory is stored and called when the game bakes its layers, and the baked root is what
     * a model constructor receives. Locations that share a factory produce identical meshes:
     * Kaneki, Nishio and Kirishima use the same L, M and S models, yet keep separate locations, so
     * one of them can be switched to another factory without touching the rest.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each location gets the createBodyLayer of the model its renderers bake from it.
        event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_KAGUNE_L_LAYER, KaguneLModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_KAGUNE_M_LAYER, KaguneMModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_KAGUNE_S_LAYER, KaguneSModel::createBodyLayer);
        // LL exists only for Nishio, and KaguneLLModel is used nowhere else in this list.
        event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_KAGUNE_LL_LAYER, KaguneLLModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_KAGUNE_L_LAYER, KaguneLModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_KAGUNE_M_LAYER, KaguneMModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_KAGUNE_S_LAYER, KaguneSModel::createBodyLayer);
        // There is one Kirishima location per size and none per colour, so any renderer for the
        // orange, red or black sets that bakes a Kirishima mesh uses one of these three.
        event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_KAGUNE_L_LAYER, KaguneLModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_KAGUNE_M_LAYER, KaguneMModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_KAGUNE_S_LAYER, KaguneSModel::createBodyLayer);
        // Tsukiyama's sizes use the spiral models instead of the plain Kagune ones shared above.
        event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_L_LAYER, SpiralKaguneLModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_M_LAYER, SpiralKaguneMModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_S_LAYER, SpiralKaguneSModel::createBodyLayer);
        // Each sword piece gets its own model class, matching the three sword renderers registered
        // above.
        event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_BASE_LAYER, SwordBaseKaguneModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_MIDDLE_LAYER, SwordMiddleKaguneModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_TIP_LAYER, SwordTipKaguneModel::createBodyLayer);
        // Five ghoul locations take the wide-armed GhoulModel, and only Kirishima T, below, takes
        // the slim-armed variant. A renderer built on one of these must construct the matching
        // class, because the two meshes share part names but not arm sizes.
        event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_GHOUL_4_LAYER, GhoulModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.KANEKI_GHOUL_3_LAYER, GhoulModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.NISHIO_GHOUL_LAYER, GhoulModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_GHOUL_T_LAYER, GhoulSlimModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.KIRISHIMA_GHOUL_A_LAYER, GhoulModel::createBodyLayer);
        event.registerLayerDefinition(TokyoGhoulLayers.TSUKIYAMA_GHOUL_LAYER, GhoulModel::createBodyLayer);
        // One villager location serves all eight villager ghoul entity types registered above.
        event.registerLayerDefinition(TokyoGhoulLayers.VILLAGER_GHOUL_LAYER, VillagerGhoulModel::createBodyLayer);
    }

    /**
     * Reading INSTANCE here first loads TokyoGhoulKeyBindings, which creates all three mappings.
     * Once registered, they appear under the mod's category in the controls screen, and their
     * bindings are saved with the game options.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TokyoGhoulKeyBindings.INSTANCE.kaguneActivationKey);
        event.register(TokyoGhoulKeyBindings.INSTANCE.kaguneAccelerationKey);
        event.register(TokyoGhoulKeyBindings.INSTANCE.searchKey);
    }
}
