/*
 * Gives villager ghouls a VillagerData value that they hold in the same way villagers do. The
 * value lives in synced entity data. It is written to and read from the entity's NBT under
 * "VillagerData" through VillagerData's codec. On six spawn reasons, its type is replaced with one
 * taken from the spawn location. Three sound methods return fixed SoundEvents, and the hurt one
 * ignores the damage source.
 */
package com.example.examplemod.entity.ghoul.villager;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public abstract class AbstractVillagerGhoulEntity extends AbstractGhoulEntity implements VillagerDataHolder{

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Defined once for the class with the VillagerData serializer, so the value is part of the
     * entity's synced data.
     */
    private static final EntityDataAccessor<VillagerData> DATA_VILLAGER_DATA = SynchedEntityData.m_135353_(AbstractVillagerGhoulEntity.class, EntityDataSerializers.f_135043_);

    public AbstractVillagerGhoulEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default is type f_35821_, profession f_35596_ and level 1, kept until loading or
        // spawning replaces it.
        this.f_19804_.m_135372_(DATA_VILLAGER_DATA, new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35596_, 1));
    }

    @NotNull
    public VillagerData m_7141_() {
        return this.f_19804_.m_135370_(DATA_VILLAGER_DATA);
    }

    public void m_34375_(@NotNull VillagerData pData) {
        this.f_19804_.m_135381_(DATA_VILLAGER_DATA, pData);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // On an encoding error, resultOrPartial logs through LOGGER and writes a partial result if
        // one exists; if none exists, no VillagerData key is written.
        VillagerData.f_35550_.encodeStart(NbtOps.f_128958_, this.m_7141_()).resultOrPartial(LOGGER::error).ifPresent((tag) -> {
            pCompound.m_128365_("VillagerData", tag);
        });
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // 10 is the NBT compound tag id, so a missing key or a key of another type keeps the
        // current data; a failed parse is logged and also leaves it unchanged.
        if (pCompound.m_128425_("VillagerData", 10)) {
            DataResult<VillagerData> dataresult = VillagerData.f_35550_.parse(new Dynamic(NbtOps.f_128958_, pCompound.m_128423_("VillagerData")));
            dataresult.resultOrPartial(LOGGER::error).ifPresent(this::m_34375_);
        }

    }

    @Nullable
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12503_;
    }

    @Nullable
    protected SoundEvent m_7975_(@NotNull DamageSource pDamageSource) {
        return SoundEvents.f_12506_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12505_;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor pLevel, @NotNull DifficultyInstance pDifficulty, @NotNull MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // Only these six reasons set the type; any other reason keeps the current data.
        if (pReason == MobSpawnType.NATURAL || pReason == MobSpawnType.CHUNK_GENERATION || pReason == MobSpawnType.COMMAND || pReason == MobSpawnType.SPAWN_EGG || pReason == MobSpawnType.SPAWNER || pReason == MobSpawnType.DISPENSER) {
            // The type comes from VillagerType.m_204073_ applied to pLevel's m_204166_ at this
            // mob's m_20183_, and is merged into the existing data through m_35567_.
            this.m_34375_(this.m_7141_().m_35567_(VillagerType.m_204073_(pLevel.m_204166_(this.m_20183_()))));
        }

        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }
}
