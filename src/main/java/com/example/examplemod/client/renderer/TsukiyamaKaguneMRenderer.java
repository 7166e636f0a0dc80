/*
 * Renders the Tsukiyama kagune at M size by giving AbstractKaguneRenderer a spiral M model and an
 * M-specific texture, unlike the Nishio set, whose sizes share one texture.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.SpiralKaguneMModel;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// 绑定 M 模型与 tsukiyama_kagune_m_entity.png，阴影半径取 0.4F。
public class TsukiyamaKaguneMRenderer extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SpiralKaguneMModel<TsukiyamaKaguneEntity>> {
    /**
     * Reads TSUKIYAMA_KAGUNE_M_LAYER; the 0.4F value falls between the S renderer's 0.35F and the
     * L renderer's 0.45F.
     */
    public TsukiyamaKaguneMRenderer(EntityRendererProvider.Context context) {
        super(context, new SpiralKaguneMModel<>(context.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_M_LAYER)), 0.4F);
    }

    /**
     * Returns a fixed path whatever the entity, so the texture is chosen by which renderer is
     * used, not by entity state.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TsukiyamaKaguneEntity entity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/tsukiyama_kagune_m_entity.png");
    }
}
