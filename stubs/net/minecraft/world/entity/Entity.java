// Stand-in for the game's class net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Nameable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;

/**
 * A thing in a level: position, rotation, motion, size (from its type), tick count, synced data,
 * riding and removal. The level ticks it; motion moves it and solid blocks stop it.
 */
public abstract class Entity extends CapabilityProvider<Entity> implements Nameable, EntityAccess, CommandSource, IForgeEntity {
    private static int nextId = 1;
    private final int id = nextId++;
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float f_19859_;
    public float f_19860_;
    public boolean f_19794_;
    protected boolean onGround;
    public int f_19797_;
    public int f_19802_;
    public float fallDistance;
    protected final RandomSource f_19796_ = RandomSource.create();
    protected final SynchedEntityData f_19804_;
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private boolean invulnerable, glowingTag, silent, noGravity, invisible, shiftKeyDown, swimming, customNameVisible;
    private Component customName;
    private CompoundTag persistentData;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private int boardingCooldown;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /** One game tick; the level counts f_19797_ up before calling it. */
    public void m_8119_() {
        baseTick();
    }

    public void baseTick() {
        if (boardingCooldown > 0) boardingCooldown--;
        // Burning here ignores fire immunity and lava; in the game, fire burns off faster on
        // fire-immune entities, and no on-fire damage is dealt while in lava.
        if (remainingFireTicks > 0) {
            if (m_20069_()) remainingFireTicks = 0;
            else if (remainingFireTicks-- % 20 == 0) m_6469_(m_269291_().onFire(), 1.0F);
        }
    }

    /** Moves by the delta; a solid block stops the motion along that axis, and landing on one ends a fall. */
    public void move(Vec3 delta) {
        if (f_19794_) {
            m_146884_(position.m_82549_(delta));
            return;
        }
        double dy = delta.f_82480_;
        if (collides(getBoundingBox().move(0, dy, 0))) {
            if (dy < 0) {
                double top = BlockPos.m_121921_(getBoundingBox().move(0, dy, 0)).filter(p -> level.isSolid(p))
                        .mapToDouble(p -> p.m_123342_() + 1.0).max().orElse(position.f_82480_);
                dy = Math.max(dy, top - position.f_82480_);
            } else {
                dy = 0;
            }
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
        double dx = collides(getBoundingBox().move(delta.f_82479_, dy, 0)) ? 0 : delta.f_82479_;
        double dz = collides(getBoundingBox().move(dx, dy, delta.f_82481_)) ? 0 : delta.f_82481_;
        m_6034_(position.f_82479_ + dx, position.f_82480_ + dy, position.f_82481_ + dz);
        onGround = collides(getBoundingBox().move(0, -1.0E-3, 0));
        if (onGround) {
            if (fallDistance > 0) causeFallDamage(fallDistance, 1.0F, m_269291_().fall());
            fallDistance = 0;
        } else if (dy < 0) {
            fallDistance -= (float) dy;
        }
    }

    private boolean collides(AABB box) {
        return BlockPos.m_121921_(box).anyMatch(p -> level.isSolid(p) && new AABB(p.m_123341_(), p.m_123342_(), p.m_123343_(),
                p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1).intersects(box));
    }

    /** A fall of the given distance ended; only living things are hurt by it. */
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        // Returns false without passing the fall on to passengers, which the game's base method
        // does for a vehicle.
        return false;
    }

    public void m_183634_() { fallDistance = 0; }

    @Override public int getId() { return id; }

    public EntityType<?> m_6095_() { return type; }

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public DamageSources m_269291_() { return level.m_269111_(); }

    public SynchedEntityData m_20088_() { return f_19804_; }

    public RandomSource m_217043_() { return f_19796_; }

    // --- position, size and rotation ---

