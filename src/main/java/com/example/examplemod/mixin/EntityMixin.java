package com.example.examplemod.mixin;

import net.minecraft.commands.CommandSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityMixin extends CapabilityProvider<Entity> implements Nameable, EntityAccess, CommandSource, IForgeEntity {

    @Shadow public int f_19797_;

    @Shadow public abstract void m_146915_(boolean glowing);

    protected EntityMixin(Class<Entity> baseClass) {
        super(baseClass);
    }

    /**
     * Runs after every entity's tick. Whenever f_19797_ is a multiple of 20, such as 0, 20 or 40,
     * the glowing mark (set by the kagune search) is cleared.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    public void tickMixin(CallbackInfo ci) {
        if (this.f_19797_ % 20 == 0) this.m_146915_(false); //Pesky glowing
    }
}
