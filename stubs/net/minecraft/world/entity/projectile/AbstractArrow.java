// Stand-in for the game's class net.minecraft.world.entity.projectile.AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow: flies by its motion (with gravity and drag), hits the first entity on its way (the
 * segment it moves along, entering the entity's box grown by 0.3; no motion, no hit) or
 * sticks in a solid block, where it despawns after a while.
 */
public abstract class AbstractArrow extends Projectile {
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private int knockback;
    private byte pierceLevel;
    protected boolean inGround;
    private final ItemStack pickupItem;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        this(type, level, ItemStack.f_41583_);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, ItemStack pickupItem) {
        super(type, level);
        this.pickupItem = pickupItem.copy();
    }

    @Override public void m_8119_() {
        super.m_8119_();
        if (inGround) {
            m_6901_();
            return;
        }
        Vec3 from = m_20182_(), motion = m_20184_();
        for (int i = 1; i <= 8 && !isRemoved(); i++) {
            Vec3 last = from.m_82549_(motion.m_82490_((i - 1) / 8.0)), at = from.m_82549_(motion.m_82490_(i / 8.0));
            Entity hit = m_9236_().m_45933_(this, new AABB(last, at).inflate(1.0)).stream().filter(this::canHitEntity)
                    .filter(e -> e.getBoundingBox().inflate(0.3).clips(last, at)).findFirst().orElse(null);
            if (hit != null) {
                m_146884_(at);
                m_5790_(new EntityHitResult(hit));
                return;
            }
            if (m_9236_().isSolid(BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_))) {
                m_146884_(at);
                m_20256_(Vec3.ZERO);
                inGround = true;
                m_5496_(m_7239_(), 1.0F, 1.0F);
                return;
            }
        }
        m_146884_(from.m_82549_(motion));
        m_20256_(motion.m_82490_(0.99).m_82520_(0, isNoGravity() ? 0 : -0.05, 0));
    }

    /** In the ground: counts its life up and goes after 1200 ticks. */
    protected void m_6901_() {
        if (++f_36704_ >= 1200) m_146870_();
    }

    /** Hurts the entity by the speed times the base damage, then is gone. */
    @Override protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        // Only speed times base damage is dealt: knockback and pierce level are kept but unused,
        // and there is no critical bonus, whereas the game's arrow applies all three and bounces
        // off an entity it fails to hurt instead of always being removed.
        int damage = (int) Math.ceil(Math.max(0, m_20184_().m_82553_() * baseDamage));
        if (entity.m_6469_(m_269291_().arrow(this, m_19749_()), damage) && entity instanceof LivingEntity living) m_7761_(living);
        m_146870_();
    }

    protected void m_7761_(LivingEntity target) {
    }

    protected ItemStack m_7941_() { return pickupItem.copy(); }

    protected SoundEvent m_7239_() { return SoundEvents.ARROW_HIT; }

    public void m_36781_(double damage) { baseDamage = damage; }

    public double m_36789_() { return baseDamage; }

    public void setKnockback(int knockback) { this.knockback = knockback; }

    public int m_150123_() { return knockback; }

    public byte m_36796_() { return pierceLevel; }

    /**
     * No synced data is defined here; the game's arrow registers its flags and pierce level at
     * this point.
     */
    @Override protected void m_8097_() {
    }

    @Override public void m_7380_(CompoundTag tag) {
        tag.m_128405_("life", f_36704_);
        tag.m_128379_("inGround", inGround);
        tag.putDouble("damage", baseDamage);
        tag.m_128405_("pickup", f_36705_.ordinal());
    }

    @Override public void m_7378_(CompoundTag tag) {
        f_36704_ = tag.m_128451_("life");
        inGround = tag.m_128471_("inGround");
        baseDamage = tag.getDouble("damage");
        f_36705_ = Pickup.values()[tag.m_128451_("pickup")];
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
