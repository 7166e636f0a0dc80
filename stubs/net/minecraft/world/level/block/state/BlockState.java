// Stand-in for the game's class net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with its property values (such as a cake's bites). */
public class BlockState {
    private final Block block;
    private final Map<String, Integer> values;

    public BlockState(Block block, Map<String, Integer> values) {
        this.block = block;
        this.values = new TreeMap<>(values);
    }

    public boolean m_60795_() { return block == Blocks.AIR; }

    public boolean m_60713_(Block other) { return block == other; }

    public VoxelShape m_60812_(LevelAccessor level, BlockPos pos) { return block.getCollisionShape(this, level, pos); }

    /**
     * An unset or unknown property reads 0; the game's getValue throws for a property the state
     * does not have.
     */
    public int getValue(String property) { return values.getOrDefault(property, 0); }

    public BlockState setValue(String property, int value) {
        Map<String, Integer> changed = new TreeMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
