/*
 * Draws the villager ghoul with a villager-shaped model and then three extra layers over it: a
 * head item, the villager profession overlay and an item held in crossed arms. MobRenderer draws
 * the base model with the fixed texture first, then each layer in the order it was added.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.client.layer.TokyoGhoulLayers;
import com.example.examplemod.client.model.VillagerGhoulModel;
import com.example.examplemod.entity.ghoul.villager.AbstractVillagerGhoulEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.VillagerProfessionLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * 渲染为村民外观的血族，并挂载头部饰品、村民职业与交叉手臂持物层。
 * 贴图位于 textures/entity/villager_ghoul.png。
 */
public class VillagerGhoulRenderer extends MobRenderer<AbstractVillagerGhoulEntity, VillagerGhoulModel<AbstractVillagerGhoulEntity>> {
    /**
     * 0.5F is the shadow radius MobRenderer takes; unlike HumanoidMobRenderer, MobRenderer adds no
     * layers of its own, so every overlay has to be attached here.
     */
    public VillagerGhoulRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerGhoulModel<>(context.m_174023_(TokyoGhoulLayers.VILLAGER_GHOUL_LAYER)), 0.5F);
        // The layers draw in this order, so the crossed-arms item draws last, over the profession
        // overlay. These layer types put bounds on the entity and model types, so the class's
        // generic arguments must keep meeting them.
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
        // "villager" is the texture folder name the profession layer builds its type and
        // profession texture paths under.
        this.m_115326_(new VillagerProfessionLayer<>(this, context.m_174026_(), "villager"));
        this.m_115326_(new CrossedArmsItemLayer<>(this, context.m_234598_()));
    }

    /**
     * The base texture is fixed for every entity; type and profession differences come only from
     * the profession layer.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull AbstractVillagerGhoulEntity pEntity) {
        return new ResourceLocation("tokyoghoulmod", "textures/entity/villager_ghoul.png");
    }
}
