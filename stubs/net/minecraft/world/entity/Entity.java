// Stand-in for the game's class net.minecraft.world.entity.Entity (skeleton; the core stand-in fills it).
package net.minecraft.world.entity;

public abstract class Entity {
}
