/*
 * Mixin into CakeBlock's static eat method that first checks TokyoGhoulUtils.hasGhoulEffect on the
 * eating player and, if it holds, passes -2 and -0.1f to m_38707_ on the player's m_36324_().
 */
package com.example.examplemod.mixin;

import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CakeBlock.class)
public abstract class CakeBlockMixin extends Block {

    public CakeBlockMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The hook is at HEAD, so these values are applied before any of eat's own code runs.
     */
    @Inject(method = "eat", at = @At("HEAD"))
    private static void eatMixin(LevelAccessor level, BlockPos pos, BlockState state, Player player, CallbackInfoReturnable<InteractionResult> cir) {
        // Nothing is cancelled and no return value is set, so the original eat still runs
        // afterwards, for ghouls too; players without the effect see no change.
        if (TokyoGhoulUtils.hasGhoulEffect(player)) player.m_36324_().m_38707_(-2, -0.1f);
    }
}
