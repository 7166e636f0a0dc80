// Stand-in for the game's class net.minecraft.world.entity.AgeableMob.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob with an age: below zero it is a baby and grows up one tick at a time. */
public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    public void setAge(int age) { this.age = age; }

    @Override public boolean m_6162_() { return age < 0; }

    @Override public void m_8119_() {
        super.m_8119_();
        if (age < 0) age++;
        else if (age > 0) age--;
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        age = tag.m_128451_("Age");
    }
}
