// Stand-in for the game's class net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;

/** Draws the parent model again in the texture of the villager's type, then of its profession unless it has none. */
public class VillagerProfessionLayer<T extends LivingEntity & VillagerDataHolder, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final String path;

    public VillagerProfessionLayer(RenderLayerParent<T, M> renderer, ResourceManager resourceManager, String path) {
        super(renderer);
        this.path = path;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_20145_()) {
            return;
        }
        VillagerData data = entity.m_7141_();
        draw(poseStack, buffer, packedLight, "type", data.m_35560_().name());
        // The game's layer skips the profession for babies, adds a level badge except for nitwits,
        // and reads hat metadata through the resource manager, which this stub ignores.
        if (data.getProfession() != VillagerProfession.f_35596_) {
            draw(poseStack, buffer, packedLight, "profession", data.getProfession().name());
        }
    }

    private void draw(PoseStack poseStack, MultiBufferSource buffer, int packedLight, String kind, String name) {
        M model = renderer.m_7200_();
        ResourceLocation texture = new ResourceLocation("minecraft", "textures/entity/" + path + "/" + kind + "/" + name + ".png");
        model.m_7695_(poseStack, buffer.m_6299_(model.m_103119_(texture)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
