// Stand-in for the game's class net.minecraft.client.model.geom.PartPose.
package net.minecraft.client.model.geom;

/** Where a part's pivot sits relative to its parent, and its rotation in radians. */
public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    /** offsetAndRotation */
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }
}
