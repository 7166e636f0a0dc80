// Stand-in for the game's class net.minecraft.client.renderer.entity.ArrowRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** An arrow: a square back drawn from both sides and four planes along its shaft, turned to its flight. */
public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Uses only the current yaw and pitch; the game's renderer interpolates them by
        // partialTick, adds a shake after a hit, rolls the arrow 45 degrees about X and shifts it
        // by -4 before drawing.
        poseStack.mulPose(new Quaternionf().rotationYXZ((entity.m_146908_() - 90.0F) * ((float) Math.PI / 180F), 0.0F, entity.m_146909_() * ((float) Math.PI / 180F)));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        VertexConsumer consumer = buffer.m_6299_(RenderType.entityCutoutNoCull(m_5478_(entity)));
        quad(poseStack.last(), consumer, packedLight, new float[] {-7, -2, -2, -7, -2, 2, -7, 2, 2, -7, 2, -2}, 0.0F, 0.15625F, 0.15625F, 0.3125F);
        quad(poseStack.last(), consumer, packedLight, new float[] {-7, 2, -2, -7, 2, 2, -7, -2, 2, -7, -2, -2}, 0.0F, 0.15625F, 0.15625F, 0.3125F);
        for (int i = 0; i < 4; i++) {
            poseStack.mulPose(new Quaternionf().rotationX((float) Math.PI / 2F));
            quad(poseStack.last(), consumer, packedLight, new float[] {-8, -2, 0, 8, -2, 0, 8, 2, 0, -8, 2, 0}, 0.0F, 0.0F, 0.5F, 0.15625F);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static void quad(Matrix4f pose, VertexConsumer consumer, int packedLight, float[] corners, float u0, float v0, float u1, float v1) {
        for (int k = 0; k < 4; k++) {
            Vector3f p = pose.transformPosition(corners[3 * k], corners[3 * k + 1], corners[3 * k + 2], new Vector3f());
            consumer.vertex(p.x, p.y, p.z, 1.0F, 1.0F, 1.0F, 1.0F, k == 1 || k == 2 ? u1 : u0, k < 2 ? v0 : v1, OverlayTexture.f_118083_, packedLight);
        }
    }
}
