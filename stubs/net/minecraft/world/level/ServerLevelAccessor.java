// Stand-in for the game's interface net.minecraft.world.level.ServerLevelAccessor.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();

    /** Adds the entity and its passengers. */
    default void m_47205_(Entity entity) {
        m_6018_().m_7967_(entity);
        entity.m_20197_().forEach(this::m_47205_);
    }
}
