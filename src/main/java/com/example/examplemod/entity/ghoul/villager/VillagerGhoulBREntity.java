/*
 * Builds two mirrored multi-segment tendrils on a villager ghoul, each ending in an extendable
 * tip, and uses them to attack. activate makes a root fragment in slot 0, then tendril 0 on the
 * right in slots 1–6 and tendril 1 on the left in slots 26–31, each tipped by kaguneEx[num]. Each
 * attack first checks that a tip is idle, then re-aims that tendril's six segments through
 * setRight and setPitch before firing. deactivate removes the tips, then the segments from the
 * outer end inward, and the root last.
 */
package com.example.examplemod.entity.ghoul.villager;

import com.example.examplemod.entity.ghoul.goal.KanekiAttackGoal;
import com.example.examplemod.entity.kagune.ExtendableKanekiKaguneEntity;
import com.example.examplemod.entity.kagune.KanekiKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.KanekiKaguneUtils;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class VillagerGhoulBREntity extends AbstractVillagerGhoulBEntity {
    /**
     * Sized 51, but only slots 0, 1–6 and 26–31 are ever filled here; the gap of 25 between
     * tendrils comes from num * 25 + 1.
     */
    private KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1 + 5 * 10];
    private ExtendableKanekiKaguneEntity[] kaguneEx = new ExtendableKanekiKaguneEntity[2];

    public VillagerGhoulBREntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);

        this.activeEffect = EffectInit.VILLAGER_GHOUL_B_RINKAKU_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.VILLAGER_GHOUL_B_RINKAKU_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.VILLAGER_GHOUL_B_RINKAKU_INACTIVE_EFFECT.get();
    }

    public void activate() {
        Level level = this.m_9236_();

        KanekiKaguneUtils.createFragment(level, this.kagune, 0, this, this, 0, 0, false, false, false);

        // The root must exist before either tendril, because each first segment hangs from
        // kagune[0].
        this.createTentacle(0, level, true);
        this.createTentacle(1, level, false);

        this.f_19804_.m_276349_(ISACTIVE, true, true);
    }

    /**
     * For num 0, t_num is 1 and the tendril hangs from slot 6. For num 1, t_num is 26 and the
     * tendril hangs from slot 31. The right flag sets the sign that mirrors every yaw.
     */
    private void createTentacle(int num, @NotNull Level level, boolean right) {
        int t_num = num * 25 + 1;
        int sign = 1;
        // right gives sign 1 and left gives -1, so tendril 1 is built as the mirror image of
        // tendril 0.
        sign = right ? sign : -sign;

        // The first fragment hangs from the root at sign*30°.
        KanekiKaguneUtils.createFragment(
                level, this.kagune, t_num, this, this.kagune[0], sign * (float)Math.PI * 1F / 6F, 0, true, false, true
        );
        // Each fragment hangs from the one before it. Yaws for slots t_num+1 to t_num+5 run 60°,
        // 90°, 120°, 150° and 180°, all times sign.
        for(int i = t_num; i < t_num + 5; i++) {
            KanekiKaguneUtils.createFragment(
                    level, this.kagune, i + 1, this, this.kagune[i], sign * (float)Math.PI * (1 + (i - t_num + 1F)) / 6F, 0, true, false, true
            );
        }
        // The tip hangs from the last segment, slot t_num + 5, and is stored at kaguneEx[num], so
        // the tendril index and the tip index match.
        KanekiKaguneUtils.createFragment(
                EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, this.kaguneEx, num, this, this.kagune[t_num + 5], 0, 0, true, true, false
        );
        // Both tips get the same values: 3 for normal hits and 6 for special hits.
        this.kaguneEx[num].setNormalDamage(3);
        this.kaguneEx[num].setSpecialDamage(6);

        this.kaguneEx[num].createTip();
    }

    public void deactivate() {
        if(!this.f_19804_.m_135370_(ISACTIVE)) return;

        for(int num = 0; num < 2; num++) {
            if(this.kaguneEx[num] != null) {
                this.kaguneEx[num].m_142687_(Entity.RemovalReason.DISCARDED);
                this.kaguneEx[num] = null;
            }

            // Counts down from num*25+6 to num*25+1, for example 6 to 1 for num 0 and 31 to 26 for
            // num 1, so the segment farthest from the root goes first, right after its tip.
            for(int i = num * 25 + 1 + 6 - 1; i > num * 25 + 1 - 1; i--) {
                if(this.kagune[i] != null) {
                    this.kagune[i].m_142687_(Entity.RemovalReason.DISCARDED);
                    this.kagune[i] = null;
                }
            }
        }

        // The root is discarded last because both tendrils hang from it.
        if(this.kagune[0] != null) {
            this.kagune[0].m_142687_(Entity.RemovalReason.DISCARDED);
            this.kagune[0] = null;

        }

        this.f_19804_.m_276349_(ISACTIVE, false, true);
    }

    @Override
    public void normalAttack(LivingEntity target) {
        boolean success = false;

        // The !success guard stops at the first idle tip, so at most one tendril attacks per call
        // and tendril 0 is tried first; if both are busy, nothing happens and durability is kept.
        for(int num = 0; !success && num < 2; num++) {
            if(!this.kaguneEx[num].isNormalAttacking() && !this.kaguneEx[num].isSpecialAttacking()) {
                this.setPitch(num, 0.1f);
                // num % 2 == 0 gives right for tendril 0 and left for tendril 1, which restores
                // the side each tendril was built on.
                this.setRight(num, num % 2 == 0);

                this.kaguneEx[num].normalAttack();

                success = true;
            }
        }

        if(success) {
            this.decreaseDurability();
        }
    }

    @Override
    public void specialAttack(LivingEntity target) {
        boolean success = false;
        float[] pitch = {0.065f, 0.00f};

        // There is no early exit, so every idle tip attacks, yet durability drops only once
        // however many fire. Both tendrils are set right, so tendril 1's yaws turn positive and
        // stay so until a normalAttack on tendril 1 sets it left again.
        for(int i = 0; i < 2; i++) {
            if(!this.kaguneEx[i].isNormalAttacking() && !this.kaguneEx[i].isSpecialAttacking()) {
                this.setRight(i, true);
                this.setPitch(i, pitch[i]);
                this.kaguneEx[i].specialAttack();
                success = true;
            }
        }

        if(success) {
            this.decreaseDurability();
        }
    }

    /**
     * Keeps each segment's yaw magnitude and forces its sign; for example, a yaw of -π/3 becomes
     * π/3 when right is true. Only the six segments t_num to t_num+5 change, while the tip and the
     * root keep their yaw.
     */
    private void setRight(int num, boolean right) {
        for(int j = num * 25 + 1; j < num * 25 + 1 + 6; j++) this.kagune[j].setYaw((right ? 1 : -1) * Math.abs(this.kagune[j].getYaw()));
    }

    /**
     * Applies one pitch to the same six segments that setRight covers, leaving the tip and the
     * root unchanged.
     */
    private void setPitch(int num, float pitch) {
        for(int j = num * 25 + 1; j < num * 25 + 1 + 6; j++) this.kagune[j].setPitch(pitch);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Unlike the koukaku class, this one adds its attack goal here after super.m_8099_()
        // rather than in the constructor.
        this.f_21345_.m_25352_(4, new KanekiAttackGoal<>(this, 0.5, 20, 7));
    }
}
