// Stand-in for the game's class net.minecraft.world.entity.EntityType (skeleton; the core stand-in fills it).
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
}
