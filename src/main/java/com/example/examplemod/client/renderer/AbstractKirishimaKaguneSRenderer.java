/*
 * Binds the Kirishima S Kagune to a KaguneSModel baked from KIRISHIMA_KAGUNE_S_LAYER with a 0.15
 * shadow radius. Colour subclasses only override m_5478_ to pick a texture.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneSModel;
import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Renderer abstrait de base pour les Kagune S de Kirishima
 */
public abstract class AbstractKirishimaKaguneSRenderer extends AbstractKaguneRenderer<KirishimaKaguneEntity, KaguneSModel<KirishimaKaguneEntity>> {
    
    public AbstractKirishimaKaguneSRenderer(EntityRendererProvider.Context context) {
        // Each renderer instance builds its own model.
        super(context, new KaguneSModel<>(context.m_174023_(TokyoGhoulLayers.KIRISHIMA_KAGUNE_S_LAYER)), 0.15f);
    }
}
