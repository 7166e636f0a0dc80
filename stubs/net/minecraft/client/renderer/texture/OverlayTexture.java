// Stand-in for the game's class net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY: no hurt tint, no white flash (u 0, v 10). */
    public static final int f_118083_ = 10 << 16;
}
