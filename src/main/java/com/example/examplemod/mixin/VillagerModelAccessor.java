/*
 * Exposes VillagerModel's head part through a getter that Mixin generates, so other code can read
 * or pose it.
 */
package com.example.examplemod.mixin;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(VillagerModel.class)
public interface VillagerModelAccessor {
    @Accessor(value = "head")
    ModelPart getHead();
}
