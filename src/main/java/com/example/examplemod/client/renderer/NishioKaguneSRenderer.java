/*
 * Supplies AbstractKaguneRenderer with the smallest Nishio kagune model and the shared texture;
 * the rendering logic lives entirely in the superclass.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneSModel;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// 定义 S 尺寸渲染器与纹理。
// 使用 S 模型与 shadowRadius=0.15；返回纹理路径。
// 渲染器只负责绑定资源与模型。
public class NishioKaguneSRenderer extends AbstractKaguneRenderer<NishioKaguneEntity, KaguneSModel<NishioKaguneEntity>> {
    /**
     * 0.15F is the lowest value in the Nishio set, which runs 0.15, 0.2, 0.25 and 0.3 from S to
     * LL; the model is built from NISHIO_KAGUNE_S_LAYER.
     */
    public NishioKaguneSRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new KaguneSModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_KAGUNE_S_LAYER)), 0.15F);
    }

    /**
     * Ignores the entity and returns the one path all Nishio size renderers share.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(NishioKaguneEntity pEntity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/nishio_kagune_entity.png");
    }
}
