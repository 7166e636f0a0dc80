/*
 * Base class for a chain of segment entities that follow a parent and damage what they touch. init
 * stores the owning ghoul, the parent and the attack mode. On each m_8119_ call where the level's
 * f_46443_ flag is false, move places the segment relative to its parent and then attack hits
 * living entities inside its box. A segment that was never initialized is discarded on its first
 * such call instead. Afterwards the current and previous rotation and position are shifted along,
 * so getVelocity and getPreXRot/getPreYRot describe the last step; child segments read the latter
 * when delay is set.
 */
package com.example.examplemod.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractKaguneEntity extends Entity {
    /**
     * Set only by init; until then m_8119_ discards the entity instead of moving or attacking.
     */
    private boolean isInitialized = false;
    /**
     * Either a Player (the root of a chain) or another AbstractKaguneEntity (a chained segment);
     * move does nothing for any other type, and it must be set by init before move runs.
     */
    protected Entity parent = null;
    /**
     * Supplies the damage source and the knockback direction in attack.
     */
    protected LivingEntity ghoul = null;
    protected int rcType = -1;
    /**
     * upward, forward and reverse are read only in the chained branch of move, where each picks
     * the sign of one offset.
     */
    private boolean upward = false;
    private boolean forward = false;
    private boolean reverse = false;
    /**
     * Radians, fed to Math.cos/sin in rotateYaw; pitch, by contrast, is a plain vertical offset
     * added to or subtracted from Y, not an angle.
     */
    private float yaw = 0;
    private float pitch = 0;
    protected float playerOffsetY = 0;
    /**
     * Length applied to the parent's m_20154_ vector; at 0 a chained segment lands exactly on its
     * parent's position plus the pitch offset.
     */
    protected float scale = 0;
    protected float playerScale = 0;
    protected float playerSneakingScale = 0;
    protected float swimmingOffsetY = 0;
    protected float swimmingScale = 0;
    protected boolean delay = false;
    /**
     * Largest per-axis difference, in degrees, that a delayed segment may keep from its parent's
     * current rotation.
     */
    protected float bendLimit = 10.0f;

    /**
     * Rotation from the previous call and from this call, shifted at the end of m_8119_; children
     * read the previous pair through getPreXRot/getPreYRot.
     */
    private float preXRot = 0;
    private float preYRot = 0;
    private float XRot = 0;
    private float YRot = 0;

    /**
     * One of the AttackAttributes constants; PEACEFUL turns attack into a no-op.
     */
    private int attackAttribute = 0;
    private float attackDamage = 0f;
    private float knockback = 0f;
    /**
     * Positions recorded on the last two m_8119_ calls; both are null until init.
     */
    private Vec3 pos = null;
    private Vec3 prePos = null;

    public AbstractKaguneEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {

    }

    @Override
    protected void m_7378_(@NotNull CompoundTag pCompound) {

    }

    @Override
    protected void m_7380_(@NotNull CompoundTag pCompound) {

    }

    public boolean isInitialized() {
        return this.isInitialized;
    }

    /**
     * Both histories are seeded with the current values, so the first velocity is zero and the
     * first delayed bend sees no difference.
     */
    public void init(LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        this.ghoul = ghoul;
        this.parent = parent;
        this.attackAttribute = attackAttribute;
        this.setDelay(delay);
        this.yaw = yaw;
        this.pitch = pitch;
        this.upward = upward;
        this.forward = forward;
        this.reverse = reverse;
        this.pos = this.m_20182_();
        this.prePos = this.m_20182_();
        this.XRot = this.m_146909_();
        this.preXRot = this.m_146909_();
        this.YRot = this.m_146908_();
        this.preYRot = this.m_146908_();
        this.isInitialized = true;
    }

    public void move() {
        // The vector is scaled by scale, then by a per-state factor below, and subtracted from the
        // parent's X/Z in the player branch, so a positive factor places the segment on the
        // opposite side; for KanekiKaguneEntity standing, the factor is 0.25 × 0.4 = 0.1.
        Vec3 vec = this.parent.m_20154_().m_82541_().m_82490_(this.scale);
        // Rotation is copied from the parent first; the delayed branch may overwrite it.
        this.m_19915_(this.parent.m_146908_(), this.parent.m_146909_());

        if (this.parent instanceof Player) {
            // When m_20143_ or m_6067_ holds, swimmingScale and swimmingOffsetY apply, lowered by
            // a further 0.25.
            if (this.parent.m_20143_() || this.parent.m_6067_()) {
                vec = vec.m_82490_(this.swimmingScale);
                this.m_6034_(this.parent.m_20185_() - vec.m_7096_(), this.parent.m_20186_() + this.swimmingOffsetY - 0.25, this.parent.m_20189_() - vec.f_82481_);
            } else {
                // m_6144_ selects playerSneakingScale and also drops the segment 0.25 below
                // playerOffsetY.
                if (this.parent.m_6144_()) {
                    vec = vec.m_82490_(this.playerSneakingScale);
                    this.m_6034_(this.parent.m_20185_() - vec.m_7096_(), this.parent.m_20186_() + this.playerOffsetY - 0.25, this.parent.m_20189_() - vec.f_82481_);
                } else {
                    vec = vec.m_82490_(this.playerScale);
                    this.m_6034_(this.parent.m_20185_() - vec.m_7096_(), this.parent.m_20186_() + this.playerOffsetY, this.parent.m_20189_() - vec.f_82481_);
                }
            }
        } else if (this.parent instanceof AbstractKaguneEntity kagune) {

            if (this.delay) {
                // follow the parent's previous rotation, limited to bendLimit degrees
                float diffX = (kagune.getPreXRot() - kagune.m_146909_()) % 360;
                float diffY = (kagune.getPreYRot() - kagune.m_146908_()) % 360;
                // Java % keeps the dividend's sign, so differences lie in (-360, 360); a
                // difference beyond 90 clamps to 180 - bendLimit instead of bendLimit. Example:
                // previous 30, current 10 gives 20, clamped to 10, so this segment's rotation
                // becomes 10 + 10 = 20.
                if (Math.abs(diffX) > this.bendLimit) {
                    diffX = Math.signum(diffX) * (Math.abs(diffX) > 90 ? 180 - bendLimit : bendLimit);
                }
                if (Math.abs(diffY) > this.bendLimit) {
                    diffY = Math.signum(diffY) * (Math.abs(diffY) > 90 ? 180 - bendLimit : bendLimit);
                }
                this.m_19915_(kagune.m_146908_() + diffY, kagune.m_146909_() + diffX);
            }

            // Rotates only in the horizontal plane; yaw 0 leaves the vector unchanged.
            vec = rotateYaw(vec, yaw);
            // Final position is the parent's position, shifted vertically by ±pitch and by ±the
            // vector's Y, and horizontally by ±the rotated vector, each sign chosen by its flag.
            double Y = this.parent.m_20186_();
            if (this.upward) {
                Y += this.pitch;
            } else {
                Y -= this.pitch;
            }
            double X = this.parent.m_20185_();
            double Z = this.parent.m_20189_();
            if (this.forward) {
                X += vec.m_7096_();
                Z += vec.m_7094_();
            } else {
                X -= vec.m_7096_();
                Z -= vec.m_7094_();
            }
            if (this.reverse) {
                Y -= vec.f_82480_;
            } else {
                Y += vec.f_82480_;
            }
            this.m_6034_(X, Y, Z);
        }
    }

    /**
     * Turns the X/Z components by yaw radians and keeps Y. Example: yaw π/2 maps (1, 0, 0) to (0,
     * 0, -1).
     */
    public Vec3 rotateYaw(Vec3 vec, float yaw) {
        double cos = Math.cos(yaw);
        double sin = Math.sin(yaw);
        double x = vec.f_82479_ * cos + vec.f_82481_ * sin;
        double y = vec.f_82480_;
        double z = vec.f_82481_ * cos - vec.f_82479_ * sin;

        return new Vec3(x, y, z);
    }

    public void attack() {
        if (this.attackAttribute == AttackAttributes.PEACEFUL) return;

        float adjustedDamage = this.attackDamage;
        float adjustedKnockback = this.knockback;
        // Displacement between the last two recorded positions, so it lags the move made in this
        // call.
        Vec3 velocity = this.getVelocity();

        // Example: an m_82553_ of 0.4 gives magnif 0.5, so damage 7 becomes 3.5 and knockback 0.2
        // becomes 0.05 + 0.1 = 0.15; the factor is capped at 1, and knockback never drops below
        // 0.05.
        if (this.attackAttribute == AttackAttributes.ONLY_FAST) {
            double magnif = velocity.m_82553_() / 0.8;
            adjustedDamage = adjustedDamage * (float) (magnif > 1f ? 1f : magnif);
            adjustedKnockback = 0.05f + adjustedKnockback * (float) (magnif > 1f ? 1f : magnif);
        }

        // Box spans half of m_20205_ either side of the position horizontally, and from the
        // position up by m_20206_.
        List<Entity> entities = this.m_9236_().m_45933_(this, new AABB(this.m_20182_().m_82549_(new Vec3(this.m_20205_() / 2f, this.m_20206_(), this.m_20205_() / 2f)),
                this.m_20182_().m_82549_(new Vec3(-this.m_20205_() / 2f, 0, -this.m_20205_() / 2f))));
        for (Entity entity : entities) {
            // Every LivingEntity in the box is hit on every call while the mode is not PEACEFUL;
            // no cooldown is kept here.
            if (entity instanceof LivingEntity livingEntity) {
                livingEntity.m_6469_(this.ghoul.m_269291_().m_269264_(), adjustedDamage);
                livingEntity.m_147240_(adjustedKnockback, -this.ghoul.m_20154_().m_82541_().m_7096_(), -this.ghoul.m_20154_().m_82541_().m_7094_());
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            if (!this.isInitialized)
                this.m_142687_(RemovalReason.DISCARDED);
            else {
                move();
                attack();
            }
            // Shifted after move, so preXRot/preYRot hold the rotation from before this call's
            // move.
            this.preXRot = this.XRot;
            this.XRot = this.m_146909_();
            this.preYRot = this.YRot;
            this.YRot = this.m_146908_();
            this.prePos = this.pos;
            this.pos = this.m_20182_();
        }
    }

    public float getPreXRot() {
        return preXRot;
    }

    public float getPreYRot() {
        return preYRot;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public void setAttackAttributeAndDamage(int attackAttribute, float attackDamage) {
        this.attackAttribute = attackAttribute;
        this.attackDamage = attackDamage;
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }

    public void setKnockback(float knockback) {
        this.knockback = knockback;
    }

    /**
     * pos and prePos are null before init, so this needs init to have run.
     */
    public Vec3 getVelocity() {
        return this.pos.m_82546_(this.prePos);
    }

    public float getYaw() {
        return this.yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    /**
     * Checks whether a box around the entity (widened by 0.01 horizontally and at the top, with
     * its bottom raised 0.01) overlaps any block shape; it returns false at once when the entity's
     * f_19794_ is set.
     */
    public boolean isInWallIncludingSlice(Entity entity) {
        if (entity.f_19794_) {
            return false;
        } else {
            AABB aabb = new AABB(entity.m_20182_().m_82549_(new Vec3(entity.m_20205_()/2f + 0.01, entity.m_20206_() + 0.01,  entity.m_20205_()/2f + 0.01)),
                    entity.m_20182_().m_82549_(new Vec3(-entity.m_20205_()/2f - 0.01, 0.01, -entity.m_20205_()/2f - 0.01)));
            return BlockPos.m_121921_(aabb).anyMatch((blockPos) -> {
                BlockState blockstate = this.m_9236_().m_8055_(blockPos);
                // Blocks for which m_60795_ is true are skipped; otherwise the block's m_60812_
                // shape, offset to the block's coordinates, is compared with the box using
                // f_82689_.
                return !blockstate.m_60795_() && Shapes.m_83157_(blockstate.m_60812_(this.m_9236_(), blockPos).m_83216_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), Shapes.m_83064_(aabb), BooleanOp.f_82689_);
            });
        }
    }
}
