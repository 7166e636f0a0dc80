/*
 * Renders the Tsukiyama kagune at S size by pairing a spiral S model with an S-only texture for
 * AbstractKaguneRenderer to draw.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.SpiralKaguneSModel;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// 绑定 SpiralKaguneSModel 与 tsukiyama_kagune_s_entity.png，阴影半径为 0.35F。
public class TsukiyamaKaguneSRenderer extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SpiralKaguneSModel<TsukiyamaKaguneEntity>> {
    /**
     * Builds the model from TSUKIYAMA_KAGUNE_S_LAYER; 0.35F is the lowest value among the spiral
     * Tsukiyama renderers, below M at 0.4F and L at 0.45F.
     */
    public TsukiyamaKaguneSRenderer(EntityRendererProvider.Context context) {
        super(context, new SpiralKaguneSModel<>(context.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_S_LAYER)), 0.35F);
    }

    /**
     * Returns one fixed texture path for every entity handled by this renderer.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TsukiyamaKaguneEntity entity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/tsukiyama_kagune_s_entity.png");
    }
}
