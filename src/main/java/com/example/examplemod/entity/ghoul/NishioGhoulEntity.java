/*
 * Builds a ghoul mob whose kagune is a chain of fragment entities created on activate and removed
 * on deactivate. Attacks go through one extendable piece at the end of the chain. activate fills
 * kagune[0] to kagune[6] and kaguneEx[0], tells the attack goal which side the chain bends to, and
 * sets ISACTIVE. deactivate checks ISACTIVE, discards the pieces and clears it. Both attack
 * methods use kaguneEx[0] without a null check, so they rely on activate having run, and each
 * attack that actually starts costs durability.
 */
package com.example.examplemod.entity.ghoul;

import com.example.examplemod.entity.ghoul.goal.NishioAttackGoal;
import com.example.examplemod.entity.kagune.ExtendableNishioKaguneEntity;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.NishioKaguneUtils;

import java.util.Random;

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

public class NishioGhoulEntity extends AbstractGhoulEntity {
    /**
     * Kept as a field so activate can later pass it the randomly chosen side through setRight.
     */
    private final NishioAttackGoal<NishioGhoulEntity> goal = new NishioAttackGoal<>(this, 0.6D, 12, 8.0f, false);
    /**
     * Has room for 26 fragments; activate fills indices 0 to 6, each one attached to the one
     * before it.
     */
    private NishioKaguneEntity[] kagune = new NishioKaguneEntity[6 * 4 + 2];
    private ExtendableNishioKaguneEntity[] kaguneEx = new ExtendableNishioKaguneEntity[1];

    public NishioGhoulEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);

        this.speed = 0.8f;
        this.accelCoolDownLength = 8;

        activeEffect = EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get();
        neutralEffect = EffectInit.NISHIO_GHOUL_NEUTRAL_EFFECT.get();
        inactiveEffect = EffectInit.NISHIO_GHOUL_INACTIVE_EFFECT.get();

        // The attack goal is added at 4, ranking after the FloatGoal at 1 and ahead of the stroll
        // at 5 that m_8099_ adds.
        f_21345_.m_25352_(4, goal);
    }

    @Override
    public void activate() {
        Level level = this.m_9236_();

        // The root fragment hangs from the ghoul itself with both angles at zero.
        NishioKaguneUtils.createFragment(level, kagune, 0, this, this, 0f, 0f, false, false, false);

        // nextFloat lies in [0, 1), so each side comes up about half the time; sign then mirrors
        // every angle below.
        boolean right = new Random().nextFloat() > 0.5 ? true : false;
        int sign = right ? 1 : -1;
        NishioKaguneUtils.createFragment(level, kagune, 1, this, kagune[0], sign * 3.1415927F * 1 / 6f, 0f, false, false, true);
        // Fragment i+1 hangs from fragment i at angle sign*pi*(i+1)/6. For example, i=1 gives pi/3
        // on fragment 2 and i=5 gives pi on fragment 6, continuing the pi/6 step that fragment 1
        // began.
        for (int i = 1; i < 6; i++) {
            NishioKaguneUtils.createFragment(level, kagune, i + 1, this, kagune[i], sign * 3.1415927F * (1 + (i - 1 + 1)) / 6f, 0f, false, false, true);
        }
        // The extendable piece hangs from kagune[6], the last link, and gets its tip right after
        // it is created.
        NishioKaguneUtils.createFragment(EntityInit.NISHIO_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, kaguneEx, 0, this, kagune[6], 0f, 0f, false, true, false);

        kaguneEx[0].createTip();

        // The goal gets the same side that the angles above used.
        goal.setRight(right);

        // ISACTIVE is set last, after every piece exists.
        f_19804_.m_276349_(ISACTIVE, true, true);
    }

    @Override
    public void deactivate() {
        // Does nothing unless ISACTIVE is set, so it only undoes an activate that has completed.
        if (!this.f_19804_.m_135370_(ISACTIVE))
            return;

        // Pieces are discarded from the extendable end down to the root, the reverse of creation
        // order; the null checks skip any slot that was never filled.
        if (kaguneEx[0] != null)
            kaguneEx[0].m_142687_(RemovalReason.DISCARDED);

        for (int i = 6; i > 0; i--) {
            if (kagune[i] != null) {
                kagune[i].m_142687_(RemovalReason.DISCARDED);
            }
        }

        if (kagune[0] != null) {
            kagune[0].m_142687_(RemovalReason.DISCARDED);
        }

        f_19804_.m_276349_(ISACTIVE, false, true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        // Both durability keys start at 600, so the ghoul begins at its maximum; super runs first.
        this.f_19804_.m_135372_(DURABIITY, 600);
        this.f_19804_.m_135372_(MAX_DURABIITY, 600);
    }

    @Override
    public int m_213860_() {
        return 10;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[]{}));
        // The boolean is NearestAttackableTargetGoal's mustSee flag: players and villagers are
        // picked without line of sight, while golems and the other ghoul types need it.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, KanekiGhoul3Entity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, KirishimaGhoulAEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, TsukiyamaGhoulEntity.class, true));
    }

    @Override
    public void normalAttack(LivingEntity target) {
        // While a special attack runs, a normal-attack request only sets the throw flag; the check
        // below then fails, so no new attack starts and no durability is spent.
        if (kaguneEx[0].isSpecialAttacking())
            kaguneEx[0].setDoThrow(true);

        boolean success = false;
        if (!kaguneEx[0].isNormalAttacking() && !kaguneEx[0].isSpecialAttacking()) {
            kaguneEx[0].normalAttack();

            success = true;
        }

        if (success)
            this.decreaseDurability();
    }

    @Override
    public void specialAttack(LivingEntity target) {
        boolean success = false;
        // This is the same guard as in normalAttack but with no throw step, so a running attack of
        // either kind blocks it and costs nothing.
        if (!kaguneEx[0].isNormalAttacking() && !kaguneEx[0].isSpecialAttacking()) {
            kaguneEx[0].specialAttack();

            success = true;
        }

        if (success)
            this.decreaseDurability();
    }

}
