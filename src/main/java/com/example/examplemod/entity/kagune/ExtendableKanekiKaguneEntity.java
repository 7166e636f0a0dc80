/*
 * Drives a 23-segment chain through two attack animations. createTip builds the chain, parenting
 * each segment to the previous one. normalAttack or specialAttack arms the segments and starts a
 * phase. Each m_8119_ then extends one segment, until twenty (normal) or twelve (special) are out
 * or the small tip meets a block. After that it retracts one segment per call in reverse order and
 * finally sets every segment to PEACEFUL. Only one attack runs at a time, and createTip must run
 * first, because the array is read without null checks.
 */
package com.example.examplemod.entity.kagune;

import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.KanekiKaguneUtils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ExtendableKanekiKaguneEntity extends KanekiKaguneEntity {
    /**
     * Indices 0-19 are body segments, 20 is a further large piece, 21 is medium and 22 is small;
     * index 22 is the one tested against blocks.
     */
    private KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[23];

    private boolean normalAttack = false;
    /**
     * Step counter for the current phase; while retracting, turnPoint - count walks back down the
     * chain.
     */
    private int count = 0;
    private float normalDamage = 6F;
    private float normalKnockback = 0.05F;

    private boolean specialAttack = false;
    private float specialDamage = 12F;
    private float specialKnockback = 0.5F;
    /**
     * Per-step yaw for the special attack as a fraction of PI; entry 10 gives 2PI/3 radians, and
     * the twelve entries match the special limit of 12.
     */
    private static final float[] specialYaw = new float[] {0F, 0F, 0F, 0F, 0F, 0.16666667F, 0.16666667F, 0.25F, 0.33333334F, 0.33333334F, 0.6666667F, 0.8333333F};
    private boolean back = false;
    /**
     * Set on rebound to count - 1, which is the last extended index, where retraction begins.
     */
    private int turnPoint = 19;

    public ExtendableKanekiKaguneEntity(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * KanekiKaguneUtils.createFragment fills index i, parented to this entity or to the previous
     * segment. Body segments start at scale 0, sitting on their parent, with m_6842_(true); the
     * three tip pieces start at scale 0.25.
     */
    public void createTip() {
        for(int i = 0; i < 23; i++) {
            KanekiKaguneEntity kaguneFragment = EntityInit.KANEKI_KAGUNE_L_ENTITY.get().m_20615_(this.m_9236_());
            if(i == 21) kaguneFragment = EntityInit.KANEKI_KAGUNE_M_ENTITY.get().m_20615_(this.m_9236_());
            if(i == 22) kaguneFragment = EntityInit.KANEKI_KAGUNE_S_ENTITY.get().m_20615_(this.m_9236_());
            assert kaguneFragment != null;
            kaguneFragment.scale = 0F;
            if(i >= 20) {
                kaguneFragment.scale = 0.25F;
            }
            KanekiKaguneUtils.createFragment(kaguneFragment, this.m_9236_(), kagune, i, ghoul, i == 0 ? this : kagune[i - 1], 0.0F, 0.0F, true, true, false);
            if(i < 20)
            {
                kagune[i].m_6842_(true);
            }
        }
    }

    /**
     * Ignored while either attack runs. Body segments use ONLY_FAST while the tip pieces use
     * ALWAYS during extension.
     */
    public void normalAttack() {
        if(normalAttack || specialAttack) return;
    	normalAttack = true;
        count = 0;
        for(int i = 0; i < 20; i++) {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, normalDamage);
            kagune[i].setKnockback(normalKnockback);
        }
        for(int i = 20; i < 23; i++) {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, normalDamage);
            kagune[i].setKnockback(normalKnockback);
        }
    }

    /**
     * Works like normalAttack but with the special damage and knockback values.
     */
    public void specialAttack() {
        if(specialAttack || normalAttack) return;
        specialAttack = true;
        count = 0;
        for(int i = 0; i < 20; i++) {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, specialDamage);
            kagune[i].setKnockback(specialKnockback);
        }
        for(int i = 20; i < 23; i++) {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, specialDamage);
            kagune[i].setKnockback(specialKnockback);
        }
    }

    @Override
    public void m_8119_() {
        if(normalAttack && !specialAttack) {
            if (!back) {
                kagune[count].scale = 0.25F;
                kagune[count].m_6842_(false);
                // Every third extended segment (indices 2, 5, 8, ...) gets delay, so it trails its
                // parent's rotation by one update.
                if((count + 1) % 3 == 0) {
                    kagune[count].delay = true;
                }
            } else {
                kagune[turnPoint - count].scale = 0.0F;
                kagune[turnPoint - count].delay = false;
                kagune[turnPoint - count].m_6842_(true);
            }
            count ++;
            // Rebounds after 20 segments or on tip contact. For example, stopping when count
            // reaches 7 sets turnPoint to 6, so retraction handles indices 6 down to 0 over 7
            // updates.
            if ((!back && (count >= 20 || isInWallIncludingSlice(kagune[22])))) { // rebound
                back = true;
                turnPoint = count - 1;
                count = 0;
                // For the return, the tip pieces switch from ALWAYS to ONLY_FAST and keep their
                // damage.
                for(int i = 20; i < 23; i++) {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, kagune[i].getAttackDamage());
                }
            } else if (back && count >= turnPoint + 1){
            	back = false;
                count = 0;
                normalAttack = false;
                // Every segment goes PEACEFUL with zero damage and knockback, so the retracted
                // chain stops hitting.
                for(int i = 0; i < 23; i++) {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0F);
                    kagune[i].setKnockback(0F);
                }
            }
        } else if(specialAttack && !normalAttack) {
            if (!back) {
                // Each new segment and all three tip pieces take this step's yaw, so the tip
                // follows the bending end.
                kagune[count].setYaw((float) Math.PI * specialYaw[count]);
                for(int i = 20; i < 23; i++) {
                    kagune[i].setYaw((float) Math.PI * specialYaw[count]);
                }
                kagune[count].scale = 0.25F;
                kagune[count].m_6842_(false);
                if((count + 1) % 3 == 0) {
                    kagune[count].delay = true;
                }
            } else {
                for(int i = 20; i < 23; i++) {
                    // While retracting, the tip takes the yaw of the segment below the one being
                    // reset; for example, turnPoint 11 and count 0 read specialYaw[10]. At the
                    // last step it takes 0.
                    kagune[i].setYaw((float) Math.PI * (count >= turnPoint ? 0.0F : specialYaw[turnPoint - count - 1]));
                }
                kagune[turnPoint - count].setYaw(0);
                kagune[turnPoint - count].scale = 0.0F;
                kagune[turnPoint - count].delay = false;
                kagune[turnPoint - count].m_6842_(true);
            }
            count ++;
            // The special phase extends at most twelve segments, matching the length of
            // specialYaw.
            if ((!back && (count >= 12 || isInWallIncludingSlice(kagune[22])))) { // rebound
                back = true;
                turnPoint = count - 1;
                count = 0;
                for(int i = 20; i < 23; i++) {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, kagune[i].getAttackDamage());
                }
            } else if (back && count >= turnPoint + 1){
            	back = false;
                count = 0;
                specialAttack = false;
                for(int i = 0; i < 23; i++) {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0F);
                    kagune[i].setKnockback(0F);
                }
            }
        }
        super.m_8119_();
    }

    public boolean isNormalAttacking() {
        return normalAttack;
    }

    public boolean isSpecialAttacking() {
        return specialAttack;
    }

    public void setNormalDamage(float normalDamage) {
        this.normalDamage = normalDamage;
    }

    public void setSpecialDamage(float specialDamage) {
        this.specialDamage = specialDamage;
    }

    public void setNormalKnockback(float normalKnockback) {
        this.normalKnockback = normalKnockback;
    }

    public void setSpecialKnockback(float specialKnockback) {
        this.specialKnockback = specialKnockback;
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        // Calls m_146870_ on every filled segment, from tip to base, so none outlives this entity.
        for(int i = 22; i > -1; i --) {
            if(kagune[i] != null) {
                kagune[i].m_146870_();
            }
        }
    }
}
