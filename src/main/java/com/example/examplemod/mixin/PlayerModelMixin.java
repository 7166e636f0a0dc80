package com.example.examplemod.mixin;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerModel.class)
public class PlayerModelMixin {

    /**
     * Every player mesh, the player's own and the ghoul models built on it, gets the head child
     * "kakugan" that GhoulEffectEvent.onPlayerRender shows or hides: a strip over the eyes, its
     * texture in the head's unused top-left corner.
     */
    @Inject(method = "createMesh", at = @At("RETURN"))
    private static void addKakugan(CubeDeformation deformation, boolean slim, CallbackInfoReturnable<MeshDefinition> cir) {
        cir.getReturnValue().m_171576_().m_171597_("head").m_171599_("kakugan", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -4.0F, -4.1F, 6.0F, 1.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
    }
}
