/*
 * Draws Kaneki's L-size Kagune through AbstractKaguneRenderer. It supplies a KaguneLModel from
 * KANEKI_KAGUNE_L_LAYER, a 0.25 shadow radius and a single texture.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneLModel;
import com.example.examplemod.entity.kagune.KanekiKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Renderer pour les entités de Kagune L de Kaneki
 */
public class KanekiKaguneLRenderer extends AbstractKaguneRenderer<KanekiKaguneEntity, KaguneLModel<KanekiKaguneEntity>> {
    
    public KanekiKaguneLRenderer(EntityRendererProvider.Context context) {
        super(context, new KaguneLModel<>(context.m_174023_(TokyoGhoulLayers.KANEKI_KAGUNE_L_LAYER)), 0.25f);
    }
    
    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull KanekiKaguneEntity kanekiKagune) {
        // The M and S renderers return this same path. The three sizes therefore differ only in
        // model layer and shadow radius (0.25, 0.2, 0.15).
        return new ResourceLocation("tokyoghoulmod", "textures/entity/kaneki_kagune_entity.png");
    }
}
