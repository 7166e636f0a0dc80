/*
 * Holds the mod's block DeferredRegister under the "tokyoghoulmod" namespace and declares no block
 * entries itself.
 */
package com.example.examplemod.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockInit {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tokyoghoulmod");
}
