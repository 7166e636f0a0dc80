/*
 * Builds and drives an extendable kagune of 27 fragment entities chained from this one: 0–19 are a
 * body that starts hidden at scale 0, and 20–26 are a tip at scale 0.3 whose joint, index 20,
 * carries two branches, 21–23 and 24–26. createTip must run before any attack method, and before
 * any tick with an attack set, since they index the array. An attack arms the fragments. Each tick
 * then shows one body fragment until the body is out or a branch end is in a wall, then hides them
 * in reverse, and finally disarms everything.
 */
package com.example.examplemod.entity.kagune;

import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.NishioKaguneUtils;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ExtendableNishioKaguneEntity extends NishioKaguneEntity
{
    /**
     * Null until createTip fills it in index order.
     */
    private NishioKaguneEntity[] kagune = new NishioKaguneEntity[27];

    private boolean normalAttack = false;
    /**
     * Ticks into the current phase; it picks the next body fragment to show or hide.
     */
    private int count = 0;
    private float normalDamage = 7F;
    private float normalKnockback = 0.1F;

    private boolean specialAttack = false;
    private float specialDamage = 2F;
    private float specialKnockback = 0.1F;

    private boolean back = false;
    /**
     * Last body index shown before turning, so retraction hides turnPoint down to 0 over turnPoint
     * + 1 ticks.
     */
    private int turnPoint = 19;

    public ExtendableNishioKaguneEntity(EntityType<?> entityTypeIn, Level worldIn)
    {
        super(entityTypeIn, worldIn);
    }

    public void createTip()
    {
        for(int i = 0; i < 27; i++)
        {
            NishioKaguneEntity kaguneFragment = EntityInit.NISHIO_KAGUNE_LL_ENTITY.get().m_20615_(m_9236_());
            // Each branch tapers L, M, S; every other index uses the LL type.
            if(i == 21 || i == 24)  kaguneFragment = EntityInit.NISHIO_KAGUNE_L_ENTITY.get().m_20615_(m_9236_());
            if(i == 22 || i == 25)  kaguneFragment = EntityInit.NISHIO_KAGUNE_M_ENTITY.get().m_20615_(m_9236_());
            if(i == 23 || i == 26)  kaguneFragment = EntityInit.NISHIO_KAGUNE_S_ENTITY.get().m_20615_(m_9236_());

            assert kaguneFragment != null;
            kaguneFragment.scale = 0;
            if(i >= 20) kaguneFragment.scale = 0.3F;
            // The two branches leave the joint at equal yaw in opposite directions; all other
            // fragments keep yaw 0.
            float yaw = 0;
            if(i == 21) yaw = 0.7853982F;
            if(i == 24) yaw = -0.7853982F;
            // createFragment stores the fragment at kagune[i], which the next line reads. Fragment
            // 0 hangs from this entity, 24 from the joint so both branches start there, and the
            // rest from the fragment before, so creation must go in index order.
            NishioKaguneUtils.createFragment(kaguneFragment, m_9236_(), kagune, i, ghoul, (i == 0) ? this : ((i == 24) ? kagune[20] : kagune[i - 1]), yaw, 0F, true, true, false);
            if(i < 20) kagune[i].m_6842_(true);
        }
    }

    public void normalAttack()
    {
        // Refuses while either attack runs, so the tick only ever sees one of them.
        if(normalAttack || specialAttack) return;
        normalAttack = true;
        count = 0;
        // The tip hits with ALWAYS while extending and the body only with ONLY_FAST.
        for (int i = 0; i < 20; i++)
        {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, normalDamage);
            kagune[i].setKnockback(normalKnockback);
        }
        for (int i = 20; i < 27; i++)
        {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, normalDamage);
            kagune[i].setKnockback(normalKnockback);
        }
    }

    public void specialAttack()
    {
        if(specialAttack || normalAttack) return;
        specialAttack = true;
        count = 0;
        for (int i = 0; i < 20; i++)
        {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, specialDamage);
            kagune[i].setKnockback(specialKnockback);
        }
        for (int i = 20; i < 27; i++)
        {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, specialDamage);
            kagune[i].setKnockback(specialKnockback);
        }
    }

    @Override
    public void m_8119_()
    {
        if(normalAttack && !specialAttack)
        {
            if (!back)
            {
                // Shows body fragment count; every second one (1, 3, 5 and so on) gets delay.
                kagune[count].scale = 0.3F;
                kagune[count].m_6842_(false);
                if ((count + 1) % 2 == 0) kagune[count].delay = true;
            } else
            {
                // With turnPoint 19, count 0 hides 19 and count 19 hides 0.
                kagune[turnPoint - count].scale = 0;
                kagune[turnPoint - count].delay = false;
                kagune[turnPoint - count].m_6842_(true);
            }
            count++;

            // Turns after 20 fragments or when a branch end is in a wall. count was just
            // incremented, so count - 1 is the last index shown: a count of 20 gives turnPoint 19.
            if(!back && (count >= 20 || isInWallIncludingSlice(kagune[23]) || isInWallIncludingSlice(kagune[26])))
            {
                back = true;
                turnPoint = count - 1;
                count = 0;
                // Keeps each tip fragment's damage but limits it to ONLY_FAST while retracting.
                for (int i = 20; i < 27; i++) kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, kagune[i].getAttackDamage());
            }
            else if(back && count >= turnPoint + 1)
            {
                back = false;
                count = 0;
                normalAttack = false;
                for (int i = 0; i < 27; i++)
                {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0);
                    kagune[i].setKnockback(0);
                }
            }
        }
        else if(specialAttack && !normalAttack)
        {
            // The back phase hides the body from turnPoint, the last index shown, down to 0.
            if(back)
            {
                if(count < 20)
                {
                    kagune[turnPoint - count].scale = 0;
                    kagune[turnPoint - count].delay = false;
                    kagune[turnPoint - count].m_6842_(true);
                }
            }
            else
            {
                // The extension can last 40 ticks but the body has 20 fragments, so showing stops
                // at index 19; here every third one (2, 5, 8 and so on) gets delay.
                if (count < 20)
                {
                    kagune[count].scale = 0.3F;
                    kagune[count].m_6842_(false);
                    if ((count + 1) % 3 == 0) kagune[count].delay = true;
                }
                for (int i = 20; i < 27; i++)
                {
                    // The box reaches half the fragment's width plus 0.5 sideways, and from 0.5
                    // below its feet to 0.5 above its height; the fragment itself is left out of
                    // the search.
                    float margin = 0.5F;
                    List<Entity> entities = kagune[i].m_9236_().m_45933_(kagune[i], new AABB(kagune[i].m_20182_().m_82549_(new Vec3(kagune[i].m_20205_() / 2 + margin, kagune[i].m_20206_() + margin, kagune[i].m_20205_() / 2 + margin)),
                            kagune[i].m_20182_().m_82549_(new Vec3(-kagune[i].m_20205_() / 2 - margin, -margin, -kagune[i].m_20205_() / 2 - margin))));
                    for (Entity entity : entities)
                    {
                        // Every living entity caught, other than the ghoul, starts riding the
                        // joint, which keeps the extension out longer.
                        if (entity instanceof LivingEntity livingEntity && livingEntity != ghoul) livingEntity.m_20329_(kagune[20]);
                    }
                }
                // A throw request reaches the joint only while extending. The flag is cleared at
                // the end of every special-attack tick, so a request made while retracting is
                // dropped.
                if(doThrow) kagune[20].setDoThrow(true);
            }
            count++;

            // Extends for 20 ticks, or 40 if anything rides the joint, which holds caught targets
            // 20 ticks longer. A tip in a wall turns it back at once, as in the normal attack.
            if(!back && (count >= 20 + (kagune[20].m_20197_().isEmpty() ? 0 : 20) || isInWallIncludingSlice(kagune[23]) || isInWallIncludingSlice(kagune[26])))
            {
                back = true;
                // count can be 40 when riders held the extension, so it is capped at 20 first,
                // giving turnPoint 19 at most.
                turnPoint = Math.min(count, 20) - 1;
                count = 0;
                // Releases everything riding the joint as retraction starts.
                kagune[20].m_19877_();
                // The way back uses normalDamage, not specialDamage.
                for (int i = 20; i < 27; i++) kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, normalDamage);
            }
            else if(back && count >= turnPoint + 1)
            {
                back = false;
                count = 0;
                specialAttack = false;
                for (int i = 0; i < 27; i++)
                {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0);
                    kagune[i].setKnockback(0);
                }
            }
            if(doThrow) doThrow = false;
        }

        super.m_8119_();
    }

    public boolean isNormalAttacking()
    {
        return normalAttack;
    }

    public boolean isSpecialAttacking()
    {
        return specialAttack;
    }

    public void setNormalDamage(float normalDamage)
    {
        this.normalDamage = normalDamage;
    }

    public void setSpecialDamage(float specialDamage)
    {
        this.specialDamage = specialDamage;
    }

    public void setNormalKnockback(float normalKnockback)
    {
        this.normalKnockback = normalKnockback;
    }

    public void setSpecialKnockback(float specialKnockback)
    {
        this.specialKnockback = specialKnockback;
    }

    @Override
    public void onRemovedFromWorld()
    {
        super.onRemovedFromWorld();
        // Goes tip first and skips slots createTip never filled.
        for(int i = 26; i > -1; i--) if(kagune[i] != null) kagune[i].m_146870_();
    }
}