    public Vec3 m_20182_() { return position; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public int m_146903_() { return Mth.floor(position.f_82479_); }

    public int m_146904_() { return Mth.floor(position.f_82480_); }

    public int m_146907_() { return Mth.floor(position.f_82481_); }

    public BlockPos m_20183_() { return BlockPos.containing(m_20185_(), m_20186_(), m_20189_()); }

    /** The block under the feet. */
    public BlockPos m_20097_() { return BlockPos.containing(m_20185_(), m_20186_() - 0.2, m_20189_()); }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public void m_20219_(Vec3 pos) { m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, m_146908_(), m_146909_()); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        setXRot(xRot);
        f_19859_ = yRot;
    }

    public float m_20205_() { return type.getWidth(); }

    public float m_20206_() { return type.getHeight(); }

    public AABB getBoundingBox() {
        double w = m_20205_() / 2.0;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
    }

    public float getEyeHeight() { return m_20206_() * 0.85F; }

    public Vec3 m_146892_() { return position.m_82520_(0, getEyeHeight(), 0); }

    public float m_146908_() { return yRot; }

    public float m_146909_() { return xRot; }

    /**
     * Both rotation setters store non-finite angles as given, while the game logs such values and
     * keeps the old angle.
     */
    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    protected void m_19915_(float yRot, float xRot) {
        m_146922_(yRot % 360.0F);
        setXRot(xRot % 360.0F);
    }

