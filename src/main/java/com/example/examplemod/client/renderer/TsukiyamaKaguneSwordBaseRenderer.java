/*
 * Binds SwordBaseKaguneModel, built from the sword-base layer, and a sword-base texture to
 * TsukiyamaKaguneEntity for AbstractKaguneRenderer to draw. The sword middle and tip renderers
 * repeat this pattern with their own model, layer and texture, and all three pass 0.45F to the
 * superclass.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.SwordBaseKaguneModel;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneSwordBaseRenderer extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SwordBaseKaguneModel<TsukiyamaKaguneEntity>> {
    /**
     * The model class and TSUKIYAMA_KAGUNE_SWORD_BASE_LAYER must stay paired.
     */
    public TsukiyamaKaguneSwordBaseRenderer(EntityRendererProvider.Context context) {
        super(context, new SwordBaseKaguneModel<>(context.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_BASE_LAYER)), 0.45F);
    }

    /**
     * Returns the sword-base texture path for every entity, whatever its state.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TsukiyamaKaguneEntity entity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/tsukiyama_kagune_sword_base_entity.png");
    }
}
