/*
 * Player-shaped model with wide arms for ghoul entities. The constructor and createBodyLayer both
 * pass slim false, and they must agree so that held-item placement matches the arm width in the
 * baked 64 by 64 mesh.
 */
package com.example.examplemod.client.model;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class GhoulModel<T extends AbstractGhoulEntity> extends PlayerModel<T> {

    public GhoulModel(ModelPart pRoot) {
        super(pRoot, /* slim */ false);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(PlayerModel.m_170825_(new CubeDeformation(0.0F), /* slim */ false), 64, 64);
    }
}
