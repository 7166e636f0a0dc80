/*
 * Binds the Kirishima M Kagune to a KaguneMModel baked from KIRISHIMA_KAGUNE_M_LAYER with a 0.2
 * shadow radius. Colour subclasses only override m_5478_ to pick a texture.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneMModel;
import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer abstrait de base pour les Kagune M de Kirishima
 */
public abstract class AbstractKirishimaKaguneMRenderer extends AbstractKaguneRenderer<KirishimaKaguneEntity, KaguneMModel<KirishimaKaguneEntity>> {
    
    public AbstractKirishimaKaguneMRenderer(EntityRendererProvider.Context context) {
        // Each renderer instance builds its own model.
        super(context, new KaguneMModel<>(context.m_174023_(TokyoGhoulLayers.KIRISHIMA_KAGUNE_M_LAYER)), 0.2f);
    }
}
