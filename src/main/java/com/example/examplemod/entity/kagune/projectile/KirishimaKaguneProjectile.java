/*
 * Implements an AbstractArrow projectile that deals UKAKU damage through DamageSourcesInvoker and
 * has two modes chosen by synced values. With the default life span of -1 it behaves as a plain
 * projectile: m_5790_ deals fixed damage to the entity it hits and then calls m_146870_. Once
 * setLifeSpan supplies a positive span, m_8119_ counts calls and removes the projectile when the
 * count reaches that span. After revolve() it also places itself on each call along a widening
 * half-turn around an axis from an origin, damaging the entities it overlaps. The mode values live
 * in SynchedEntityData, get their defaults in m_8097_ and are saved and restored under named
 * CompoundTag keys.
 */
package com.example.examplemod.entity.kagune.projectile;

import com.example.examplemod.mixin.DamageSourcesInvoker;
import com.example.examplemod.util.TokyoGhoulDamageTypes;
import com.mojang.logging.LogUtils;

import java.util.Arrays;
import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;
import org.slf4j.Logger;

public class KirishimaKaguneProjectile extends AbstractArrow {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Per-instance values are kept in the entity's SynchedEntityData rather than plain fields;
     * m_8097_ gives each one its starting value.
     */
    private static final EntityDataAccessor<Boolean> REVOLVE_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Vector3f> AXIS_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_268676_);
    private static final EntityDataAccessor<Vector3f> ORIGIN_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_268676_);
    private static final EntityDataAccessor<Float> SCALE_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> LIFE_COUNT_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * Public, unlike the other accessors, and read by both m_8119_ and m_5790_: a positive span
     * turns on counting and raises hit damage from 2.5 to 3.
     */
    public static final EntityDataAccessor<Integer> LIFE_SPAN_DATA = SynchedEntityData.m_135353_(KirishimaKaguneProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * Holds the position before the last placement; m_8119_ turns the step away from it into the
     * facing direction.
     */
    private Vec3 prePos;
    /**
     * Counts consecutive revolve-mode calls in which both the block at the entity and the block
     * above it are filled and are not Blocks.f_49990_.
     */
    private int inWallCount = 0;

    public KirishimaKaguneProjectile(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        // ItemStack.f_41583_ is passed as the arrow's item and is also what m_7941_ returns, which
        // m_5790_ uses for a possible drop.
        super(pEntityType, pLevel, ItemStack.f_41583_);
    }

    @NotNull
    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    protected void m_6901_() {
        super.m_6901_();
        // After the parent's handling, the projectile is removed once the inherited f_36704_
        // counter reaches 10.
        if (this.f_36704_ >= 10.0) {
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Both counting and revolving need a positive LIFE_SPAN_DATA; with the default of -1 only
        // the parent's behaviour runs and the count never moves.
        if (this.f_19804_.m_135370_(LIFE_SPAN_DATA) > 0) {
            if (this.f_19804_.m_135370_(REVOLVE_DATA)) {
                int lifeCount = this.f_19804_.m_135370_(LIFE_COUNT_DATA);
                Vector3f axisVector = this.f_19804_.m_135370_(AXIS_DATA);
                Vec3 axis = new Vec3(axisVector.x, axisVector.y, axisVector.z);
                // Until a previous position exists, the projectile faces along the normalized
                // axis; after that it faces along the step it last took.
                Vec3 lookAt = this.m_20182_().m_82549_(axis.m_82541_());
                // Scale grows by 0.03 per call before it is used, so a starting scale of 1.0 has
                // reached 1.3 after 10 calls.
                this.f_19804_.m_135381_(SCALE_DATA, this.f_19804_.m_135370_(SCALE_DATA) + 0.03f);
                float scale = this.f_19804_.m_135370_(SCALE_DATA);
                if (this.prePos != null) {
                    lookAt = this.m_20182_().m_82549_(this.m_20182_().m_82546_(this.prePos).m_82541_());
                }
                this.m_7618_(EntityAnchorArgument.Anchor.EYES, lookAt);
                // Stored before the move below, so on the next call the difference from m_20182_
                // is exactly the step taken on this call.
                this.prePos = this.m_20182_();
                // The side vector is built from the axis as (f_82481_, f_82480_, -f_82479_) and
                // normalized, so an axis of (1, 0, 0) gives (0, 0, -1). Its length is scale *
                // cos(PI * (1 - lifeCount / 10.0)): -scale at count 0, about 0 at count 5 and
                // +scale at count 10.
                Vec3 right = new Vec3(axis.f_82481_, axis.f_82480_, -axis.f_82479_).m_82541_().m_82490_(scale * Math.cos(Math.PI * (1 - lifeCount / 10.0)));
                Vector3f originVector = this.f_19804_.m_135370_(ORIGIN_DATA);
                Vec3 origin = new Vec3(originVector.x, originVector.y, originVector.z);
                // The new position combines the origin, the raw axis times lifeCount / 3.0 and the
                // side vector, with scale * sin(same angle) in the y slot. That y term is 0 at
                // count 0, scale at count 5 and 0 again at count 10, so the path arcs over the
                // axis from one side to the other while moving along it.
                this.m_20219_(origin
                        .m_82549_(axis.m_82490_(lifeCount / 3.0).m_82520_(
                                right.f_82479_,
                                scale * Math.sin(Math.PI * (1 - lifeCount / 10.0)),
                                right.f_82481_)));
                // The box reaches m_20205_ / 2 to either side in the first and third components,
                // and from 0 up to m_20206_ in the second, relative to m_20182_.
                List<Entity> entities = this.m_9236_().m_45933_(this, new AABB(
                        this.m_20182_().m_82549_(new Vec3(this.m_20205_() / 2.0f, this.m_20206_(), this.m_20205_() / 2.0f)),
                        this.m_20182_().m_82549_(new Vec3(-this.m_20205_() / 2.0f, 0, -this.m_20205_() / 2.0f))
                ));
                for (Entity entity : entities) {
                    // Contact damage needs an owner: every entity is skipped while m_19749_ is
                    // null, and the owner itself is never hit.
                    if (this.m_19749_() == null || entity.m_7306_(this.m_19749_())) {
                        continue;
                    }
                    if (entity instanceof LivingEntity livingEntity) {
                        DamageSource damagesource;
                        if (this.m_19749_() == null) {
                            damagesource = ((DamageSourcesInvoker) this.m_269291_()).invokeSource(TokyoGhoulDamageTypes.UKAKU, null);
                        } else {
                            damagesource = ((DamageSourcesInvoker) this.m_269291_()).invokeSource(TokyoGhoulDamageTypes.UKAKU, this.m_19749_());
                            if (this.m_19749_() instanceof LivingEntity){
                                ((LivingEntity) this.m_19749_()).m_21335_(entity);
                            }
                        }
                        boolean success = false;
                        entity.f_19802_ = 0;
                        // A fixed 0.5 per call on each overlapped living entity, with f_19802_
                        // zeroed first, the same way m_5790_ does it.
                        success = entity.m_6469_(damagesource, 0.5f);
                        if (success) {
                            if (this.m_150123_() > 0) {
                                // Knockback strength is m_150123_ * 0.06 * max(0, 1 - the target's
                                // Attributes.f_22278_ value); for m_150123_ of 2 and an attribute
                                // of 0.25 that gives 2 * 0.6 * 0.75 * 0.1 = 0.09, with a fixed
                                // 0.01 in the y slot.
                                double knockbackResistance = Math.max(0.0, 1.0 - livingEntity.m_21133_(Attributes.f_22278_));
                                Vec3 knockback = this.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(this.m_150123_() * 0.6 * knockbackResistance * 0.1);
                                if (knockback.m_82556_() > 0.0) {
                                    livingEntity.m_5997_(knockback.f_82479_, 0.010000000000000002, knockback.f_82481_);
                                }
                            }
                        }
                    }
                }

                // Checks block coordinates from m_146903_, m_146904_ and m_146907_, plus the block
                // with m_146904_ + 1.
                BlockState here = this.m_9236_().m_8055_(new BlockPos(this.m_146903_(), this.m_146904_(), this.m_146907_()));
                BlockState above = this.m_9236_().m_8055_(new BlockPos(this.m_146903_(), this.m_146904_() + 1, this.m_146907_()));
                // The count rises only while both blocks fail m_60795_ and neither is
                // Blocks.f_49990_; any other call resets it, so only three such calls in a row
                // remove the projectile.
                if (!here.m_60795_() && !above.m_60795_() && !here.m_60713_(Blocks.f_49990_) && !above.m_60713_(Blocks.f_49990_))
                    inWallCount++;
                else
                    inWallCount = 0;
                if (inWallCount >= 3)
                    this.m_146870_();
            }
            // Counted in both modes once the span is positive. With a span of 10, placements use
            // counts 0 to 9 and the call that raises the count to 10 removes the projectile, so
            // the last position is at angle PI * 0.1.
            this.f_19804_.m_135381_(LIFE_COUNT_DATA, this.f_19804_.m_135370_(LIFE_COUNT_DATA) + 1);
            if (this.f_19804_.m_135370_(LIFE_COUNT_DATA) >= this.f_19804_.m_135370_(LIFE_SPAN_DATA)) {
                this.m_146870_();
            }
        }
    }

    public void revolve(Vec3 axis, Vec3 origin, float scale) {
        // Each value is written only when m_285897_ reports the accessor, the same guard the
        // setters and m_7380_ use, while m_20242_(true) is applied regardless. Revolving still
        // does nothing until setLifeSpan gives a positive span.
        if (this.f_19804_.m_285897_(AXIS_DATA)) {
            this.f_19804_.m_135381_(AXIS_DATA, axis.m_252839_());
        }
        if (this.f_19804_.m_285897_(ORIGIN_DATA)) {
            this.f_19804_.m_135381_(ORIGIN_DATA, origin.m_252839_());
        }
        if (this.f_19804_.m_285897_(SCALE_DATA)) {
            this.f_19804_.m_135381_(SCALE_DATA, scale);
        }
        this.m_20242_(true);
        if (this.f_19804_.m_285897_(REVOLVE_DATA)) {
            this.f_19804_.m_135381_(REVOLVE_DATA, true);
        }
    }

    public void setLifeSpan(int lifeSpan) {
        // Unlike revolve and the axis and origin setters, this write has no m_285897_ guard.
        this.f_19804_.m_135381_(LIFE_SPAN_DATA, lifeSpan);
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Spawns ParticleTypes.f_123762_ at the final m_20182_ with zero speed, whichever mode the
        // projectile ended in.
        m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20182_().f_82479_, this.m_20182_().f_82480_, this.m_20182_().f_82481_, 0.0D, 0.0D, 0.0D);
    }

    protected void m_5790_(EntityHitResult pResult) {
        Entity entity = pResult.m_82443_();
        float speed = (float) this.m_20184_().m_82553_();
        double damage = Mth.m_14165_(Mth.m_14008_(speed * this.m_36789_(), 0.0D, 2.147483647E9D));
        damage = 2.5;
        if (this.f_19804_.m_135370_(LIFE_SPAN_DATA) > 0)
            damage = 3;
        // Uses the same UKAKU source choice as the contact loop in m_8119_, but here a null owner
        // still yields a source, just with no entity attached.
        Entity owner = this.m_19749_();
        DamageSource damagesource;
        if (owner == null) {
            damagesource = ((DamageSourcesInvoker) this.m_269291_()).invokeSource(TokyoGhoulDamageTypes.UKAKU, null);
        } else {
            damagesource = ((DamageSourcesInvoker) this.m_269291_()).invokeSource(TokyoGhoulDamageTypes.UKAKU, owner);
            if (owner instanceof LivingEntity){
                ((LivingEntity) owner).m_21335_(entity);
            }
        }
        boolean isEnderman = entity.m_6095_() == EntityType.f_20566_;
        // The target's fire value is saved first so that the failure branch can put it back after
        // m_20254_(5) may have changed it.
        int fireTicks = entity.m_20094_();
        if (this.m_6060_() && !isEnderman) {
            entity.m_20254_(5);
        }
        boolean success = false;
        // The owner is never damaged by its own projectile; success then stays false and the
        // failure branch runs.
        if (owner == null || !entity.m_7306_(owner)) {
            entity.f_19802_ = 0;
            success = entity.m_6469_(damagesource, (float) damage);
        }

        if (success) {
            // On a successful hit on an isEnderman target the method returns at once, skipping
            // knockback, enchantment effects, the sound and the final m_146870_.
            if (isEnderman) {
                return;
            }
            if (entity instanceof LivingEntity livingentity) {
                if (this.m_150123_() > 0) {
                    double knockbackResistance = Math.max(0.0, 1.0 - livingentity.m_21133_(Attributes.f_22278_));
                    Vec3 knockback = this.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(this.m_150123_() * 0.6 * knockbackResistance * 0.1);
                    if (knockback.m_82556_() > 0.0) {
                        livingentity.m_5997_(knockback.f_82479_, 0.010000000000000002, knockback.f_82481_);
                    }
                }

                // Runs only when f_46443_ is false and the owner is a LivingEntity; the two
                // EnchantmentHelper calls pair the target and the owner in opposite orders.
                if (!this.m_9236_().f_46443_ && owner instanceof LivingEntity) {
                    EnchantmentHelper.m_44823_(livingentity, owner);
                    EnchantmentHelper.m_44896_((LivingEntity) owner, livingentity);
                }

                this.m_7761_(livingentity);
                // Sends the owner a ClientboundGameEventPacket only when the owner is a
                // ServerPlayer, the target is a different Player and m_20067_ is false.
                if (owner != null && livingentity != owner && livingentity instanceof Player && owner instanceof ServerPlayer && !this.m_20067_()) {
                    ((ServerPlayer) owner).f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132159_, 0.0F));
                }

                // Fires CriteriaTriggers.f_10556_ for a ServerPlayer owner when the target's
                // m_6084_ is false after the hit.
                if (!this.m_9236_().f_46443_ && owner instanceof ServerPlayer serverplayer && !entity.m_6084_()) {
                    CriteriaTriggers.f_10556_.m_46871_(serverplayer, Arrays.asList(entity));
                }
            }

            // Pitch is 1.2 / (r * 0.2 + 0.9) for the random float r, so r = 0.5 gives 1.2 / 1.0 =
            // 1.2.
            this.m_5496_(this.m_7239_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));

            if (this.m_36796_() <= 0) {
                this.m_146870_();
            }
        } else {
            // On failure, the target's fire value is restored and the motion is multiplied by
            // -0.1, so a motion of length 2 becomes 0.2 pointing back; m_146908_ and f_19859_ both
            // turn by 180.
            entity.m_7311_(fireTicks);
            this.m_20256_(this.m_20184_().m_82490_(-0.1));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            // When f_46443_ is false and the remaining motion's m_82556_ is below 1e-7, it drops
            // m_7941_ if f_36705_ is ALLOWED and is then removed.
            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7) {
                if (this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1f);
                }

                this.m_146870_();
            }
        }
        // Reached on every path except the isEnderman return, so each hit that reaches here ends
        // in m_146870_.
        this.m_146870_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults: not revolving, zero axis and origin, count 0, span -1 (which keeps both modes
        // off) and scale 1.0.
        this.f_19804_.m_135372_(REVOLVE_DATA, false);
        this.f_19804_.m_135372_(AXIS_DATA, new Vector3f(0, 0, 0));
        this.f_19804_.m_135372_(ORIGIN_DATA, new Vector3f(0, 0, 0));
        this.f_19804_.m_135372_(LIFE_COUNT_DATA, 0);
        this.f_19804_.m_135372_(LIFE_SPAN_DATA, -1);
        this.f_19804_.m_135372_(SCALE_DATA, 1.0f);
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // Each value is stored under its own key, with vectors as three floats, and only when
        // m_285897_ reports the accessor.
        if (this.f_19804_.m_285897_(AXIS_DATA)) {
            Vector3f axisVector = this.f_19804_.m_135370_(AXIS_DATA);
            pCompound.m_128350_("AxisX", axisVector.x);
            pCompound.m_128350_("AxisY", axisVector.y);
            pCompound.m_128350_("AxisZ", axisVector.z);
        }
        if (this.f_19804_.m_285897_(ORIGIN_DATA)) {
            Vector3f originVector = this.f_19804_.m_135370_(ORIGIN_DATA);
            pCompound.m_128350_("OriginX", originVector.x);
            pCompound.m_128350_("OriginY", originVector.y);
            pCompound.m_128350_("OriginZ", originVector.z);
        }
        if (this.f_19804_.m_285897_(REVOLVE_DATA)) {
            pCompound.m_128379_("Revolve", this.f_19804_.m_135370_(REVOLVE_DATA));
        }
        if (this.f_19804_.m_285897_(LIFE_COUNT_DATA)) {
            pCompound.m_128405_("LifeCount", this.f_19804_.m_135370_(LIFE_COUNT_DATA));
        }
        if (this.f_19804_.m_285897_(LIFE_SPAN_DATA)) {
            pCompound.m_128405_("LifeSpan", this.f_19804_.m_135370_(LIFE_SPAN_DATA));
        }
        if (this.f_19804_.m_285897_(SCALE_DATA)) {
            pCompound.m_128350_("Scale", this.f_19804_.m_135370_(SCALE_DATA));
        }
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // A vector is restored only when all three of its component keys exist; if any key is
        // missing, the value set in m_8097_ stays in place.
        if (pCompound.m_128441_("AxisX") && pCompound.m_128441_("AxisY") && pCompound.m_128441_("AxisZ")) {
            this.f_19804_.m_135381_(AXIS_DATA, new Vector3f(
                    pCompound.m_128457_("AxisX"),
                    pCompound.m_128457_("AxisY"),
                    pCompound.m_128457_("AxisZ")
            ));
        }
        if (pCompound.m_128441_("OriginX") && pCompound.m_128441_("OriginY") && pCompound.m_128441_("OriginZ")) {
            this.f_19804_.m_135381_(ORIGIN_DATA, new Vector3f(
                    pCompound.m_128457_("OriginX"),
                    pCompound.m_128457_("OriginY"),
                    pCompound.m_128457_("OriginZ")
            ));
        }
        if (pCompound.m_128441_("Revolve")) {
            this.f_19804_.m_135381_(REVOLVE_DATA, pCompound.m_128471_("Revolve"));
        }
        if (pCompound.m_128441_("LifeCount")) {
            this.f_19804_.m_135381_(LIFE_COUNT_DATA, pCompound.m_128451_("LifeCount"));
        }
        if (pCompound.m_128441_("LifeSpan")) {
            this.f_19804_.m_135381_(LIFE_SPAN_DATA, pCompound.m_128451_("LifeSpan"));
        }
        if (pCompound.m_128441_("Scale")) {
            this.f_19804_.m_135381_(SCALE_DATA, pCompound.m_128457_("Scale"));
        }
    }

    public void setAxis(Vec3 axis) {
        // Uses the same m_285897_ guard as revolve, but leaves the revolve flag and m_20242_
        // untouched.
        if (this.f_19804_.m_285897_(AXIS_DATA)) {
            this.f_19804_.m_135381_(AXIS_DATA, axis.m_252839_());
        }
    }

    public void setOrigin(Vec3 origin) {
        if (this.f_19804_.m_285897_(ORIGIN_DATA)) {
            this.f_19804_.m_135381_(ORIGIN_DATA, origin.m_252839_());
        }
    }
}
