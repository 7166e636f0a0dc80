// Stand-in for the game's class net.minecraft.world.level.block.CakeBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A cake of 7 slices ("bites" 0 to 6). */
public class CakeBlock extends Block {
    public CakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /** Using the block (right click) eats a slice; the candle a cake takes is not modelled. */
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        return m_51185_(level, pos, state, player);
    }

    /** A player who can eat takes a slice (2 food, 0.1 saturation); the last slice removes the cake. */
    public static InteractionResult m_51185_(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
        if (!player.canEat(false)) return InteractionResult.PASS;
        player.m_36324_().m_38707_(2, 0.1F);
        int bites = state.getValue("bites");
        if (bites < 6) level.setBlock(pos, state.setValue("bites", bites + 1));
        else level.removeBlock(pos);
        return InteractionResult.SUCCESS;
    }
}
