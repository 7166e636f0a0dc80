/*
 * Binds the M-size Nishio kagune model and the shared Nishio texture for AbstractKaguneRenderer,
 * which does the drawing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneMModel;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// 定义 M 尺寸渲染器与纹理。
// 使用 M 模型与 shadowRadius=0.2；返回纹理路径。
public class NishioKaguneMRenderer extends AbstractKaguneRenderer<NishioKaguneEntity, KaguneMModel<NishioKaguneEntity>> {
    /**
     * The shadow value rises with size across the Nishio renderers, and 0.2F sits between S at
     * 0.15F and L at 0.25F; the model is built from NISHIO_KAGUNE_M_LAYER.
     */
    public NishioKaguneMRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new KaguneMModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_KAGUNE_M_LAYER)), 0.2F);
    }

    /**
     * Gives every entity the same texture path, shared with the other three Nishio sizes, so only
     * the model's shape shows the size.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(NishioKaguneEntity pEntity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/nishio_kagune_entity.png");
    }
}
