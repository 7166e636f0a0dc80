// Stand-in for the game's class com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of transforms; rendering reads the top one. */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    /** pushPose */
    public void m_85836_() {
        poses.push(new Matrix4f(poses.peek()));
    }

    /** popPose */
    public void m_85849_() {
        poses.pop();
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    public void translate(float x, float y, float z) {
        poses.peek().translate(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        poses.peek().rotate(rotation);
    }

    /**
     * This stub returns the bare matrix, unlike the game, which returns a Pose that also carries a
     * normal matrix.
     */
    public Matrix4f last() {
        return poses.peek();
    }

    public boolean clear() {
        return poses.size() == 1;
    }
}
