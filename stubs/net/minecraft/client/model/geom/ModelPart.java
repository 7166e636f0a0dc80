// Stand-in for the game's class net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A baked part: its boxes, its named children, its pivot, angles and visibility. */
public final class ModelPart {
    public float x;
    public float y;
    public float z;
    /** xRot */
    public float f_104203_;
    /** yRot */
    public float f_104204_;
    public float zRot;
    /** visible */
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public Map<String, ModelPart> children() {
        return children;
    }

    public void loadPose(PartPose pose) {
        x = pose.x();
        y = pose.y();
        z = pose.z();
        f_104203_ = pose.xRot();
        f_104204_ = pose.yRot();
        zRot = pose.zRot();
    }

    /** render: a visible part emits one quad per face of each box, then renders its children. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!f_104207_) {
            return;
        }
        poseStack.m_85836_();
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, f_104204_, f_104203_));
        for (Cube cube : cubes) {
            cube.emit(poseStack.last(), consumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /** A box: 8 corners (bit 0 x, bit 1 y, bit 2 z set for the far side) and the texture area of each face. */
    public static final class Cube {
        // down, up, west, north, east, south
        private static final int[][] FACES = {{5, 4, 0, 1}, {2, 3, 7, 6}, {0, 4, 6, 2}, {1, 0, 2, 3}, {5, 1, 3, 7}, {4, 5, 7, 6}};
        private final Vector3f[] corners = new Vector3f[8];
        private final float[][] uvs;

        /**
         * Takes no mirror flag, so no face is ever flipped, as the game's Cube can be.
         */
        public Cube(int u, int v, float x, float y, float z, float width, float height, float depth, float grow, int textureWidth, int textureHeight) {
            for (int i = 0; i < 8; i++) {
                corners[i] = new Vector3f((i & 1) == 0 ? x - grow : x + width + grow, (i & 2) == 0 ? y - grow : y + height + grow,
                        (i & 4) == 0 ? z - grow : z + depth + grow).div(16.0F);
            }
            // u0, v0, u1, v1 of each face in the usual box layout
            float[][] areas = {{u + depth, v, u + depth + width, v + depth}, {u + depth + width, v, u + depth + 2 * width, v + depth},
                    {u, v + depth, u + depth, v + depth + height}, {u + depth, v + depth, u + depth + width, v + depth + height},
                    {u + depth + width, v + depth, u + 2 * depth + width, v + depth + height}, {u + 2 * depth + width, v + depth, u + 2 * depth + 2 * width, v + depth + height}};
            for (float[] area : areas) {
                area[0] /= textureWidth;
                area[2] /= textureWidth;
                area[1] /= textureHeight;
                area[3] /= textureHeight;
            }
            uvs = areas;
        }

        /**
         * Emits no normal per vertex, where the game's Cube gives each face a normal turned by the
         * pose's normal matrix.
         */
        void emit(Matrix4f pose, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            for (int f = 0; f < 6; f++) {
                float[] uv = uvs[f];
                for (int k = 0; k < 4; k++) {
                    Vector3f p = pose.transformPosition(corners[FACES[f][k]], new Vector3f());
                    consumer.vertex(p.x, p.y, p.z, red, green, blue, alpha, k == 0 || k == 3 ? uv[2] : uv[0], k < 2 ? uv[1] : uv[3], packedOverlay, packedLight);
                }
            }
        }
    }
}
