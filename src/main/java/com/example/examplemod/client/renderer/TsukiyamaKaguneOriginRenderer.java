/*
 * Renders an origin variant of the Tsukiyama kagune through AbstractKaguneRenderer. Compared with
 * the L renderer, only the texture file and the shadow value, 0.4F against 0.45F, are different.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.SpiralKaguneLModel;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// 复用 L 级别模型，但绑定 tsukiyama_kagune_origin_entity.png，阴影半径取 0.4F。
public class TsukiyamaKaguneOriginRenderer extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SpiralKaguneLModel<TsukiyamaKaguneEntity>> {
    /**
     * The model and layer are the same pair the L renderer builds, so the origin texture has to
     * fit the L model's layout.
     */
    public TsukiyamaKaguneOriginRenderer(EntityRendererProvider.Context context) {
        super(context, new SpiralKaguneLModel<>(context.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_L_LAYER)), 0.4F);
    }

    /**
     * Every entity gets the origin texture; nothing on the entity is read to pick it.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TsukiyamaKaguneEntity entity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/tsukiyama_kagune_origin_entity.png");
    }
}
