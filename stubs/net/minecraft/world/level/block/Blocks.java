// Stand-in for the game's class net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Only five blocks, kept in a plain map, not the game's registry; water and lava are not liquid
 * blocks.
 */
public class Blocks {
    /** The game's blocks by path under minecraft:, for the registries. */
    public static final Map<String, Block> VANILLA = new LinkedHashMap<>();
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().noCollission()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
    public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.of().noCollission()));
    public static final Block LAVA = register("lava", new Block(BlockBehaviour.Properties.of().noCollission()));
    public static final Block CAKE = register("cake", new CakeBlock(BlockBehaviour.Properties.of()));

    private static Block register(String name, Block block) {
        VANILLA.put(name, block.named("minecraft:" + name));
        return block;
    }
}
