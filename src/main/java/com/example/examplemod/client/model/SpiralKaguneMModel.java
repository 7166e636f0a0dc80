/*
 * A one-part entity model: a spiral of thin boxes hung on a single bone and turned every frame to
 * follow the entity's head. createBodyLayer describes the mesh for layer baking, the constructor
 * takes the baked bone back out, m_6973_ writes head yaw and pitch into that bone, and m_7695_
 * draws it.
 */
package com.example.examplemod.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class SpiralKaguneMModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart bone;
	public SpiralKaguneMModel(ModelPart root) {
		// The name must match the child added in createBodyLayer; looking up a missing child
		// throws, so a rename must change both places.
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Each m_171514_ sets the texture offset for the box that follows, and m_171488_ adds a
		// box as origin then size. The pose lowers the pivot by 4.5 and rolls the bone by about π,
		// which flips it through the pivot: the plate spanning y -4.5 to -3.5 ends up at 3.5 to
		// 4.5, and x signs swap the same way.
		partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(24, 2).m_171488_(3.5F, -0.5F, 1.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 23).m_171488_(3.5F, -2.5F, -7.0F, 1.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 10).m_171488_(-4.5F, -2.5F, -3.0F, 1.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 28).m_171488_(2.5F, 2.5F, 0.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 22).m_171488_(2.5F, 1.5F, 0.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(19, 18).m_171488_(1.5F, 2.5F, -1.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(19, 12).m_171488_(-2.5F, 2.5F, -2.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(12, 17).m_171488_(-3.5F, 1.5F, -3.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(17, 6).m_171488_(-3.5F, -2.5F, -4.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(5, 16).m_171488_(-2.5F, -3.5F, -5.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(14, 0).m_171488_(1.5F, -3.5F, -6.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(10, 10).m_171488_(2.5F, -2.5F, -7.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 18).m_171488_(-3.5F, 2.5F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 9).m_171488_(-3.5F, -3.5F, -4.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(22, 24).m_171488_(2.5F, -3.5F, -6.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 5).m_171488_(-2.5F, 3.5F, -1.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-2.5F, -4.5F, -5.0F, 5.0F, 1.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.5F, 0.0F, 0.0F, 0.0F, -3.1416F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// 0.017453292 is π/180, so degrees become radians: a 30 degree pitch sets xRot to about
		// -0.524, and a 90 degree yaw sets yRot to about 1.571. Both values are overwritten on
		// each call, never accumulated.
		this.bone.f_104203_ = -headPitch * 0.017453292F;
		this.bone.f_104204_ = netHeadYaw * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
