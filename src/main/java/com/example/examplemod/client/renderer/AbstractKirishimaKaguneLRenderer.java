/*
 * Binds the Kirishima L Kagune to a KaguneLModel baked from KIRISHIMA_KAGUNE_L_LAYER with a 0.25
 * shadow radius. Colour subclasses only override m_5478_ to pick a texture.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneLModel;
import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer abstrait de base pour les Kagune L de Kirishima
 */
public abstract class AbstractKirishimaKaguneLRenderer extends AbstractKaguneRenderer<KirishimaKaguneEntity, KaguneLModel<KirishimaKaguneEntity>> {
    
    public AbstractKirishimaKaguneLRenderer(EntityRendererProvider.Context context) {
        // Each renderer instance builds its own model.
        super(context, new KaguneLModel<>(context.m_174023_(TokyoGhoulLayers.KIRISHIMA_KAGUNE_L_LAYER)), 0.25f);
    }
}
