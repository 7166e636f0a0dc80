// Stand-in for the game's class net.minecraft.world.item.Item (skeleton; the core stand-in fills it).
package net.minecraft.world.item;

public class Item {
}
