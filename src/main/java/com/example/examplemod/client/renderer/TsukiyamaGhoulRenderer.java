/*
 * Draws the Tsukiyama ghoul as a humanoid mob. HumanoidMobRenderer handles posing and its own
 * standard layers, and this class only supplies a GhoulModel built from the Tsukiyama layer plus a
 * fixed texture path.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.GhoulModel;
import com.example.examplemod.entity.ghoul.TsukiyamaGhoulEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * 绘制月山血族人形外观。
 * 以 GhoulModel 渲染月山血族，并应用其专属纹理；阴影半径为 0.5。
 * 纹理资源存在于 textures/entity 目录。
 */
public class TsukiyamaGhoulRenderer extends HumanoidMobRenderer<TsukiyamaGhoulEntity, GhoulModel<TsukiyamaGhoulEntity>> {
    /**
     * Uses the HumanoidMobRenderer constructor that takes a model and a shadow radius, so the
     * superclass attaches its usual humanoid layers and none are added here.
     */
    public TsukiyamaGhoulRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new GhoulModel<>(pContext.m_174023_(TokyoGhoulLayers.TSUKIYAMA_GHOUL_LAYER)), 0.5F); // 构建层与模型并设定阴影
    }

    /**
     * The same path comes back for every entity, so all Tsukiyama ghouls look alike apart from
     * pose and held items.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(TsukiyamaGhoulEntity pEntity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/tsukiyama_ghoul_entity.png"); // 月山血族专属纹理
    }
}
