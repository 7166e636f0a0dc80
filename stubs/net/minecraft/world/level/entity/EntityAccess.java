// Stand-in for the game's interface net.minecraft.world.level.entity.EntityAccess.
package net.minecraft.world.level.entity;

public interface EntityAccess {
    int getId();

    boolean isRemoved();
}
