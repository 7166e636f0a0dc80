/*
 * Builds a 23-segment chain behind this entity and plays it as a reach-out-and-retract attack.
 * createTip links the segments, normalAttack or specialAttack arms them, and each m_8119_ call
 * extends one more body segment until a limit is reached or the tip touches a block. It then
 * collapses the extended segments in reverse order. Segments 0–19 form the body and sit on their
 * parent while at scale 0; 20–22 form a tip that keeps scale 0.25 and rides on the last extended
 * segment. Both attacks share count, back and turnPoint, so only one runs at a time, and createTip
 * must run before either.
 */
package com.example.examplemod.entity;

import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.KanekiKaguneUtil;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ExtendableKanekiKaguneEntity extends KanekiKaguneEntity {
    /**
     * Filled by createTip; segment i's parent is i-1 and segment 0's is this entity, so all 23
     * must exist before any attack method or attack branch of m_8119_ runs.
     */
    private KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[23];
    private boolean normalAttack = false;
    private int count = 0;
    private static final float NORMAL_DAMAGE = 7f;
    private static final float NORMAL_KNOCKBACK = 0.2f;
    private boolean specialAttack = false;
    private static final float SPECIAL_DAMAGE = 12f;
    private static final float SPECIAL_KNOCKBACK = 0.6f;
    /**
     * Fractions of π used as yaw during a special attack; the 12 entries match its 12-step
     * extension limit, e.g. entry 7 gives π/4.
     */
    private static final float[] specialYaw = {
            0f, 0f, 0f, 0f, 0f,
            1/6f, 1/6f, 1/4f, 1/3f, 1/3f,
            2/3f, 5/6f
    };

    private boolean back = false;
    /**
     * Index of the last body segment extended; retraction walks from it down to 0.
     */
    private int turnPoint = 19;

    public ExtendableKanekiKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * Index 21 uses the M type, index 22 the S type and every other index the L type; all get the
     * same trailing arguments to createFragment.
     */
    public void createTip() {
        for (int i = 0; i < 23; i++) {
            KanekiKaguneEntity kaguneFragment = new KanekiKaguneEntity(EntityInit.KANEKI_KAGUNE_L_ENTITY.get(), this.m_9236_());
            if (i == 21) {
                kaguneFragment = new KanekiKaguneEntity(EntityInit.KANEKI_KAGUNE_M_ENTITY.get(), this.m_9236_());
            }if (i == 22) {
                kaguneFragment = new KanekiKaguneEntity(EntityInit.KANEKI_KAGUNE_S_ENTITY.get(), this.m_9236_());
            }
            assert kaguneFragment != null;
            // Body segments start at scale 0 so they collapse onto their parent until extended.
            kaguneFragment.scale = 0.0f;
            if (i >= 20) {
                kaguneFragment.scale = 0.25f;
            }
            KanekiKaguneUtil.createFragment(kaguneFragment, this.m_9236_(), kagune,i, ghoul, i == 0 ? this : kagune[i-1],
                    0f,0f,true, true,false);
            if (i < 20) {
                kagune[i].m_6842_(true);
            }
        }
    }

    /**
     * Ignored while either attack runs; body segments hurt only in proportion to speed, while the
     * tip hits at full damage during extension.
     */
    public void normalAttack() {
        if (!normalAttack && !specialAttack) {
            normalAttack = true;
            count = 0;
            for (int i = 0; i < 20; i++) {
                kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, NORMAL_DAMAGE);
                kagune[i].setKnockback(NORMAL_KNOCKBACK);
            }
            for (int i = 20; i < 23; i++) {
                kagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, NORMAL_DAMAGE);
                kagune[i].setKnockback(NORMAL_KNOCKBACK);
            }
        }
    }

    /**
     * Same arming as normalAttack, but with 12 damage and 0.6 knockback.
     */
    public void specialAttack() {
        if (!specialAttack && !normalAttack) {
            specialAttack = true;
            count = 0;
            for (int i = 0; i < 20; i++) {
                kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, SPECIAL_DAMAGE);
                kagune[i].setKnockback(SPECIAL_KNOCKBACK);
            }
            for (int i = 20; i < 23; i++) {
                kagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, SPECIAL_DAMAGE);
                kagune[i].setKnockback(SPECIAL_KNOCKBACK);
            }
        }
    }

    @Override
    public void m_8119_() {
        // One segment per call; every third one (indices 2, 5, 8, ...) gets delay, so the chain
        // bends toward its parent's previous rotation.
        if (normalAttack && !specialAttack) {

            if (!back) {
                kagune[count].scale = 0.25f;
                kagune[count].m_6842_(false);
                if ((count + 1) % 3 == 0) {
                    kagune[count].delay = true;
                }
            } else {
                // Retraction visits turnPoint, turnPoint-1, … 0, returning each to scale 0 and
                // clearing its delay.
                kagune[turnPoint - count].scale = 0f;
                kagune[turnPoint - count].delay = false;
                kagune[turnPoint - count].m_6842_(true);
            }

            count++;
            // A wall hit after the fifth call gives count 5 and turnPoint 4; the tip then switches
            // to ONLY_FAST, so during retraction it hurts only while moving.
            if (!back && (count >= 20 || isInWallIncludingSlice(kagune[22]))) {
                back = true;
                turnPoint = count - 1;
                count = 0;
                for (int i = 20; i < 23; i++) {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, kagune[i].getAttackDamage());
                }
            } else if (back && count >= turnPoint + 1) {
                back = false;
                count = 0;
                this.normalAttack = false;
                for (int i = 0; i < 23; i++) {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0f);
                    kagune[i].setKnockback(0f);
                }
            }

        } else if (specialAttack && !normalAttack) {

            if (!back) {
                // The newest segment and the tip take yaw π × specialYaw[count], so the arc turns
                // further as it grows; count stays below 12 here because extension stops at 12.
                kagune[count].setYaw((float) Math.PI * specialYaw[count]);
                for (int i = 20; i < 23; i++) {
                    kagune[i].setYaw((float) Math.PI * specialYaw[count]);

                }
                kagune[count].scale = 0.25f;
                kagune[count].m_6842_(false);
                if ((count + 1) % 3 == 0) {
                    kagune[count].delay = true;
                }
            } else {
                for (int i = 20; i < 23; i++) {
                    // The tip follows the previous entry while retracting and returns to 0 on the
                    // last step; e.g. with turnPoint 11, count 0 uses specialYaw[10] = 2/3.
                    kagune[i].setYaw((float) Math.PI * (count >= turnPoint ? 0f : specialYaw[turnPoint - count - 1]));
                }
                kagune[turnPoint - count].setYaw(0);
                kagune[turnPoint - count].scale = 0f;
                kagune[turnPoint - count].delay = false;
                kagune[turnPoint - count].m_6842_(true);
            }

            count++;
            if (!back && (count >= 12 || isInWallIncludingSlice(kagune[22]))) {
                back = true;
                turnPoint = count - 1;
                count = 0;
                for (int i = 20; i < 23; i++) {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, kagune[i].getAttackDamage());
                }
            } else if (back && count >= turnPoint + 1) {
                back = false;
                count = 0;
                this.specialAttack = false;
                for (int i = 0; i < 23; i++) {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0f);
                    kagune[i].setKnockback(0f);
                }
            }
        }
        // Runs after the updates above, so move and attack use this call's new scales and yaws.
        super.m_8119_();
    }

    public boolean isNormalAttacking() {
        return this.normalAttack;
    }

    public boolean isSpecialAttacking() {
        return this.specialAttack;
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Discards segments from the tip inward and clears them; the null check covers removal
        // before createTip.
        for (int i = 22; i > -1; i--) {
            if (this.kagune[i] != null) {
                this.kagune[i].m_142687_(Entity.RemovalReason.DISCARDED);
                this.kagune[i] = null;
            }
        }
    }
}
