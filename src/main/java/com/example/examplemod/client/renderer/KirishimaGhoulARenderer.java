/*
 * Draws KirishimaGhoulAEntity through HumanoidMobRenderer, with a GhoulModel from
 * KIRISHIMA_GHOUL_A_LAYER and a 0.5 shadow radius. The T-type renderer differs mainly by using
 * GhoulSlimModel.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.GhoulModel;
import com.example.examplemod.entity.ghoul.KirishimaGhoulAEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Renderer pour les entités de Ghoul de Kirishima Type A
 */
public class KirishimaGhoulARenderer extends HumanoidMobRenderer<KirishimaGhoulAEntity, GhoulModel<KirishimaGhoulAEntity>> {
    public KirishimaGhoulARenderer(EntityRendererProvider.Context context) {
        super(context, new GhoulModel<>(context.m_174023_(TokyoGhoulLayers.KIRISHIMA_GHOUL_A_LAYER)), 0.5F);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull KirishimaGhoulAEntity entity) {
        // The texture is fixed for every entity of this type, since the entity argument is not
        // read. A new ResourceLocation is built on each call.
        return new ResourceLocation("tokyoghoulmod", "textures/entity/kirishima_ghoul_a_entity.png");
    }
}
