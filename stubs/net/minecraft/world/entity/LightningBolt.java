// Stand-in for the game's class net.minecraft.world.entity.LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Strikes the entities near it on its first tick, and is gone after a few ticks. */
public class LightningBolt extends Entity {
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (f_19797_ == 1 && m_9236_() instanceof ServerLevel server)
            server.m_45933_(this, getBoundingBox().inflate(3.0).move(0, 3.0, 0)).forEach(e -> e.m_8038_(server, this));
        if (--life < 0) m_146870_();
    }

    @Override protected void m_8097_() {
    }

    @Override protected void m_7378_(CompoundTag tag) {
    }

    @Override protected void m_7380_(CompoundTag tag) {
    }
}
