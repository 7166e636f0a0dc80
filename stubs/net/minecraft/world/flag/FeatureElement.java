// Stand-in for the game's interface net.minecraft.world.flag.FeatureElement.
package net.minecraft.world.flag;

public interface FeatureElement {
}
