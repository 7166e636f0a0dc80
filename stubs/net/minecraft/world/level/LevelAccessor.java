// Stand-in for the game's interface net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Unlike the game's interface, setBlock and removeBlock take no flags or moving argument and
 * return nothing.
 */
public interface LevelAccessor {
    BlockState m_8055_(BlockPos pos);

    void setBlock(BlockPos pos, BlockState state);

    void removeBlock(BlockPos pos);

    List<Entity> m_45933_(Entity except, AABB box);

    Difficulty m_46791_();

    DifficultyInstance m_6436_(BlockPos pos);

    Holder<Biome> m_204166_(BlockPos pos);
}
