package com.example.examplemod.client.model;

import com.example.examplemod.entity.ghoul.villager.AbstractVillagerGhoulEntity;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public class VillagerGhoulModel<T extends AbstractVillagerGhoulEntity> extends VillagerModel<T> {

    public VillagerGhoulModel(ModelPart pRoot) {
        super(pRoot);
    }

    /**
     * Villager mesh on a 64 by 64 texture, so villager-layout skins and the profession layer line
     * up; the head adds "kakugan", a strip over the eyes that GhoulEffectEvent shows or hides.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = VillagerModel.m_171052_();
        meshdefinition.m_171576_().m_171597_("head").m_171599_("kakugan", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -5.0F, -4.1F, 6.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
}
