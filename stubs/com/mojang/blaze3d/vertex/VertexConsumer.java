// Stand-in for the game's interface com.mojang.blaze3d.vertex.VertexConsumer.
package com.mojang.blaze3d.vertex;

/** Takes the vertices a model emits, four to a quad. */
public interface VertexConsumer {
    void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int packedOverlay, int packedLight);
}
