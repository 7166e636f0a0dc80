// Stand-in for the game's class net.minecraft.world.item.SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;

/** An egg of an entity type with two colours; used on a block it spawns one there. */
public class SpawnEggItem extends Item {
    private final EntityType<? extends Mob> defaultType;
    private final int backgroundColor, highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    protected EntityType<? extends Mob> getDefaultType() { return defaultType; }

    public EntityType<?> getType() { return getDefaultType(); }

    public int getColor(int layer) { return layer == 0 ? backgroundColor : highlightColor; }

    /** Spawns the type on top of the block and uses up one egg; null if the spawn did not happen. */
    public Entity spawnOn(ServerLevel level, BlockPos pos, ItemStack stack) {
        Entity entity = getType().spawn(level, pos.m_6630_(1), MobSpawnType.SPAWN_EGG);
        if (entity != null) stack.m_41774_(1);
        return entity;
    }
}
