// Stand-in for the game's class net.minecraft.client.model.VillagerModel.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/** The villager's boxes on a 64 by 64 texture; the head follows the look angles. */
public class VillagerModel<T extends Entity> extends EntityModel<T> {
    private final ModelPart root;
    /** head */
    private final ModelPart f_104036_;

    public VillagerModel(ModelPart root) {
        this.root = root;
        this.f_104036_ = root.m_171324_("head");
    }

    /** createBodyModel */
    public static MeshDefinition m_171052_() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        PartPose zero = PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        CubeDeformation none = new CubeDeformation(0.0F);
        PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, -10, -4, 8, 10, 8, none), zero);
        // This stub adds no hat_rim under the hat, unlike the game's villager mesh.
        head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4, -10, -4, 8, 10, 8, new CubeDeformation(0.51F)), zero);
        head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-1, -1, -6, 2, 4, 2, none), PartPose.m_171423_(0, -2, 0, 0, 0, 0));
        PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 20).m_171488_(-4, 0, -3, 8, 12, 6, none), zero);
        body.m_171599_("jacket", CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-4, 0, -3, 8, 20, 6, new CubeDeformation(0.5F)), zero);
        root.m_171599_("arms", CubeListBuilder.m_171558_().m_171514_(44, 22).m_171488_(-8, -2, -2, 4, 8, 4, none)
                .m_171514_(44, 22).m_171488_(4, -2, -2, 4, 8, 4, none).m_171514_(40, 38).m_171488_(-4, 2, -2, 8, 4, 4, none), PartPose.m_171423_(0, 3, -1, -0.75F, 0, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2, 0, -2, 4, 12, 4, none), PartPose.m_171423_(-2, 12, 0, 0, 0, 0));
        // The game's left leg is mirrored on the texture, and this one is not.
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171488_(-2, 0, -2, 4, 12, 4, none), PartPose.m_171423_(2, 12, 0, 0, 0, 0));
        return mesh;
    }

    public ModelPart root() {
        return root;
    }

    /**
     * Only the head turns in this stub. The game's VillagerModel also swings the legs and shakes
     * the head of an unhappy villager.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_104036_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        f_104036_.f_104203_ = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
