/*
 * Builds a ghoul mob whose kagune is two origin fragments plus one extendable piece, created on
 * activate and removed on deactivate. activate chains kagune[0] to the ghoul, kagune[1] to
 * kagune[0] and kaguneEx[0] to kagune[1], hands kaguneEx[0] to the attack goal and sets ISACTIVE.
 * Both attack methods go through kaguneEx[0], and m_8119_ turns it into a guard while m_6144_
 * holds. Only a normal attack that actually starts costs durability.
 */
package com.example.examplemod.entity.ghoul;

import com.example.examplemod.entity.ghoul.goal.TsukiyamaAttackGoal;
import com.example.examplemod.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.TsukiyamaKaguneUtils;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TsukiyamaGhoulEntity extends AbstractGhoulEntity {
    /**
     * Kept as a field so activate can later hand it the extendable piece through setKagune.
     */
    private final TsukiyamaAttackGoal<TsukiyamaGhoulEntity> goal = new TsukiyamaAttackGoal<>(this, 0.6D, 8, 6.0f, null);
    /**
     * Holds exactly two origin fragments, and activate fills both.
     */
    private TsukiyamaKaguneEntity[] kagune = new TsukiyamaKaguneEntity[2];
    private ExtendableTsukiyamaKaguneEntity[] kaguneEx = new ExtendableTsukiyamaKaguneEntity[1];

    public TsukiyamaGhoulEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);

        this.speed = 0.9f;
        this.accelCoolDownLength = 7;

        activeEffect = EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get();
        neutralEffect = EffectInit.TSUKIYAMA_GHOUL_NEUTRAL_EFFECT.get();
        inactiveEffect = EffectInit.TSUKIYAMA_GHOUL_INACTIVE_EFFECT.get();

        // The attack goal is added at 4, after the FloatGoal at 1 and before the stroll at 5 that
        // m_8099_ adds.
        f_21345_.m_25352_(4, goal);
    }

    @Override
    public void activate() {
        Level level = this.m_9236_();

        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, kagune, 0, this, this, 0f, 0f, false, false, false);
        // The second fragment hangs from the first at pi/2 and is shrunk to 0.325 scale before the
        // extendable piece attaches to it.
        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, kagune, 1, this, kagune[0], 1.5707964F, 0f, false, false, false);

        kagune[1].setScale(0.325f);

        // The extendable piece ends the chain; createTip runs before the goal receives it.
        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, kaguneEx, 0, this, kagune[1], 0f, 0f, false, true, false);

        kaguneEx[0].createTip();

        goal.setKagune(kaguneEx[0]);

        // ISACTIVE is set last, once every piece and the goal link exist.
        f_19804_.m_276349_(ISACTIVE, true, true);
    }

    @Override
    public void deactivate() {
        // Only undoes an activate that has completed; kaguneEx[0] is used below without a null
        // check, relying on ISACTIVE meaning it exists.
        if (!this.f_19804_.m_135370_(ISACTIVE))
            return;

        kaguneEx[0].m_146870_();

        // i counts from 1 down to 0, so the child fragment is removed before its parent.
        for (int i = 1; i > -1; i--) {
            if (kagune[i] != null) {
                kagune[i].m_146870_();
            }
        }

        f_19804_.m_276349_(ISACTIVE, false, true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        // Both durability keys start at 800, which is 200 more than the Nishio ghoul, and the
        // ghoul begins at its maximum.
        this.f_19804_.m_135372_(DURABIITY, 800);
        this.f_19804_.m_135372_(MAX_DURABIITY, 800);
    }

    @Override
    public int m_213860_() {
        // Fixed value 12, compared with 10 for the Nishio ghoul.
        return 12;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{}));
        // mustSee is false for players and villagers, so they need no line of sight; golems and
        // the ghoul types need it. This list also covers NishioGhoulEntity and both Kirishima
        // types.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, KanekiGhoul3Entity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, KirishimaGhoulTEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, KirishimaGhoulAEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, NishioGhoulEntity.class, true));
    }

    @Override
    public void normalAttack(LivingEntity target) {
        boolean success = false;
        // A running normal or special attack blocks this one.
        if (!kaguneEx[0].isNormalAttacking() && !kaguneEx[0].isSpecialAttacking()) {
            kaguneEx[0].normalAttack();

            success = true;
        }

        if (success)
            this.decreaseDurability();
    }

    @Override
    public void specialAttack(LivingEntity target) {
        // Unlike normalAttack, starting a special attack spends no durability.
        if (!kaguneEx[0].isNormalAttacking() && !kaguneEx[0].isSpecialAttacking()) {
            kaguneEx[0].specialAttack();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Crouching raises the kagune as a guard and grants a short defence effect
        if (kaguneEx[0] != null && this.m_6144_()) {
            kaguneEx[0].cancel();
            kaguneEx[0].setAdditionalYAngle(-90);
            this.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 2));
        }
    }
}
