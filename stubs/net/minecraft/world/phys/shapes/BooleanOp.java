// Stand-in for the game's interface net.minecraft.world.phys.shapes.BooleanOp (only AND is used).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public interface BooleanOp {
    /** Volume lies in both. */
    BooleanOp f_82689_ = AABB::intersects;

    boolean apply(AABB a, AABB b);
}
