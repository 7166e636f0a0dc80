// Stand-in for the game's class net.minecraft.client.renderer.entity.EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/** Holds a renderer for each entity type and renders an entity into a recording buffer. */
public class EntityRenderDispatcher {
    private static final int FULL_BRIGHT = 0xF000F0;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final PlayerRenderer playerRenderer;
    private final ResourceManager resourceManager;

    /** What one render drew: quads per texture, and the model parts left hidden (paths like head/kakugan). */
    public record Rendered(String renderer, ResourceLocation texture, boolean textureExists, Map<ResourceLocation, Integer> quads, List<String> hiddenParts) {
        public int totalQuads() {
            return quads.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    /**
     * As the game's resource reload does: the game's own player layer, then the layer definitions
     * and the renderers posted on the mod bus; every renderer is built at once, baking its layers.
     */
    public EntityRenderDispatcher(IEventBus modBus, ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
        // Only the player's layer is registered here, where the game registers a definition for
        // every one of its own layers.
        roots.put(PlayerRenderer.PLAYER, LayerDefinition.m_171565_(PlayerModel.m_170825_(new CubeDeformation(0.0F), false), 64, 64));
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        layers.definitions().forEach((location, definition) -> {
            if (roots.putIfAbsent(location, definition.get()) != null) {
                throw new IllegalStateException("Duplicate layer definition " + location);
            }
        });
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(roots), new ItemInHandRenderer(), resourceManager);
        playerRenderer = new PlayerRenderer(context);
        EntityRenderersEvent.RegisterRenderers providers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(providers);
        providers.providers().forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    /** The player's renderer for client players, else the one of the entity's type (null when none). */
    public EntityRenderer<?> getRenderer(Entity entity) {
        // The game's dispatcher chooses between a wide-arm and a slim-arm player renderer by the
        // player's skin model; this stub holds only the wide-arm one.
        return entity instanceof AbstractClientPlayer ? playerRenderer : renderers.get(entity.m_6095_());
    }

    @SuppressWarnings("unchecked")
    public Rendered render(Entity entity) {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) getRenderer(entity);
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + entity.m_6095_());
        }
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        PoseStack poseStack = new PoseStack();
        renderer.m_7392_(entity, entity.m_146908_(), 1.0F, poseStack, buffer, FULL_BRIGHT);
        if (!poseStack.clear()) {
            throw new IllegalStateException("Pose stack not cleared by " + renderer.getClass().getSimpleName());
        }
        List<String> hidden = new ArrayList<>();
        EntityModel<?> model = renderer instanceof RenderLayerParent<?, ?> parent ? parent.m_7200_() : null;
        ModelPart root = model instanceof HumanoidModel<?> humanoid ? humanoid.root() : model instanceof VillagerModel<?> villager ? villager.root() : null;
        if (root != null) {
            collectHidden(root, "", hidden);
        }
        ResourceLocation texture = renderer.m_5478_(entity);
        return new Rendered(renderer.getClass().getSimpleName(), texture, resourceManager.getResource(texture).isPresent(), buffer.quadsByTexture(), hidden);
    }

    private static void collectHidden(ModelPart part, String path, List<String> hidden) {
        part.children().forEach((name, child) -> {
            if (!child.f_104207_) {
                hidden.add(path + name);
            } else {
                collectHidden(child, path + name + "/", hidden);
            }
        });
    }
}
