// Stand-in for the game's interface net.minecraft.world.entity.ReputationEventHandler.
package net.minecraft.world.entity;

public interface ReputationEventHandler {
}
