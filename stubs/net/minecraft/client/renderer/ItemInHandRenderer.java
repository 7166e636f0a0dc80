// Stand-in for the game's class net.minecraft.client.renderer.ItemInHandRenderer (held items are not drawn here).
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
