/*
 * Builds and draws a one-cube entity model: createBodyLayer lays out the mesh, the constructor
 * keeps the baked root's single part, and the two overrides turn that part by the head angles and
 * then draw it.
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

/**
 * One plain box in the part "bone", 8 pixels a side: the 0.5 of the Tsukiyama S entity.
 */
public class SpiralKaguneSModel<T extends Entity> extends EntityModel<T> {
	private final ModelPart bone;
	public SpiralKaguneSModel(ModelPart root) {
		// The name must match the child added in createBodyLayer, "bone".
		this.bone = root.m_171324_("bone");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot is 4 down and the box spans -4 to 4 around it, so the cube fills 0 to 8.
		// Because the cube is centred on its pivot, the z half-turn only turns its faces over and
		// leaves its volume where it was.
		partdefinition.m_171599_("bone", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.0F, 0.0F, 0.0F, 0.0F, -3.1416F));
		// Box UV at 0,0 uses 2 × (8 + 8) = 32 by 16 pixels of the 64 by 64 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Degrees to radians, with pitch negated: a head yaw of -30 gives -0.524.
		this.bone.f_104203_ = -headPitch * 0.017453292F;
		this.bone.f_104204_ = netHeadYaw * 0.017453292F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
