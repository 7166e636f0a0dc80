// Stand-in for the game's class net.minecraft.client.model.HumanoidModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/** A model with a head that follows the look angles; renders every part of its root. */
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    protected final ModelPart root;
    /** head */
    public final ModelPart f_102808_;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        this.f_102808_ = root.m_171324_("head");
    }

    public ModelPart root() {
        return root;
    }

    /**
     * Only the head turns in this stub. The game's HumanoidModel also swings the arms and legs and
     * poses crouching.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
