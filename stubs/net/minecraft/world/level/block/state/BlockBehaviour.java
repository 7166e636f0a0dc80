// Stand-in for the game's class net.minecraft.world.level.block.state.BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Properties keep only collision; the game's strength, sound, light and other settings are not
 * held.
 */
public abstract class BlockBehaviour {
    protected final boolean hasCollision;

    protected BlockBehaviour(Properties properties) {
        this.hasCollision = properties.hasCollision;
    }

    /** A full cube for solid blocks, nothing for the others. */
    public VoxelShape getCollisionShape(BlockState state, LevelAccessor level, BlockPos pos) { return hasCollision ? Shapes.block() : Shapes.empty(); }

    public static class Properties {
        private boolean hasCollision = true;

        public static Properties of() { return new Properties(); }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }
    }
}
