/*
 * Renders the Nishio kagune at its LL size by handing AbstractKaguneRenderer an LL model and a
 * texture path; the drawing itself happens in the superclass, and this class only chooses the
 * model, its layer and the 0.3F value.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneLLModel;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// 定义 LL 尺寸渲染器与纹理。
// 使用 LL 模型并设置 shadowRadius=0.3；返回纹理路径。
// 保持和其他尺寸相同的结构，差异体现在模型与阴影大小。
public class NishioKaguneLLRenderer extends AbstractKaguneRenderer<NishioKaguneEntity, KaguneLLModel<NishioKaguneEntity>> {
    /**
     * The model reads NISHIO_KAGUNE_LL_LAYER through the context, so the layer constant and the
     * model class have to match in size.
     */
    public NishioKaguneLLRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new KaguneLLModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_KAGUNE_LL_LAYER)), 0.3F);
    }

    /**
     * The entity is not read, so every Nishio kagune drawn here gets the same texture that the L,
     * M and S renderers also return.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(NishioKaguneEntity pEntity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/nishio_kagune_entity.png");
    }
}
