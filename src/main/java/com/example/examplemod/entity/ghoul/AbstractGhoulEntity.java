/*
 * Base class for ghoul monsters driven by a synced durability value and an active flag. Inside the
 * branch of m_8119_ guarded by m_9236_().m_5776_() being false, an active ghoul gets one of three
 * subclass-supplied effects, chosen by its durability band. An inactive ghoul instead gets the
 * inactive effect and slowly regains durability. Subclasses register DURABIITY and MAX_DURABIITY,
 * assign the three effects, and implement activate, deactivate and two attacks that spend
 * durability through decreaseDurability. acceleration and that same update share the cooldown
 * fields, so after a dash, acceleration does nothing until the update has counted down the
 * cooldown.
 */
package com.example.examplemod.entity.ghoul;

import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.ForgeMod;

public abstract class AbstractGhoulEntity extends Monster {
    /**
     * ISACTIVE is registered in this class with false, but DURABIITY and MAX_DURABIITY are only
     * registered by subclasses, and m_8119_ reads all three.
     */
    public static final EntityDataAccessor<Boolean> ISACTIVE = SynchedEntityData.m_135353_(AbstractGhoulEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Integer> DURABIITY = SynchedEntityData.m_135353_(AbstractGhoulEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> MAX_DURABIITY = SynchedEntityData.m_135353_(AbstractGhoulEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Factor that acceleration passes to m_82490_ on the m_20154_() vector; the Kaneki variants
     * set it to 0.7 and 0.9.
     */
    protected float speed = 1;
    protected boolean accelCoolDown = false;
    protected int accelCoolDownCount = 0;
    /**
     * Number of update calls a dash stays locked, counted up from accelCoolDownCount, which is
     * normally 0.
     */
    protected int accelCoolDownLength = 10;
    /**
     * Cleared by each dash and set again whenever m_20096_() is true during the update.
     */
    protected boolean canAccelerate = true;
    /**
     * Left null here; a subclass must assign all three before the first update, because the
     * inactive branch calls setActive on inactiveEffect.
     */
    protected GhoulEffect activeEffect = null;
    protected GhoulEffect neutralEffect = null;
    protected GhoulEffect inactiveEffect = null;
    /**
     * Counts update calls spent inactive; at repairInterval (20) durability gains one point and
     * the count restarts.
     */
    private int repairCount = 0;
    protected int repairInterval = 20;

    public abstract void activate();

    public abstract void deactivate();

    public abstract void normalAttack(LivingEntity target);

    public abstract void specialAttack(LivingEntity target);

    public static AttributeSupplier.Builder createAttributes() {
        // Only three entries get a value here (0.6, 50.0 and 1.0); the rest are added with none
        // given.
        return AttributeSupplier.m_22244_()
                .m_22266_(Attributes.f_22276_) // 血量
                .m_22266_(Attributes.f_22278_) // 抗击打能力
                .m_22268_(Attributes.f_22279_, 0.6) // 移动速度
                .m_22266_(Attributes.f_22284_) // 装甲
                .m_22266_(Attributes.f_22285_) // 耐久
                .m_22266_(Attributes.f_290864_)
                .m_22266_(ForgeMod.SWIM_SPEED.get()) // 泳ぎ速度
                .m_22266_(ForgeMod.NAMETAG_DISTANCE.get()) // 名前表示距離
                .m_22266_(ForgeMod.ENTITY_GRAVITY.get()) // 重力加速度
                .m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get()) // 段差の上り下りできる高さ
                .m_22268_(Attributes.f_22277_, 50.0) // ヘイトの範囲
                .m_22266_(Attributes.f_22282_) // 攻撃時のノックバック
                .m_22268_(Attributes.f_22281_, 1.0); // 攻撃力
    }

    public AbstractGhoulEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            if (this.f_19804_.m_135370_(ISACTIVE)) {
                // The int is compared to a double. With MAX_DURABIITY 400, durability above 280
                // gives activeEffect, 121 to 280 gives neutralEffect, and 120 or less gives
                // inactiveEffect.
                if (this.f_19804_.m_135370_(DURABIITY) > 0.7 * this.f_19804_.m_135370_(MAX_DURABIITY)) {
                    TokyoGhoulUtils.addGhoulEffect(this, activeEffect);
                } else if (this.f_19804_.m_135370_(DURABIITY) > 0.3 * this.f_19804_.m_135370_(MAX_DURABIITY)) {
                    TokyoGhoulUtils.addGhoulEffect(this, neutralEffect);
                } else {
                    TokyoGhoulUtils.addGhoulEffect(this, inactiveEffect);
                }
            } else {
                // effect is the same GhoulEffect object that inactiveEffect refers to, so
                // setActive(false) changes the flag on that instance.
                GhoulEffect effect = inactiveEffect;
                effect.setActive(false);
                TokyoGhoulUtils.addGhoulEffect(this, effect);
                // Repair happens only in this inactive branch, so an active ghoul never regains
                // durability.
                repairCount++;
                if (repairCount >= repairInterval) {
                    increaseDurability();
                    repairCount = 0;
                }
            }
            if (this.m_20096_()) {
                this.canAccelerate = true;
            }
            // The cooldown only advances here, so with accelCoolDownLength 10 a dash stays locked
            // for ten update calls.
            if (this.accelCoolDown) {
                this.accelCoolDownCount++;
                if (this.accelCoolDownCount >= this.accelCoolDownLength) {
                    this.accelCoolDown = false;
                    this.accelCoolDownCount = 0;
                }
            }
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starting false keeps a new ghoul in the inactive branch of m_8119_ until a subclass's
        // activate sets it.
        this.f_19804_.m_135372_(ISACTIVE, false);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);

        // Only durability is written; ISACTIVE and MAX_DURABIITY get no key, so after loading they
        // keep the values given at registration.
        if (this.f_19804_.m_285897_(DURABIITY)) {
            pCompound.m_128405_("Durability", this.f_19804_.m_135370_(DURABIITY));
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);

        // A tag without "Durability" leaves the value the subclass registered, such as 400 for
        // KanekiGhoul3Entity.
        if (pCompound.m_128441_("Durability")) {
            this.f_19804_.m_135381_(DURABIITY, pCompound.m_128451_("Durability"));
        }
    }

