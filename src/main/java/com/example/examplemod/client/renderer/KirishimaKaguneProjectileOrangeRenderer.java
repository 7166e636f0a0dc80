/*
 * Draws KirishimaKaguneProjectile with the stock ArrowRenderer, including its shape and drawing
 * steps. Only the texture is overridden, here to the orange projectile image.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.kagune.projectile.KirishimaKaguneProjectile;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Renderer pour les projectiles de Kagune oranges de Kirishima
 */
public class KirishimaKaguneProjectileOrangeRenderer extends ArrowRenderer<KirishimaKaguneProjectile> {
    
    public KirishimaKaguneProjectileOrangeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
    
    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull KirishimaKaguneProjectile projectile) {
        // The red projectile renderer handles the same entity type and differs only in this path.
        // The projectile argument is not read, so every projectile drawn by this renderer looks
        // the same.
        return new ResourceLocation("tokyoghoulmod", "textures/entity/kirishima_kagune_projectile_orange.png");
    }
}