    /** The unit vector the entity looks along. */
    public Vec3 m_20154_() {
        double pitch = m_146909_() * Math.PI / 180, yaw = -m_146908_() * Math.PI / 180;
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Turns to face the point from the anchor. */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        // Sets only pitch and yaw; the game also sets the head yaw and the previous tick's
        // rotation to the new values.
        Vec3 d = target.m_82546_(anchor.apply(this));
        double horizontal = Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_);
        setXRot(Mth.wrapDegrees((float) -(Math.atan2(d.f_82480_, horizontal) * 180 / Math.PI)));
        m_146922_(Mth.wrapDegrees((float) (Math.atan2(d.f_82481_, d.f_82479_) * 180 / Math.PI) - 90.0F));
    }

    public float m_20270_(Entity other) { return (float) position.distanceTo(other.position); }

    public double distanceToSqr(Entity other) { return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_()); }

    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // --- motion ---

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 v) { deltaMovement = v; }

    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); }

    public boolean m_20096_() { return onGround; }

    public boolean isNoGravity() { return noGravity; }

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    // --- blocks around ---

    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_); }

    /**
     * Water and lava are found only from the block at the entity's position, while the game counts
     * fluid touching the bounding box, waterlogged blocks included.
     */
    public boolean m_20077_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.LAVA); }

    /** In water or lava. */
    public boolean m_295459_() { return m_20069_() || m_20077_(); }

    /** The eyes are inside a solid block. */
    public boolean m_5830_() { return !f_19794_ && level.isSolid(BlockPos.containing(m_20185_(), m_146892_().f_82480_, m_20189_())); }

    public boolean m_20143_() { return swimming; }

    public boolean m_6067_() { return m_20143_() && !m_20069_(); }

    // --- flags ---

    public boolean m_20147_() { return invulnerable; }

    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }

    public void m_146915_(boolean glowing) { this.glowingTag = glowing; }

    public boolean isCurrentlyGlowing() { return glowingTag; }

    public boolean m_20067_() { return silent; }

    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    public boolean m_20145_() { return invisible; }

    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    public boolean m_6144_() { return shiftKeyDown; }

    public boolean m_6060_() { return remainingFireTicks > 0; }

    public int m_20094_() { return remainingFireTicks; }

    public void m_7311_(int ticks) { remainingFireTicks = ticks; }

    /**
     * Fire protection does not shorten the burn time here, as it does in the game for living
     * entities.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }

    public boolean m_142389_() { return false; }

    /** Whether a projectile or attack can hit it. */
    public boolean isPickable() { return false; }

    /** unRide: its passengers get off, and it gets off its vehicle. */
    public void m_19877_() {
        List.copyOf(passengers).forEach(Entity::stopRiding);
        stopRiding();
    }

    // --- names ---

    @Override public Component getName() { return customName != null ? customName : Component.translatable(type.getDescriptionId()); }

    @Override public Component m_7770_() { return customName; }

    public void m_6593_(@Nullable Component name) { customName = name; }

    public boolean m_20151_() { return customNameVisible; }

    public void m_20340_(boolean visible) { customNameVisible = visible; }

    @Override public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // --- identity, damage and removal ---

    public boolean m_7306_(Entity other) { return this == other; }

    public boolean m_6084_() { return !isRemoved(); }

    /** Plain entities take no damage. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_8038_(ServerLevel level, LightningBolt lightning) {
        m_7311_(remainingFireTicks + 1);
        if (remainingFireTicks == 0) m_20254_(8);
        // Always deals 5 damage; the game takes the damage from the bolt itself, which is 5 unless
        // it was changed.
        m_6469_(m_269291_().lightningBolt(), 5.0F);
    }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        // Leaves its vehicle for every removal reason; the game does so only for reasons that
        // destroy the entity, such as being killed or discarded.
        stopRiding();
        List.copyOf(passengers).forEach(Entity::stopRiding);
    }

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    @Override public boolean isRemoved() { return removalReason != null; }

    @Nullable public RemovalReason getRemovalReason() { return removalReason; }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    // --- riding ---

    /** Gets on, unless just off a vehicle (boarding cooldown) or the vehicle already carries one. */
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || vehicle == this.vehicle || boardingCooldown > 0 || !vehicle.passengers.isEmpty()) return false;
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            boardingCooldown = 60;
        }
        vehicle = null;
    }

    @Nullable public Entity getVehicle() { return vehicle; }

    public List<Entity> m_20197_() { return List.copyOf(passengers); }

    @Nullable public LivingEntity m_275832_() { return null; }

    /** Where a passenger rides. */
    public Vec3 m_292590_(Entity passenger) { return position.m_82520_(0, m_20206_() * 0.75, 0); }

    public void positionRider(Entity passenger) { passenger.m_146884_(m_292590_(passenger)); }

    // --- sounds and drops ---

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.playSound(this, sound, volume, pitch);
    }

    @Nullable public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.f_46443_) return null;
        // The item joins the level at once, with no pickup delay and no capture of drops, both of
        // which the game applies.
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    // --- saving ---

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128365_("Pos", ListTag.of(m_20185_(), m_20186_(), m_20189_()));
        tag.m_128365_("Motion", ListTag.of(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        tag.m_128365_("Rotation", ListTag.of(m_146908_(), m_146909_()));
        tag.m_128350_("FallDistance", fallDistance);
        tag.m_128405_("Fire", remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128379_("Silent", silent);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Glowing", glowingTag);
        // Saves the name as plain text, and load reads it back as a literal, so styling and
        // translation are lost; the game stores the name as JSON.
        if (customName != null) tag.putString("CustomName", customName.getString());
        tag.m_128379_("CustomNameVisible", customNameVisible);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos"), motion = tag.getList("Motion"), rotation = tag.getList("Rotation");
        m_6034_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        deltaMovement = new Vec3(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        m_146922_(rotation.getFloat(0));
        setXRot(rotation.getFloat(1));
        fallDistance = tag.m_128457_("FallDistance");
        remainingFireTicks = tag.m_128451_("Fire");
        onGround = tag.m_128471_("OnGround");
        invulnerable = tag.m_128471_("Invulnerable");
        silent = tag.m_128471_("Silent");
        noGravity = tag.m_128471_("NoGravity");
        glowingTag = tag.m_128471_("Glowing");
        customName = tag.m_128441_("CustomName") ? Component.literal(tag.getString("CustomName")) : null;
        customNameVisible = tag.m_128471_("CustomNameVisible");
        if (tag.m_128441_("ForgeData")) persistentData = tag.getCompound("ForgeData");
        m_7378_(tag);
    }

    @Override public String toString() {
        return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), getName().getString(), id, m_20185_(), m_20186_(), m_20189_());
    }
}
