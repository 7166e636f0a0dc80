// Stand-in for the game's interface net.minecraft.commands.CommandSource.
package net.minecraft.commands;

public interface CommandSource {
}
