/*
 * Accessor interface that exposes HumanoidModel's head ModelPart to code that casts a model to it.
 */
package com.example.examplemod.mixin;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(HumanoidModel.class)
public interface HumanoidModelAccessor {

    @Accessor("head")
    ModelPart getHead();
}
