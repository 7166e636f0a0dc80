/*
 * Draws KirishimaGhoulTEntity through HumanoidMobRenderer, with a GhoulSlimModel from
 * KIRISHIMA_GHOUL_T_LAYER and a 0.5 shadow radius. The A-type renderer uses the wider GhoulModel
 * instead.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.GhoulSlimModel;
import com.example.examplemod.entity.ghoul.KirishimaGhoulTEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Renderer pour les entités de Ghoul de Kirishima Type T
 */
public class KirishimaGhoulTRenderer extends HumanoidMobRenderer<KirishimaGhoulTEntity, GhoulSlimModel<KirishimaGhoulTEntity>> {
    public KirishimaGhoulTRenderer(EntityRendererProvider.Context context) {
        super(context, new GhoulSlimModel<>(context.m_174023_(TokyoGhoulLayers.KIRISHIMA_GHOUL_T_LAYER)), 0.5F);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull KirishimaGhoulTEntity entity) {
        // The texture is fixed for every entity of this type, since the entity argument is not
        // read. A new ResourceLocation is built on each call.
        return new ResourceLocation("tokyoghoulmod", "textures/entity/kirishima_ghoul_t_entity.png");
    }
}
