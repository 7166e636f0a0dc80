// Stand-in for the game's enum net.minecraft.ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
    BLACK, DARK_RED, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, BOLD, ITALIC
}
