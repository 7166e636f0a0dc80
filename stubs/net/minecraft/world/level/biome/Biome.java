// Stand-in for the game's class net.minecraft.world.level.biome.Biome (known by its key only).
package net.minecraft.world.level.biome;

public class Biome {
}
