// Stand-in for the game's class net.minecraft.world.entity.npc.Villager.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Dynamic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.ForgeEventFactory;

import org.slf4j.Logger;

/** A villager: its villager data (synced, saved), breeding, and turning into a witch when struck by lightning. */
public class Villager extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final EntityDataAccessor<VillagerData> DATA_VILLAGER_DATA = SynchedEntityData.m_135353_(Villager.class, EntityDataSerializers.f_135043_);

    public Villager(EntityType<? extends Villager> type, Level level) {
        this(type, level, VillagerType.f_35821_);
    }

    public Villager(EntityType<? extends Villager> type, Level level, VillagerType villagerType) {
        super(type, level);
        m_34375_(m_7141_().m_35567_(villagerType).setProfession(VillagerProfession.f_35596_));
    }

    public static AttributeSupplier.Builder m_35503_() {
        return Mob.createMobAttributes().m_22268_(Attributes.f_22279_, 0.5).m_22268_(Attributes.f_22277_, 48.0);
    }

    @Override protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_VILLAGER_DATA, new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35596_, 1));
    }

    /**
     * The game's tick also counts down unhappiness and decays gossip; this stub only runs the
     * parent tick.
     */
    @Override public void m_8119_() {
        super.m_8119_();
    }

    @Override public VillagerData m_7141_() { return f_19804_.m_135370_(DATA_VILLAGER_DATA); }

    @Override public void m_34375_(VillagerData data) { f_19804_.m_135381_(DATA_VILLAGER_DATA, data); }

    /** The child's type: half the time the biome's, else one parent's. */
    @Override @Nullable public Villager m_142606_(ServerLevel level, AgeableMob partner) {
        double d = f_19796_.m_188500_();
        VillagerType type = d < 0.5 ? VillagerType.m_204073_(level.m_204166_(m_20183_()))
                : d < 0.75 ? m_7141_().m_35560_() : ((Villager) partner).m_7141_().m_35560_();
        Villager child = new Villager(EntityType.f_20492_, level, type);
        child.m_6518_(level, level.m_6436_(child.m_20183_()), MobSpawnType.BREEDING, null, null);
        return child;
    }

    @Override @Nullable public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        if (spawnType == MobSpawnType.BREEDING) m_34375_(m_7141_().setProfession(VillagerProfession.f_35596_));
        if (spawnType == MobSpawnType.COMMAND || spawnType == MobSpawnType.SPAWN_EGG || spawnType == MobSpawnType.SPAWNER || spawnType == MobSpawnType.DISPENSER)
            m_34375_(m_7141_().m_35567_(VillagerType.m_204073_(level.m_204166_(m_20183_()))));
        return super.m_6518_(level, difficulty, spawnType, data, tag);
    }

    /** Outside peaceful the villager becomes a witch; otherwise lightning burns and hurts it. */
    @Override public void m_8038_(ServerLevel level, LightningBolt lightning) {
        // Forge first asks canLivingConvert and skips the conversion when an event cancels it;
        // this stub converts outside peaceful without that check.
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            super.m_8038_(level, lightning);
            return;
        }
        Witch witch = EntityType.WITCH.m_20615_(level);
        witch.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        witch.m_6518_(level, level.m_6436_(witch.m_20183_()), MobSpawnType.CONVERSION, null, null);
        witch.m_21557_(m_21525_());
        if (m_8077_()) {
            witch.m_6593_(m_7770_());
            witch.m_20340_(m_20151_());
        }
        witch.m_21530_();
        ForgeEventFactory.onLivingConvert(this, witch);
        // The game also frees the villager's points of interest before discarding it; this stub
        // does not.
        level.m_47205_(witch);
        m_146870_();
    }

    /**
     * The game also saves trade offers, gossip, food level and experience; this stub saves only
     * the villager data.
     */
    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        VillagerData.f_35550_.encodeStart(NbtOps.f_128958_, m_7141_()).resultOrPartial(LOGGER::error).ifPresent(t -> tag.m_128365_("VillagerData", t));
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("VillagerData", 10))
            VillagerData.f_35550_.parse(new Dynamic<>(NbtOps.f_128958_, tag.m_128423_("VillagerData"))).resultOrPartial(LOGGER::error).ifPresent(this::m_34375_);
    }
}