    /**
     * Called once by each subclass attack that fires at least one tentacle.
     */
    protected void decreaseDurability() {
        this.f_19804_.m_135381_(DURABIITY, this.f_19804_.m_135370_(DURABIITY) - 1);
    }

    /**
     * Raises durability by one only while it is below 70% of the maximum. With maximum 400, 279
     * becomes 280 and 280 stays, so a reactivated ghoul comes back in the neutral band.
     */
    protected void increaseDurability() {
        if (this.f_19804_.m_135370_(DURABIITY) < this.f_19804_.m_135370_(MAX_DURABIITY) * 0.7) {
            this.f_19804_.m_135381_(DURABIITY, this.f_19804_.m_135370_(DURABIITY) + 1);
        }
    }

    public static boolean checkHostileGhoulSpawnRules(
            EntityType<? extends AbstractGhoulEntity> pType,
            ServerLevelAccessor pLevel,
            MobSpawnType pSpawnType,
            BlockPos pPos,
            RandomSource pRandom) {
        // Hostile ghouls need the difficulty check plus both Monster helpers, m_219009_ and
        // m_217057_.
        return pLevel.m_46791_() != Difficulty.PEACEFUL
                && m_219009_(pLevel, pPos, pRandom)
                && m_217057_(pType, pLevel, pSpawnType, pPos, pRandom);
    }

    public static boolean checkNeutralGhoulSpawnRules(
            EntityType<? extends AbstractGhoulEntity> pType,
            ServerLevelAccessor pLevel,
            MobSpawnType pSpawnType,
            BlockPos pPos,
            RandomSource pRandom) {
        // Neutral ghouls skip m_219009_ and keep only the difficulty check and m_217057_.
        return pLevel.m_46791_() != Difficulty.PEACEFUL
                && m_217057_(pType, pLevel, pSpawnType, pPos, pRandom);
    }



    public void acceleration() {
        // A dash needs the cooldown to be clear and one of three things: canAccelerate,
        // TokyoGhoulUtils.isOnWall, or m_295459_(). The last two allow a dash even when
        // canAccelerate has not been re-armed.
        if (!accelCoolDown && (this.canAccelerate||TokyoGhoulUtils.isOnWall(this)||m_295459_())) {
            this.m_20256_(this.m_20154_().m_82490_(this.speed));
            accelCoolDown = true;
            this.canAccelerate = false;
            // Starting the count at -accelCoolDownLength doubles the lock: with length 10, the
            // update must count 20 calls before the next dash.
            if(m_295459_()){
                accelCoolDownCount = -accelCoolDownLength;
            }
        }
    }
}
