/*
 * Supplies AbstractKaguneRenderer with the L-size Nishio kagune model and the shared Nishio
 * texture. Only the model class, its layer and the 0.25F value passed up differ from the other
 * Nishio sizes.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.KaguneLModel;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

// 定义 L 尺寸渲染器与纹理。
// 使用 L 模型与 shadowRadius=0.25；返回对应纹理路径。
// 渲染器职责单一，仅绑定模型与纹理。
public class NishioKaguneLRenderer extends AbstractKaguneRenderer<NishioKaguneEntity, KaguneLModel<NishioKaguneEntity>> {
    /**
     * Builds KaguneLModel from NISHIO_KAGUNE_L_LAYER, so changing the size means changing both the
     * layer constant and the model class.
     */
    public NishioKaguneLRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new KaguneLModel<>(pContext.m_174023_(TokyoGhoulLayers.NISHIO_KAGUNE_L_LAYER)), 0.25F);
    }

    /**
     * Returns one fixed path whatever the entity, the same file the LL, M and S renderers use.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(NishioKaguneEntity pEntity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/nishio_kagune_entity.png");
    }
}
