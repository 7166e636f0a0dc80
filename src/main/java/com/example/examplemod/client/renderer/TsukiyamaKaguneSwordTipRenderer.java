/*
 * Binds SwordTipKaguneModel and a sword-tip texture to TsukiyamaKaguneEntity for
 * AbstractKaguneRenderer. It matches the base and middle sword renderers except for model, layer
 * and texture.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.SwordTipKaguneModel;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TsukiyamaKaguneSwordTipRenderer extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SwordTipKaguneModel<TsukiyamaKaguneEntity>> {
    /**
     * Builds the tip model from TSUKIYAMA_KAGUNE_SWORD_TIP_LAYER and passes the same 0.45F used by
     * the other sword pieces.
     */
    public TsukiyamaKaguneSwordTipRenderer(EntityRendererProvider.Context context) {
        super(context, new SwordTipKaguneModel<>(context.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_SWORD_TIP_LAYER)), 0.45F);
    }

    /**
     * Every entity drawn here gets the sword-tip texture path.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TsukiyamaKaguneEntity entity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/tsukiyama_kagune_sword_tip_entity.png");
    }
}
