// Stand-in for the game's interface net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType renderType);

    /** Records, instead of drawing, the vertices each render type is given; four make a quad. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, int[]> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType renderType) {
            int[] count = vertices.computeIfAbsent(renderType, type -> new int[1]);
            return (x, y, z, red, green, blue, alpha, u, v, packedOverlay, packedLight) -> count[0]++;
        }

        public Map<ResourceLocation, Integer> quadsByTexture() {
            Map<ResourceLocation, Integer> quads = new LinkedHashMap<>();
            vertices.forEach((type, count) -> quads.merge(type.texture(), count[0] / 4, Integer::sum));
            return quads;
        }
    }
}
