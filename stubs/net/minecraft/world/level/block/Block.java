// Stand-in for the game's class net.minecraft.world.level.block.Block (skeleton; the core stand-in fills it).
package net.minecraft.world.level.block;

public class Block {
}
