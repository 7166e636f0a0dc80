/*
 * Red colouring of the Kirishima M Kagune. The model, layer and 0.2 shadow radius come from
 * AbstractKirishimaKaguneMRenderer, so only the texture is set here.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Renderer pour les Kagune M rouges de Kirishima
 */
public class KirishimaKaguneRedMRenderer extends AbstractKirishimaKaguneMRenderer {
    
    public KirishimaKaguneRedMRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
    
    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull KirishimaKaguneEntity kagune) {
        // The red L and S renderers use this same path, so only the model size tells them apart.
        return new ResourceLocation("tokyoghoulmod", "textures/entity/kirishima_kagune_red_entity.png");
    }
}
