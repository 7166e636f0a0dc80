// Stand-in for the game's class net.minecraft.world.entity.monster.Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.xpReward = 5;
    }

    public static AttributeSupplier.Builder createMonsterAttributes() { return Mob.createMobAttributes().m_22266_(Attributes.f_22281_); }

    /** There is no light here: it is dark enough at night (day time 13000 to 23000). */
    public static boolean m_219009_(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        long time = level.m_6018_().getDayTime() % 24000;
        return time >= 13000 && time < 23000;
    }
}
