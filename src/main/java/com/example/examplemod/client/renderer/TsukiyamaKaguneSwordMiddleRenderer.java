/*
 * Binds SwordMiddleKaguneModel and a sword-middle texture to TsukiyamaKaguneEntity, leaving all
 * drawing to AbstractKaguneRenderer. It has the same form as the sword base and tip renderers, and
 * only the model, layer and texture differ.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.SwordMiddleKaguneModel;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneSwordMiddleRenderer extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SwordMiddleKaguneModel<TsukiyamaKaguneEntity>> {
    /**
     * Reads TSUKIYAMA_KAGUNE_SWORD_MIDDLE_LAYER for the model and passes 0.45F, the value shared
     * by all three sword renderers.
     */
    public TsukiyamaKaguneSwordMiddleRenderer(EntityRendererProvider.Context context) {
        super(context, new SwordMiddleKaguneModel<>(context.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_MIDDLE_LAYER)), 0.45F);
    }

    /**
     * Ignores the entity and returns the sword-middle texture path.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TsukiyamaKaguneEntity entity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/tsukiyama_kagune_sword_middle_entity.png");
    }
}
