/*
 * Draws Kaneki's M-size Kagune through AbstractKaguneRenderer. It supplies a KaguneMModel from
 * KANEKI_KAGUNE_M_LAYER, a 0.2 shadow radius and a single texture.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneMModel;
import com.example.examplemod.entity.kagune.KanekiKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Renderer pour les entités de Kagune M de Kaneki
 */
public class KanekiKaguneMRenderer extends AbstractKaguneRenderer<KanekiKaguneEntity, KaguneMModel<KanekiKaguneEntity>> {
    
    public KanekiKaguneMRenderer(EntityRendererProvider.Context context) {
        super(context, new KaguneMModel<>(context.m_174023_(TokyoGhoulLayers.KANEKI_KAGUNE_M_LAYER)), 0.2f);
    }
    
    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull KanekiKaguneEntity kanekiKagune) {
        // The L and S renderers return this same path. The three sizes therefore differ only in
        // model layer and shadow radius (0.25, 0.2, 0.15).
        return new ResourceLocation("tokyoghoulmod", "textures/entity/kaneki_kagune_entity.png");
    }
}
