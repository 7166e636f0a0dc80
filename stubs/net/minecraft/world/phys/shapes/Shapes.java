// Stand-in for the game's class net.minecraft.world.phys.shapes.Shapes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape empty() { return EMPTY; }

    public static VoxelShape block() { return BLOCK; }

    public static VoxelShape m_83064_(AABB box) { return new VoxelShape(List.of(box)); }

    /** Whether combining the two shapes by the operation leaves any volume (AND: they overlap). */
    public static boolean m_83157_(VoxelShape a, VoxelShape b, BooleanOp op) {
        return a.boxes.stream().anyMatch(x -> b.boxes.stream().anyMatch(y -> op.apply(x, y)));
    }
}
