// Stand-in for the game's class net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The default state holds no property values; the game builds states from each block's declared
 * properties.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this, Map.of());
    private String name = "block";

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() { return defaultState; }

    /** There are no block items in the stand-in. */
    @Override public Item asItem() { return Items.f_41852_; }

    Block named(String name) {
        this.name = name;
        return this;
    }

    @Override public String toString() { return "Block{" + name + "}"; }
}
