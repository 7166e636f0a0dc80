/*
 * Base for a chain of kagune segment entities that follow an owner. init links a segment to its
 * ghoul and to a parent, which is either the ghoul or the previous segment. After that, each
 * m_8119_ call on the non-client side runs move, which places the segment relative to its parent,
 * and then attack, which damages living entities inside the segment's box. Delayed segments read
 * their parent's preXRot/preYRot, which the parent records at the end of its own m_8119_. attack
 * scales by getVelocity, built from the pos/prePos history that m_8119_ keeps. A segment discards
 * itself when uninitialized, when its ghoul fails the m_6084_ check, or after ten updates in a row
 * in which TokyoGhoulUtils.hasGhoulEffect is false.
 */
package com.example.examplemod.entity.kagune;

import com.example.examplemod.mixin.DamageSourcesInvoker;
import com.example.examplemod.util.TokyoGhoulDamageTypes;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 所有喰種蛻變物實體的抽象基類。
 *
 * <p>需使用 {@link #init} 完成初始化後才能正常運作。</p>
 */
public abstract class AbstractKaguneEntity extends Entity {
    /**
     * Set only by init; m_8119_ discards the entity while this is false, so init must run before
     * the first update.
     */
    private boolean isInitialized = false;

    // ── 模型實體轉換組件 ────────────────────────────────────
	/** 受控的父物件（LivingEntity 或上一節 AbstractKaguneEntity） */
	protected Entity parent = null;

	/** 持有此蛻變物的喰種 */
	protected LivingEntity ghoul = null;

	/** RC 類型（0: 羽赫, 1: 甲赫, 2: 鱗赫, 3: 尾赫） */
	protected int rcType = -1;

	/** 是否向上偏移（蛻變物朝上生長） */
	private boolean upward = false;

	/** 是否向前偏移（蛻變物朝前生長） */
	private boolean forward = false;

	/** 是否反向垂直偏移 */
	private boolean reverse = false;

	/** 相對父物件的偏航角 */
	private float yaw = 0;

	/** 相對父物件的垂直偏移量 */
	private float pitch = 0;

	/** 受控實體為生物時的 Y 軸偏移量 */
	protected float playerOffsetY = 0.0F;

    /** 與父物件的距離倍率 */
    protected float scale = 0.0F;

    /** 父物件為生物時的距離倍率 */
    protected float playerScale = 0.0F;

    /** 父物件潛行時的距離倍率 */
    protected float playerSneakingScale = 0.0F;

    /**
     * Y offset used instead of playerOffsetY when the living parent passes the m_20143_ or m_6067_
     * check; move subtracts a further 0.25 in that branch.
     */
    protected float swimmingOffsetY = 0.0F;

    /**
     * Distance factor paired with swimmingOffsetY in that same branch of move.
     */
    protected float swimmingScale = 0.0F;

    /**
     * When true and the parent is another segment, move gives this segment the parent's previous
     * rotation, so it trails the parent by one update.
     */
    protected boolean delay = false;

    protected float bendLimit = 10F;

    /**
     * Rotation history: XRot/YRot hold the rotation at the end of the latest m_8119_, and
     * preXRot/preYRot hold the one before it, which delayed children read through the getters.
     */
    private float preXRot = 0F;
    private float preYRot = 0F;
    private float XRot = 0F;
    private float YRot = 0F;

    // see AttackAttributes
    private int attackAttribute = 0;
    /**
     * Base values that attack scales; they are set through setAttackAttributeAndDamage and
     * setKnockback.
     */
    private float attackDamage = 0F;
    private float knockback = 0F;

    /**
     * Positions at the last two updates; their difference is getVelocity, in blocks per update.
     */
    private Vec3 pos = null;
    private Vec3 prePos = null;

    /**
     * Speed at which ONLY_FAST attacks reach full damage; for example, moving 0.4 per update gives
     * half damage.
     */
    protected float maxSpeed = 0.8F;

    private boolean ignoreInvulnerableTime = false;

    public AbstractKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override protected void m_8097_() {}

    /**
     * Both tag hooks are empty, so none of the fields above are written to or read from a
     * CompoundTag.
     */
    @Override protected void m_7378_(@NotNull CompoundTag pCompound) {}

    @Override protected void m_7380_(@NotNull CompoundTag pCompound) {}

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Set up the necessary variables of the kagune and its linking relationship
     * @param ghoul the owner
     * @param parent the parent which this kagune will attach to (can be ghoul/kagune)
     * @param attackAttribute the attack state
     * @param yaw kagune rotation
     * @param pitch kagune vertical offset
     * @param upward kagune position
     * @param forward kagune position
     * @param reverse kagune vertical offset direction
     */
    public void init(LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        this.ghoul = ghoul;
        this.parent = parent;
        this.attackAttribute = attackAttribute;
        setDelay(delay);
        this.yaw = yaw;
        this.pitch = pitch;
        this.upward = upward;
        this.forward = forward;
        this.reverse = reverse;
        // Seeding both history slots with the current values makes the first getVelocity zero, and
        // a delayed child sees no rotation change on its first update.
        pos = this.m_20182_();
        prePos = this.m_20182_();
        XRot = this.m_146909_();
        preXRot = this.m_146909_();
        YRot = this.m_146908_();
        preYRot = this.m_146908_();
        isInitialized = true;
    }

    /**
     * Requires init, because parent is read without a null check. A living parent gets the segment
     * placed behind it along the scaled m_20154_ vector, with an extra factor chosen by its state.
     * A segment parent offsets it by that vector turned by yaw and shifted vertically by pitch,
     * with forward and reverse choosing the signs. Any other parent type only has its rotation
     * copied.
     */
    public void move() {
        // A scale of 0 gives a zero vector, so the segment sits on its parent; scale 0.25 with
        // playerScale 2 puts it 0.5 blocks away.
        Vec3 vec = parent.m_20154_().m_82541_().m_82490_(scale);
        this.m_19915_(parent.m_146908_(), parent.m_146909_());
        if(parent instanceof LivingEntity) {
            // If both checks are false, the sneaking or normal factor is used; if either is true,
            // the swimming factor is used.
            if(!parent.m_20143_() && !parent.m_6067_()) {
                if(parent.m_6144_()) {
                    vec = vec.m_82490_(playerSneakingScale);
                    this.m_6034_(parent.m_20185_() - vec.m_7096_(), parent.m_20186_() + playerOffsetY - 0.25, parent.m_20189_() - vec.f_82481_);
                } else {
                    vec = vec.m_82490_(playerScale);
                    this.m_6034_(parent.m_20185_() - vec.m_7096_(), parent.m_20186_() + playerOffsetY, parent.m_20189_() - vec.f_82481_);
                }
            } else {
                vec = vec.m_82490_(swimmingScale);
                this.m_6034_(parent.m_20185_() - vec.m_7096_(), parent.m_20186_() + swimmingOffsetY - 0.25, parent.m_20189_() - vec.f_82481_);
            }
        } else if (parent instanceof AbstractKaguneEntity kagune) {
            // lag one tick behind the parent's rotation
            if(delay) {
                // diff is previous minus current, so current plus diff equals the previous
                // rotation; for example, a parent that was at 30 and is now at 40 leaves this
                // segment at 30.
                float diffX = kagune.getPreXRot() - kagune.m_146909_();
                float diffY = kagune.getPreYRot() - kagune.m_146908_();
                this.m_19915_(kagune.m_146908_() + diffY, kagune.m_146909_() + diffX);
            }
            vec = rotateYaw(vec, yaw);
            // Starts from the parent's vertical centre minus half this segment's height, so the
            // centres line up before pitch and the vector's Y are added.
            double Y = parent.m_20186_() + parent.m_20206_() / 2F - this.m_20206_() / 2F;
            if(upward) Y += pitch;
            else Y -= pitch;
            double X = parent.m_20185_();
            double Z = parent.m_20189_();
            if(forward) {
                X += vec.m_7096_();
                Z += vec.m_7094_();
            } else {
                X -= vec.m_7096_();
                Z -= vec.m_7094_();
            }
            if(reverse) {
                Y -= vec.f_82480_;
            } else {
                Y += vec.f_82480_;
            }
            this.m_6034_(X, Y, Z);
        }
    }

    /**
     * Rotates about the Y axis by yaw radians and keeps Y; for example, (1,0,0) turned by PI/2
     * gives (0,0,-1).
     */
    public Vec3 rotateYaw(Vec3 vec, float yaw) {
        double cos = Math.cos(yaw);
        double sin = Math.sin(yaw);
        double x = vec.f_82479_ * cos + vec.f_82481_ * sin;
        double y = vec.f_82480_;
        double z = vec.f_82481_ * cos - vec.f_82479_ * sin;
        return new Vec3(x, y, z);
    }

    /**
     * PEACEFUL returns at once. ONLY_FAST multiplies damage by speed over maxSpeed, capped at 1,
     * and knockback by 0.5 plus that ratio; speed 0.4 against 0.8 gives half damage and a
     * knockback factor of 1.0. Any other mode uses the base values.
     */
    public void attack() {
        if(attackAttribute == AttackAttributes.PEACEFUL) return;
        float adjustedDamage = attackDamage;
        float adjustedKnockback = knockback;
        Vec3 velocity = getVelocity();
        if(attackAttribute == AttackAttributes.ONLY_FAST) {
            assert velocity != null;
            double magnif = velocity.m_82553_() / maxSpeed;
            adjustedDamage *= magnif > 1 ? 1 : (float) magnif;
            adjustedKnockback *= 0.5 + (magnif > 1 ? 1 : (float) magnif);
        }
        // The box runs from minus half width at height 0 to plus half width at m_20206_ around
        // m_20182_, so it is centred horizontally on that point.
        List<Entity> entities = this.m_9236_().m_45933_(this, new AABB(this.m_20182_().m_82549_(new Vec3(this.m_20205_() / 2F, this.m_20206_(), this.m_20205_() / 2F)), this.m_20182_().m_82549_(new Vec3(-this.m_20205_() / 2F, 0D, -this.m_20205_() / 2F))));
        for(Entity entity : entities) {
            // The ghoul, non-living entities and entities passing the m_20147_ check are skipped.
            if(!entity.m_7306_(ghoul) && entity instanceof LivingEntity livingEntity && !livingEntity.m_20147_()) {
                // f_19802_ is reset to 0 only when it is 15 or less; higher values are left for
                // m_6469_ to see.
                if(livingEntity.f_19802_ <= 15) {
                    livingEntity.f_19802_ = 0;
                }
                // The damage source comes from the ghoul with the type picked by rcType. Knockback
                // is applied only when m_6469_ returns true, using the negated X and Z of the
                // ghoul's normalized m_20154_.
                if (livingEntity.m_6469_(((DamageSourcesInvoker) ghoul.m_269291_()).invokeSource(getDamageType(), ghoul), adjustedDamage)) {
                    livingEntity.m_147240_(adjustedKnockback, -ghoul.m_20154_().m_82541_().m_7096_(), -ghoul.m_20154_().m_82541_().m_7094_());
                }
            }
        }
    }

    /**
     * The initial rcType of -1, or any unmatched value, falls back to DamageTypes.f_268433_.
     */
    private ResourceKey<DamageType> getDamageType() {
        return switch (rcType) {
            case TokyoGhoulUtils.UKAKU -> TokyoGhoulDamageTypes.UKAKU;
            case TokyoGhoulUtils.KOUKAKU -> TokyoGhoulDamageTypes.KOUKAKU;
            case TokyoGhoulUtils.RINKAKU -> TokyoGhoulDamageTypes.RINKAKU;
            case TokyoGhoulUtils.BIKAKU -> TokyoGhoulDamageTypes.BIKAKU;
            default -> DamageTypes.f_268433_;
        };
    }

    /**
     * Counts updates in a row in which the ghoul lacks the ghoul effect; at 10 the segment
     * discards itself.
     */
    private int removeCount = 0;

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Movement, attacks and the history shift run only when the level's f_46443_ flag is
        // false.
        if (!m_9236_().f_46443_) {
            if(isInitialized && ghoul.m_6084_() && removeCount < 10) {
                move(); attack();
            } else {
                this.m_142687_(RemovalReason.DISCARDED);
            }
            // The history shifts after moving, so getVelocity reports this update's displacement
            // and delayed children read the prior rotation.
            preXRot = XRot;
            XRot = this.m_146909_();
            preYRot = YRot;
            YRot = this.m_146908_();
            prePos = pos;
            pos = this.m_20182_();
            // Any update with the effect present restarts the count, so only ten updates in a row
            // without it end the segment.
            if (ghoul == null || TokyoGhoulUtils.hasGhoulEffect(ghoul)) removeCount = 0;
            else removeCount++;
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

    /**
     * Lets a controlling entity switch a segment between attack modes at each phase.
     */
    public void setAttackAttributeAndDamage(int attackAttribute, float attackDamage) {
        this.attackAttribute = attackAttribute;
        this.attackDamage = attackDamage;
    }

    public float getAttackDamage() {
        return attackDamage;
    }

    public int getAttackAttriute() {
        return attackAttribute;
    }

    public void setKnockback(float knockback) {
        this.knockback = knockback;
    }

    /**
     * Null only before init; after that, it is the displacement between the last two recorded
     * positions.
     */
    @Nullable
    public Vec3 getVelocity() {
        if(prePos != null) {
            return pos.m_82546_(prePos);
        }
        return null;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public boolean isOwnerGhoul(LivingEntity entity) {
        return entity.m_7306_(ghoul);
    }

    /**
     * True when the other segment's ghoul matches this segment's ghoul by m_7306_.
     */
    public boolean hasSameOwnerGhoul(AbstractKaguneEntity kagune) {
        return kagune.isOwnerGhoul(this.ghoul);
    }

    /**
     * Returns false when f_19794_ is set. Otherwise it tests whether any non-air block's shape,
     * joined with BooleanOp.f_82689_, meets the entity's box widened by 0.01 on each side and
     * raised by 0.01.
     */
    public boolean isInWallIncludingSlice(Entity entity) {
        if (entity.f_19794_) {
            return false;
        }
        AABB aabb = new AABB(entity.m_20182_().m_82549_(new Vec3(entity.m_20205_() / 2F + 0.01, entity.m_20206_() + 0.01, entity.m_20205_() / 2F + 0.01)), entity.m_20182_().m_82549_(new Vec3(-entity.m_20205_() / 2F - 0.01, 0.01, -entity.m_20205_() / 2F - 0.01)));
        return BlockPos.m_121921_(aabb).anyMatch(blockPos -> {
            BlockState blockstate = this.m_9236_().m_8055_(blockPos);
            return !blockstate.m_60795_() && Shapes.m_83157_(blockstate.m_60812_(this.m_9236_(), blockPos).m_83216_(blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_()), Shapes.m_83064_(aabb), BooleanOp.f_82689_);
        });
    }

    public void setIgnoreInvulnerableTime(boolean ignore) {
        this.ignoreInvulnerableTime = ignore;
    }

    public boolean m_142389_() {
        return true;
    }
}
