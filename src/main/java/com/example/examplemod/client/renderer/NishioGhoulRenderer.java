/*
 * Draws NishioGhoulEntity through the stock HumanoidMobRenderer. It uses a GhoulModel baked from
 * NISHIO_GHOUL_LAYER and a 0.5 shadow radius, the same setup as the Kaneki ghoul renderers but
 * with its own layer.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.GhoulModel;
import com.example.examplemod.entity.ghoul.NishioGhoulEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class NishioGhoulRenderer extends HumanoidMobRenderer<NishioGhoulEntity, GhoulModel<NishioGhoulEntity>> {

    public NishioGhoulRenderer(EntityRendererProvider.Context context) {
        super(context,
                new GhoulModel<>(context.m_174023_(TokyoGhoulLayers.NISHIO_GHOUL_LAYER)),
                0.5F);
    }


    @Override
    @NotNull
    public ResourceLocation m_5478_(NishioGhoulEntity entity) {
        // The texture is the same for every Nishio ghoul, since the entity argument is never read.
        // A new ResourceLocation is built each time this is called.
        return new ResourceLocation("tokyoghoulmod", "textures/entity/nishio_ghoul_entity.png");
    }

}
