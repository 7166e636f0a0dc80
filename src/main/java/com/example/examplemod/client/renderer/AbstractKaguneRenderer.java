/*
 * Base renderer for Kagune entities. A subclass supplies one model and a shadow radius. m_7392_
 * passes the entity's yaw and pitch into that model and draws it with the texture the subclass
 * returns from m_5478_. It then calls the parent's m_7392_ with the same arguments.
 */
package com.example.examplemod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

/**
 * Renderer de base pour toutes les entités Kagune
 * Gère le rendu commun des types de Kagune
 */
@OnlyIn(Dist.CLIENT)
public abstract class AbstractKaguneRenderer<T extends Entity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    
    /**
     * One instance per renderer, set in the constructor and reused for every entity this renderer
     * draws.
     */
    protected M model;
    
    protected AbstractKaguneRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.f_114477_ = shadowRadius;
    }
    
    @Override
    @NotNull
    public M m_7200_() {
        return this.model;
    }
    
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // When m_20145_ is true, nothing is drawn, and the parent's m_7392_ is skipped as well.
        if (entity.m_20145_()) {
            return;
        }
        
        poseStack.m_85836_();
        
        // Rotation basée sur la direction de regard de l'entité
        float yaw = Mth.m_14189_(partialTick, entity.f_19859_, entity.m_146908_());
        float pitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());
        
        // Runs before m_7695_ so that this entity's yaw and pitch reach the model first. The other
        // three float arguments are always zero.
        model.m_6973_(entity, 0.0F, 0.0F, 0.0F, yaw, pitch);
        
        // Échelle du Kagune
        float scale = 1.0F;
        // A scale of 1.0 leaves the size unchanged. A value of 0.5 would halve all three axes.
        poseStack.m_85841_(scale, scale, scale);
        
        // The texture comes from the subclass's m_5478_, so subclasses choose only the image and
        // this method does the drawing.
        VertexConsumer vertexconsumer = buffer.m_6299_(model.m_103119_(this.m_5478_(entity)));
        model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
