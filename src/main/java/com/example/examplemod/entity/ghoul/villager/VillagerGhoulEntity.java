/*
 * An abstract base that lets a ghoul carry VillagerData the way a villager does. The value lives
 * in the synched entry DATA_VILLAGER_DATA and is read and written through m_7141_ and m_34375_.
 * m_8097_ gives it a default value. m_7380_ encodes it into NBT under the key "VillagerData" with
 * the VillagerData codec, and m_7378_ parses it back from that key. createAttributes starts from
 * the villager attribute builder and sets one attribute to 3.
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

public abstract class VillagerGhoulEntity extends AbstractGhoulEntity implements VillagerDataHolder {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Keyed to VillagerGhoulEntity, so every subclass shares this one accessor.
     */
    private static final EntityDataAccessor<VillagerData> DATA_VILLAGER_DATA = SynchedEntityData.m_135353_(VillagerGhoulEntity.class,
            EntityDataSerializers.f_135043_);

    public VillagerGhoulEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The default is VillagerData with type f_35821_, profession f_35596_ and level 1, kept
        // until m_34375_ or a load replaces it.
        this.f_19804_.m_135372_(
                DATA_VILLAGER_DATA,
                new VillagerData(
                        VillagerType.f_35821_,
                        VillagerProfession.f_35596_,
                        1
                )
        );
    }

    public @NotNull VillagerData m_7141_() {
        return this.f_19804_.m_135370_(DATA_VILLAGER_DATA);
    }

    public void m_34375_(@NotNull VillagerData pData) {
        this.f_19804_.m_135381_(DATA_VILLAGER_DATA, pData);
    }

    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // resultOrPartial logs any encoding error and yields the full or partial result; when it
        // yields nothing, no VillagerData key is written.
        VillagerData.f_35550_.encodeStart(NbtOps.f_128958_, this.m_7141_())
                .resultOrPartial(LOGGER::error)
                .ifPresent(
                        (tag) -> pCompound.m_128365_("VillagerData", tag)
                );
    }

    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Without a matching VillagerData entry, the current value, usually the default from
        // m_8097_, is kept.
        if (pCompound.m_128425_("VillagerData", 10)) {
            DataResult<VillagerData> dataresult = VillagerData.f_35550_
                    .parse(new Dynamic<>(NbtOps.f_128958_, pCompound.m_128423_("VillagerData")));
            // Parse errors are logged; a partial result is still applied through m_34375_, while
            // an empty one changes nothing.
            dataresult.resultOrPartial(LOGGER::error)
                    .ifPresent(this::m_34375_);
        }

    }

    public static AttributeSupplier.Builder createAttributes() {
        // Copies the builder from Villager.m_35503_ and sets f_22281_ to 3 on it.
        return Villager.m_35503_()
                .m_22268_(Attributes.f_22281_, 3D);
    }
}
