/*
 * Invoker interface that exposes DamageSources' source method, so a DamageSource can be built from
 * a damage type key by casting a DamageSources to this interface.
 */
package com.example.examplemod.mixin;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(DamageSources.class)
public interface DamageSourcesInvoker {
    /**
     * The entity argument may be null, as the annotation allows.
     */
    @Invoker("source")
    DamageSource invokeSource(ResourceKey<DamageType> damageTypeKey, @Nullable Entity entity);
}
