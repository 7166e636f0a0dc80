/*
 * Draws KanekiGhoul3Entity through the stock HumanoidMobRenderer. It uses a GhoulModel baked from
 * KANEKI_GHOUL_3_LAYER and a 0.5 shadow radius, so only the texture is chosen here.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.GhoulModel;
import com.example.examplemod.entity.ghoul.KanekiGhoul3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Renderer pour les entités de Ghoul de Kaneki
 */
public class KanekiGhoul3Renderer extends HumanoidMobRenderer<KanekiGhoul3Entity, GhoulModel<KanekiGhoul3Entity>> {
    public KanekiGhoul3Renderer(EntityRendererProvider.Context context) {
        super(context, new GhoulModel<>(context.m_174023_(TokyoGhoulLayers.KANEKI_GHOUL_3_LAYER)), 0.5F);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(KanekiGhoul3Entity entity) {
        // Every entity of this type gets the same texture, because the entity argument is never
        // read. A new ResourceLocation is built on each call.
        return new ResourceLocation("tokyoghoulmod", "textures/entity/kaneki_ghoul_3_entity.png");
    }
}
