// Stand-in for the game's interface net.minecraft.network.syncher.EntityDataSerializer.
package net.minecraft.network.syncher;

/** The kind of a synced value (named by its type). */
public record EntityDataSerializer<T>(String name) {
}
