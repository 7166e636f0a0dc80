// Stand-in for the game's interface net.minecraft.client.renderer.entity.EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

/** Makes the renderer of an entity type from what renderers are built with. */
@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Holds only the model set, held-item renderer and resource manager; the game's Context also
     * carries the dispatcher, the item and block renderers and the font.
     */
    class Context {
        private final EntityModelSet modelSet;
        private final ItemInHandRenderer itemInHandRenderer;
        private final ResourceManager resourceManager;

        public Context(EntityModelSet modelSet, ItemInHandRenderer itemInHandRenderer, ResourceManager resourceManager) {
            this.modelSet = modelSet;
            this.itemInHandRenderer = itemInHandRenderer;
            this.resourceManager = resourceManager;
        }

        /** bakeLayer */
        public ModelPart m_174023_(ModelLayerLocation location) {
            return modelSet.bakeLayer(location);
        }

        /** getModelSet */
        public EntityModelSet m_174027_() {
            return modelSet;
        }

        /** getItemInHandRenderer */
        public ItemInHandRenderer m_234598_() {
            return itemInHandRenderer;
        }

        /** getResourceManager */
        public ResourceManager m_174026_() {
            return resourceManager;
        }
    }
}
