// Stand-in for the game's class net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

/** A living thing with AI: goals and target goals by priority, a target, and its controls. */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    protected final LookControl lookControl = new LookControl(this);
    protected final MoveControl moveControl = new MoveControl(this);
    protected final JumpControl jumpControl = new JumpControl(this);
    protected final PathNavigation navigation = new PathNavigation(this);
    private final Sensing sensing = new Sensing(this);
    protected int xpReward;
    private LivingEntity target;
    private boolean noAi, persistenceRequired, aggressive, spawnCancelled;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    protected void m_8099_() {
    }

    /** Sensing, target goals, goals, then the controls. */
    @Override protected void serverAiStep() {
        if (noAi) return;
        sensing.tick();
        // Full goal selection runs every tick here; the game runs it every other tick and on the
        // rest only ticks the running goals.
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        moveControl.tick();
        lookControl.tick();
        jumpControl.tick();
    }

    @Nullable public LivingEntity m_5448_() { return target; }

    public void setTarget(@Nullable LivingEntity target) { this.target = target; }

    public LookControl m_21563_() { return lookControl; }

    public MoveControl m_21566_() { return moveControl; }

    public JumpControl m_21569_() { return jumpControl; }

    public PathNavigation m_21573_() { return navigation; }

    public Sensing m_21574_() { return sensing; }

    public GoalSelector getGoalSelector() { return f_21345_; }

    /** Turns at once toward the entity, by at most the given degrees. */
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        float yaw = m_146908_(), pitch = m_146909_();
        m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES, entity.m_146892_());
        m_146922_(yaw + Math.max(-maxYaw, Math.min(maxYaw, net.minecraft.util.Mth.wrapDegrees(m_146908_() - yaw))));
        setXRot(pitch + Math.max(-maxPitch, Math.min(maxPitch, m_146909_() - pitch)));
    }

    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }

    public boolean m_21525_() { return noAi; }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public void m_21530_() { persistenceRequired = true; }

    public void setSpawnCancelled(boolean cancelled) { spawnCancelled = cancelled; }

    public boolean isSpawnCancelled() { return spawnCancelled; }

    /**
     * Returns the field as is; the game adds a random bonus for equipped items when the reward is
     * above zero.
     */
    @Override public int m_213860_() { return xpReward; }

    @Override @Nullable public LivingEntity m_275832_() {
        return !noAi && !m_20197_().isEmpty() && m_20197_().get(0) instanceof Mob mob ? mob : null;
    }

    /** Hits the entity with its attack damage and knockback. */
    public boolean doHurtTarget(Entity entity) {
        // Only attribute damage here; the game adds enchantment damage and knockback and fire, and
        // slows the attacker after knockback.
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = getAttributes().hasAttribute(Attributes.f_22282_) ? (float) m_21133_(Attributes.f_22282_) : 0;
        boolean hurt = entity.m_6469_(m_269291_().mobAttack(this), damage);
        if (hurt) {
            double yaw = m_146908_() * Math.PI / 180;
            if (knockback > 0 && entity instanceof LivingEntity living) living.m_147240_(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
            m_21335_(entity);
        }
        return hurt;
    }

    @Nullable public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Returns data unchanged; the game also adds a random follow-range bonus and picks
        // handedness.
        return data;
    }

    /** A spawner may spawn anywhere; otherwise the block below must be solid. */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Any non-air block below passes here; the game asks that block whether the type may spawn
        // on it.
        return spawnType == MobSpawnType.SPAWNER || level.m_8055_(pos.below()).m_60795_() == false;
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("NoAI", noAi);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        noAi = tag.m_128471_("NoAI");
        persistenceRequired = tag.m_128471_("PersistenceRequired");
    }
}
