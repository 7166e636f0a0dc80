/*
 * Renders the Tsukiyama kagune at L size through AbstractKaguneRenderer. It supplies a spiral L
 * model and an L-only texture, and the M, S and origin renderers follow the same shape with their
 * own model, layer, texture and shadow value.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.SpiralKaguneLModel;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// 绑定 SpiralKaguneLModel 与 tsukiyama_kagune_l_entity.png，设置阴影 0.45。
public class TsukiyamaKaguneLRenderer extends AbstractKaguneRenderer<TsukiyamaKaguneEntity, SpiralKaguneLModel<TsukiyamaKaguneEntity>> {
    /**
     * TSUKIYAMA_KAGUNE_L_LAYER is also what the origin renderer reads, so changing this layer's
     * definition changes both renderers.
     */
    public TsukiyamaKaguneLRenderer(EntityRendererProvider.Context context) {
        super(context, new SpiralKaguneLModel<>(context.m_174023_(TokyoGhoulLayers.TSUKIYAMA_KAGUNE_L_LAYER)), 0.45F);
    }

    /**
     * The entity is not consulted; every entity drawn by this renderer gets the L texture.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull TsukiyamaKaguneEntity entity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/tsukiyama_kagune_l_entity.png");
    }
}
