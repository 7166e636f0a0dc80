// Stand-in for the game's class net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

/**
 * A living thing: health and max health from its type's attributes, effects that tick and expire,
 * equipment and hands, damage (with Forge's attack, damage, fall and knockback events), death, eating, and AI for mobs.
 */
public abstract class LivingEntity extends Entity {
    /** Damage types that armor does not reduce. */
    private static final Set<ResourceKey<DamageType>> BYPASSES_ARMOR = Set.of(DamageTypes.f_268468_, DamageTypes.f_268612_, DamageTypes.f_268613_,
            DamageTypes.f_268722_, DamageTypes.f_268441_, DamageTypes.FALL, DamageTypes.f_268482_, DamageTypes.f_268724_, DamageTypes.f_268433_,
            DamageTypes.f_268515_, DamageTypes.f_268493_, DamageTypes.f_268752_, DamageTypes.f_268444_, DamageTypes.f_268530_, DamageTypes.f_286973_);
    private final AttributeMap attributes;
    private float health;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** The item each slot held at the last tick, whose attribute modifiers apply. */
    private final Map<EquipmentSlot, Item> wornItems = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private Entity lastHurtMob;
    private DamageSource lastDamageSource;
    private float lastHurt;
    public int hurtTime;
    public int deathTime;
    protected boolean dead;
    protected boolean jumping;
    public float yHeadRot;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_).m_22266_(Attributes.f_290864_).m_22266_(ForgeMod.SWIM_SPEED.get())
                .m_22266_(ForgeMod.NAMETAG_DISTANCE.get()).m_22266_(ForgeMod.ENTITY_GRAVITY.get()).m_22266_(ForgeMod.STEP_HEIGHT_ADDITION.get());
    }

    @Override protected void m_8097_() {
    }

    // --- health and attributes ---

    public AttributeMap getAttributes() { return attributes; }

    @Nullable public AttributeInstance getAttribute(Attribute attribute) { return attributes.getInstance(attribute); }

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    public boolean isDeadOrDying() { return health <= 0; }

    @Override public boolean m_6084_() { return !isRemoved() && health > 0; }

    @Override public boolean isPickable() { return !isRemoved(); }

    // --- effects ---

    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    @Nullable public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }

    /** Adds the effect, or updates the one there (higher level, or longer at the same level). */
    public boolean m_7292_(MobEffectInstance instance) {
        // Nothing is checked for immunity and no Forge effect event is posted, while the game lets
        // undead mobs refuse poison and regeneration and lets Forge handlers veto or observe each
        // added effect.
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            instance.m_19544_().addAttributeModifiers(this, attributes, instance.getAmplifier());
            return true;
        }
        old.m_19544_().removeAttributeModifiers(this, attributes, old.getAmplifier());
        boolean changed = old.update(instance);
        old.m_19544_().addAttributeModifiers(this, attributes, old.getAmplifier());
        return changed;
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = activeEffects.remove(effect);
        if (old != null) effect.removeAttributeModifiers(this, attributes, old.getAmplifier());
        return old != null;
    }

    /** Each effect applies when due and counts down; run-out ones are removed with their modifiers. */
    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values()))
            if (activeEffects.get(instance.m_19544_()) == instance && !instance.tick(this)) m_21195_(instance.m_19544_());
    }

    /** The client's half (single player ticks the player on both sides): each effect due is applied as seen in the client level; the server counts them down. */
    public void applyEffectsClientSide(Level client) {
        Level server = m_9236_();
        float serverHealth = health;
        setLevel(client);
        try {
            for (MobEffectInstance e : new ArrayList<>(activeEffects.values()))
                if (e.getDuration() > 0 && e.m_19544_().m_19443_(e.getDuration(), e.getAmplifier())) e.m_19544_().m_6742_(this, e.getAmplifier());
        } finally {
            setLevel(server);
            health = serverHealth; // the server's health stands: the client's copy is overwritten by its next sync
        }
    }

    @Override public boolean isCurrentlyGlowing() { return super.isCurrentlyGlowing() || m_21023_(MobEffects.f_19619_); }

    // --- damage ---

    /** Lowers health (through Forge's attack event, armor, resistance and Forge's damage event); false when no hit lands. */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) return false;
        if (m_20147_() && !source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_286973_)) return false;
        if (m_9236_().f_46443_ || isDeadOrDying()) return false;
        boolean fresh = true;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            actuallyHurt(source, amount);
            hurtTime = 10;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) m_6703_(living);
        if (fresh && attacker != null) m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        lastDamageSource = source;
        // The game first lets a totem of undying save it and can block the hit with a shield, and
        // neither happens here.
        if (isDeadOrDying()) die(source);
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        if (amount <= 0) return;
        // A fixed set of damage types stands in for the game's bypasses_armor tag, so data packs
        // cannot change it.
        if (!BYPASSES_ARMOR.stream().anyMatch(source::m_276093_)) {
            float armor = (float) m_21133_(Attributes.f_22284_), toughness = (float) m_21133_(Attributes.f_22285_);
            float reduction = Math.max(armor * 0.2F, Math.min(20.0F, armor - amount / (2.0F + toughness / 4.0F)));
            amount *= 1.0F - reduction / 25.0F;
        }
        MobEffectInstance resistance = getEffect(MobEffects.f_19606_);
        if (resistance != null && !source.m_276093_(DamageTypes.f_268724_)) amount *= Math.max(0, 25 - (resistance.getAmplifier() + 1) * 5) / 25.0F;
        // No Forge hurt event comes before armor, armor loses no durability, and protection
        // enchantments and absorption take nothing away, unlike in the game.
        LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        m_21153_(m_21223_() - event.getAmount());
    }

    public void die(DamageSource source) {
        // Posts no Forge death event and drops no loot, both of which the game's death does.
        if (isRemoved() || dead) return;
        dead = true;
        if (lastHurtByMob != null) lastHurtByMob.m_21335_(this);
    }

    @Nullable public DamageSource getLastDamageSource() { return lastDamageSource; }

    /** Forge's fall event may change the distance or cancel; then 1 damage per block beyond 3. */
    @Override public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // Jump boost does not shorten the fall here, while the game subtracts its level plus one.
        // For example, 6.5 blocks at multiplier 1 gives ceil(3.5) = 4 damage.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage <= 0) return false;
        m_6469_(source, damage);
        return true;
    }

    public void m_147240_(double strength, double x, double z) {
        // The event carries no strength or direction, so handlers can only cancel it, while
        // Forge's event lets them change both.
        if (MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(this))) return;
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 v = m_20184_(), push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        m_20256_(new Vec3(v.f_82479_ / 2 - push.f_82479_, onGround ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - push.f_82481_));
    }

    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public void m_6703_(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = f_19797_;
    }

    @Nullable public Entity getLastHurtMob() { return lastHurtMob; }

    public void m_21335_(Entity entity) { lastHurtMob = entity; }

    public boolean m_6162_() { return false; }

    public int m_213860_() { return 0; }

    // --- equipment ---

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }

    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** As each tick: an item that left its slot takes its attribute modifiers along, the one that came adds its own. */
    private void updateEquipmentModifiers() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            Item last = wornItems.get(slot), now = m_6844_(slot).m_41720_();
            // Only a change of Item counts, and no Forge equipment change event is posted, while
            // the game compares whole stacks and posts one.
            if (last == now) continue;
            if (last != null) last.getDefaultAttributeModifiers(slot).forEach((attribute, m) -> getAttribute(attribute).removeModifier(m.id()));
            now.getDefaultAttributeModifiers(slot).forEach((attribute, m) -> getAttribute(attribute).addTransientModifier(m));
            wornItems.put(slot, now);
        }
    }

    /** The item in the slot broke: its break sound plays. */
    public void m_21166_(EquipmentSlot slot) { m_5496_(SoundEvents.ITEM_BREAK, 0.8F, 1.0F); }

    public void m_21190_(InteractionHand hand) { m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    // --- using and eating ---

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        // Forge's use-start event is not posted, though in the game it can cancel the use or
        // change its duration.
        useItemRemaining = stack.getUseDuration();
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    private void updateUsingItem() {
        if (!isUsingItem()) return;
        if (m_21120_(usedHand) != useItem) {
            m_5810_();
        } else if (--useItemRemaining <= 0 && !m_9236_().f_46443_) {
            ItemStack result = useItem.finishUsingItem(m_9236_(), this);
            if (result != useItem) setItemInHand(usedHand, result);
            m_5810_();
        }
    }

    /** Eats the food: its effects by their chance, and one item less. */
    public ItemStack eat(Level level, ItemStack food) {
        if (food.m_41614_()) {
            level.playSound(this, SoundEvents.GENERIC_EAT, 1.0F, 1.0F);
            FoodProperties properties = food.getFoodProperties(this);
            for (FoodProperties.PossibleEffect e : properties.getEffects())
                if (!level.f_46443_ && f_19796_.m_188501_() < e.probability()) m_7292_(new MobEffectInstance(e.effect().m_19544_(), e.effect().getDuration(), e.effect().getAmplifier()));
            food.m_41774_(1);
        }
        return food;
    }

    // --- ticking ---

    @Override public void m_8119_() {
        super.m_8119_();
        updateEquipmentModifiers();
        tickEffects();
        if (f_19802_ > 0) f_19802_--;
        if (hurtTime > 0) hurtTime--;
        // Removal happens on the client too here, while the game removes only on the server.
        if (isDeadOrDying() && ++deathTime >= 20 && !isRemoved()) m_142687_(RemovalReason.KILLED);
        updateUsingItem();
        if (!m_9236_().f_46443_ && !isDeadOrDying()) serverAiStep();
        if (jumping && onGround) jumpFromGround();
        jumping = false;
        if (getVehicle() == null) travel();
    }

    protected void serverAiStep() {
    }

    public void setJumping(boolean jumping) { this.jumping = jumping; }

    public void jumpFromGround() {
        m_20256_(new Vec3(m_20184_().f_82479_, 0.42, m_20184_().f_82481_));
        onGround = false;
    }

    /** Falls (unless weightless; the ground holds it up), moves by its motion, and slows down. */
    protected void travel() {
        Vec3 v = m_20184_();
        // Gravity is a fixed 0.08, ignoring the Forge gravity attribute that
        // createLivingAttributes lists.
        if (!isNoGravity()) v = v.m_82520_(0, -0.08, 0);
        move(v);
        // 0.546 is 0.91 times the 0.6 friction of most blocks. The game uses the friction of the
        // block below, so ice is no slipperier here.
        double friction = onGround ? 0.546 : 0.91;
        m_20256_(new Vec3(v.f_82479_ * friction, onGround ? 0 : v.f_82480_ * 0.98, v.f_82481_ * friction));
    }

    // --- saving ---

    @Override public void m_7380_(CompoundTag tag) {
        // Active effects, attributes and hurt timers are not saved, unlike in the game.
        tag.m_128350_("Health", health);
        tag.m_128405_("DeathTime", deathTime);
    }

    @Override public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        deathTime = tag.m_128451_("DeathTime");
    }
}
