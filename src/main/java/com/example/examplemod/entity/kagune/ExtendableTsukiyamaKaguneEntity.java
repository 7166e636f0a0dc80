/*
 * Drives a kagune of twelve chained fragments plus a separate four-fragment sword chain, both hung
 * from this entity. Fragments 0–9 are a body that starts hidden at scale 0, and 10–11 are a tip at
 * scale 0.5; the sword stays hidden until changeMode swaps it with the tip. Outside sword mode,
 * normalAttack extends the body one fragment per tick and then retracts it. In sword mode,
 * specialAttack runs a six-tick swing whose pose, chosen by combo, is written to the parent's
 * extra angles. The end of a swing opens a grace window in which the next swing advances the
 * combo, and cancel resets the attack state.
 */
package com.example.examplemod.entity.kagune;

import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.TokyoGhoulUtils;
import com.example.examplemod.util.TsukiyamaKaguneUtils;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ExtendableTsukiyamaKaguneEntity extends TsukiyamaKaguneEntity
{
    /**
     * Tentacle fragments in chain order, null until createTip fills them.
     */
    private TsukiyamaKaguneEntity[] kagune = new TsukiyamaKaguneEntity[12];
    /**
     * Sword chain: 0 hangs from this entity, then base, middle and tip each hang from the one
     * before.
     */
    private TsukiyamaKaguneEntity[] swordKagune = new TsukiyamaKaguneEntity[4];

    private boolean normalAttack = false;
    /**
     * Ticks into the current phase; during a swing it runs 0–5.
     */
    private int count = 0;
    private float normalDamage = 6F;
    private float normalKnockback = 0.05F;

    private boolean specialAttack = false;
    private float specialDamage = 8F;
    private float specialKnockback = 0.5F;

    private boolean back = false;
    /**
     * Last body index shown before turning; retraction hides turnPoint down to 0.
     */
    private int turnPoint = 8;

    private boolean swordMode = false;
    /**
     * Swing pattern, -1 to 3, chosen in specialAttack and read by the switch in the tick.
     */
    private int combo = 0;

    /**
     * Grace is set when a swing ends; graceCount counts the ticks it has been open.
     */
    private boolean grace = false;
    private int graceCount = 0;

    public ExtendableTsukiyamaKaguneEntity(EntityType<?> entityTypeIn, Level worldIn)
    {
        super(entityTypeIn, worldIn);
    }

    public void createTip()
    {
        for(int i = 0; i < 12; i++)
        {
            TsukiyamaKaguneEntity kaguneFragment = EntityInit.TSUKIYAMA_KAGUNE_L_ENTITY.get().m_20615_(m_9236_());

            assert kaguneFragment != null;
            kaguneFragment.scale = 0;
            // The last two fragments are swapped for the M and S types at scale 0.5, so only the
            // tip shows at rest.
            if(i == 10) {
                kaguneFragment = EntityInit.TSUKIYAMA_KAGUNE_M_ENTITY.get().m_20615_(m_9236_());
                assert kaguneFragment != null;
                kaguneFragment.scale = 0.5F;
            }
            if(i == 11) {
                kaguneFragment = EntityInit.TSUKIYAMA_KAGUNE_S_ENTITY.get().m_20615_(m_9236_());
                assert kaguneFragment != null;
                kaguneFragment.scale = 0.5F;
            }
            TsukiyamaKaguneUtils.createFragment(kaguneFragment, m_9236_(), kagune, i, ghoul, (i == 0) ? this : kagune[i - 1], 0F, 0F, true, true, false);
            // Indices 0–9 start hidden; 10 and 11 stay visible.
            if(i<=9) kagune[i].m_6842_(true);
        }

        // The first sword fragment comes from an overload that is given no entity, and it gets
        // scale 0.375 once the base is attached.
        TsukiyamaKaguneUtils.createFragment(m_9236_(), swordKagune, 0, ghoul, this, 0F, 0F, true, true, false);
        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_SWORD_BASE_ENTITY.get().m_20615_(m_9236_()), m_9236_(), swordKagune, 1, ghoul, swordKagune[0], 0F, 0F, true, true, false);
        swordKagune[0].setScale(0.375F);
        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_SWORD_MIDDLE_ENTITY.get().m_20615_(m_9236_()), m_9236_(), swordKagune, 2, ghoul, swordKagune[1], 0F, 0F, true, true, false);
        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_SWORD_TIP_ENTITY.get().m_20615_(m_9236_()), m_9236_(), swordKagune, 3, ghoul, swordKagune[2], 0F, 0F, true, true, false);
        // The sword starts hidden, matching swordMode false.
        for(int i = 0; i < 4; i++) swordKagune[i].m_6842_(true);
    }

    public void changeMode()
    {
        // Branches on the mode being left: leaving sword mode shows the tip and hides the sword,
        // and entering does the reverse.
        if(swordMode)
        {
            kagune[10].m_6842_(false);
            kagune[11].m_6842_(false);
            for(int i = 0; i < 4; i++) swordKagune[i].m_6842_(true);
        }
        else
        {
            kagune[10].m_6842_(true);
            kagune[11].m_6842_(true);
            for(int i = 0; i < 4; i++) swordKagune[i].m_6842_(false);
        }
        swordMode = !swordMode;
    }

    public boolean isSwordMode()
    {
        return swordMode;
    }

    public void normalAttack()
    {
        // Requires non-sword mode and no normal attack already running.
        if(swordMode || normalAttack) return;
        normalAttack = true;
        count = 0;
        // Body 0–8 hits only with ONLY_FAST; 9–11 hit with ALWAYS until the turn.
        for (int i = 0; i < 9; i++)
        {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, normalDamage);
            kagune[i].setKnockback(normalKnockback);
        }
        for (int i = 9; i < 12; i++)
        {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, normalDamage);
            kagune[i].setKnockback(normalKnockback);
        }
    }

    public void specialAttack()
    {
        // Requires sword mode and no normal attack. specialAttack itself is not checked, so a call
        // mid-swing restarts the swing at count 0 and runs the combo step again.
        if(!swordMode || normalAttack) return;
            specialAttack = true;
            count = 0;
            // A swing while airborne sets combo to -1, unless it already is -1, and closes the
            // grace window. A swing started inside the grace window advances the combo
            // 0→1→2→3→0, and from -1 it goes to 0. Otherwise combo keeps its value, which the
            // grace window resets to 0 when it closes.
            if(combo != -1 && !ghoul.m_20096_())
            {
                combo = -1;
                grace = false;
                graceCount = 0;
            }
            else if(grace)
            {
                combo = (combo + 1) % 4;
                grace = false;
                graceCount = 0;
            }
        // Base damage and knockback for the whole sword; the tick raises them 1.5 times for some
        // combos.
        for (int i = 0; i < 4; i++)
        {
            swordKagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, specialDamage);
            swordKagune[i].setKnockback(specialKnockback);
        }
    }

    public void cancel()
    {
        // Stops any attack at once and disarms the tentacle and sword fragments. combo, swordMode
        // and the parent's extra angles are left as they are, and only body fragments 0–8 are
        // hidden again.
        back = false;
        count = 0;
        normalAttack = false;
        specialAttack = false;
        // Restores this entity's resting scale, which a swing changes.
        scale = 0.5F;
        grace = false;
        graceCount = 0;

        for(int i = 0; i < 12; i++) if(kagune[i] != null)
        {
            kagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0);
            kagune[i].setKnockback(0);
        }
        for(int i = 0; i < 9; i++) if(kagune[i] != null)
        {
            kagune[i].scale = 0;
            kagune[i].m_6842_(true);
        }
        for(int i = 0; i < 4; i++) if(kagune[i] != null)
        {
            swordKagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0);
            swordKagune[i].setKnockback(0);
        }
    }

    @Override
    public void m_8119_()
    {
        if(normalAttack && !specialAttack)
        {
            if (!back)
            {
                // Shows body fragment count each tick, from 0 up to 8.
                kagune[count].scale = 0.5F;
                kagune[count].m_6842_(false);
            }
            else
            {
                kagune[turnPoint - count].scale = 0;
                kagune[turnPoint - count].delay = false;
                kagune[turnPoint - count].m_6842_(true);
            }
            count++;

            // Turns after nine fragments, or when the tip, kagune[11], is in a wall or
            // TokyoGhoulUtils.isOnKagune holds for it. count - 1 is then the last index shown: a
            // count of 9 gives turnPoint 8.
            if(!back && (count >= 9 || isInWallIncludingSlice(kagune[11]) || TokyoGhoulUtils.isOnKagune(kagune[11])))
            {
                back = true;
                turnPoint = count - 1;
                count = 0;
                // Keeps each tip fragment's damage but limits it to ONLY_FAST while retracting.
                for (int i = 9; i < 12; i++) kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, kagune[i].getAttackDamage());
            }
            else if(back && count >= turnPoint + 1)
            {
                back = false;
                count = 0;
                normalAttack = false;
                for (int i = 0; i < 12; i++)
                {
                    kagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0);
                    kagune[i].setKnockback(0);
                }
            }
        }
        else if(specialAttack && !normalAttack)
        {
            // Pose, scale and multipliers apply only when the parent is a TsukiyamaKaguneEntity;
            // otherwise the swing still counts down and applies the ghoul's effects.
            if(parent instanceof TsukiyamaKaguneEntity parentKagune)
            {
                // Swing scale for this entity; combo 0 overrides it each tick.
                scale = 0.75F;
                switch (combo)
                {
                    case -1 ->
                    {
                        // Vertical sweep: X angle goes -60, -36, -12, 12, 36, 60 over counts 0–5,
                        // with 1.5 times damage.
                        parentKagune.setAdditionalXAngle(-60 + 24 * count);
                        parentKagune.setAdditionalYAngle(0);

                        for (int i = 0; i < 4; i++) swordKagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, specialDamage * 1.5F);
                    }
                    case 0 ->
                    {
                        // Growing thrust: count 0 gives -0.6, 1 gives 0 and 5 gives 2.4. Damage
                        // stays at base and knockback is 1.5 times.
                        scale = 0.6F * count - 0.6F;
                        for (int i = 0; i < 4; i++) swordKagune[i].setKnockback(specialKnockback * 1.5F);
                    }
                    case 1 ->
                    {
                        // Diagonal sweep: Y goes from 50 to -50 in steps of 20 while X goes from
                        // -30 to 30 in steps of 12; combo 2 mirrors Y.
                        parentKagune.setAdditionalYAngle(50 - 20 * count);
                        parentKagune.setAdditionalXAngle(-30 + 12 * count);
                    }
                    case 2 ->
                    {
                        parentKagune.setAdditionalYAngle(-50 + 20 * count);
                        parentKagune.setAdditionalXAngle(-30 + 12 * count);
                    }
                    case 3 ->
                    {
                        // Wide horizontal sweep, Y from 90 to -90 in steps of 36, with 1.5 times
                        // damage and knockback.
                        parentKagune.setAdditionalYAngle(90 - 36 * count);
                        parentKagune.setAdditionalXAngle(0);
                        for (int i = 0; i < 4; i++){
                            swordKagune[i].setAttackAttributeAndDamage(AttackAttributes.ALWAYS, specialDamage * 1.5F);
                            swordKagune[i].setKnockback(specialKnockback * 1.5F);
                        }
                    }
                }
            }
            if(ghoul != null)
            {
                // The ghoul gets DEFENCE for 1 tick on counts 1–3, renewed each tick, and
                // NO_KNOCKBACK for 2 ticks on every swing tick.
                if (count >= 1 && count <= 3)
                    ghoul.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 1));
                ghoul.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 2));
            }

            count++;

            // count runs 0–5, so a swing lasts six ticks. Its end disarms the sword, restores
            // scale 0.5 and opens the grace window.
            if(count > 5)
            {
                specialAttack = false;
                count = 0;
                scale = 0.5F;
                for (int i = 0; i < 4; i++)
                {
                    swordKagune[i].setAttackAttributeAndDamage(AttackAttributes.PEACEFUL, 0);
                    swordKagune[i].setKnockback(0);
                }
                grace = true;
                graceCount = 0;
            }
        }

        // grace window: a special attack started within it advances the combo
        if(grace)
        {
            // This block also runs on the tick a swing ends, so graceCount is already 1 then. The
            // window closes when it passes 10, on the tenth tick after the swing's end.
            graceCount++;
            if(parent instanceof TsukiyamaKaguneEntity parentKagune)
            {
                // Reapplies the parent's current extra angles on each tick the window is open.
                parentKagune.setAdditionalYAngle(parentKagune.getAdditionalYAngle());
                parentKagune.setAdditionalXAngle(parentKagune.getAdditionalXAngle());
            }
            if(graceCount > 10)
            {
                grace = false;
                graceCount = 0;
                // Closing the window resets combo to 0 and the parent's extra angles to 0.
                combo = 0;
                if(parent instanceof TsukiyamaKaguneEntity parentKagune)
                {
                    parentKagune.setAdditionalYAngle(0);
                    parentKagune.setAdditionalXAngle(0);
                }
            }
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
        // Discards both chains tip first and skips slots createTip never filled.
        for(int i = 11; i > -1; i--) if(kagune[i] != null) kagune[i].m_146870_();
        for(int i = 3; i > -1; i--) if(swordKagune[i] != null) swordKagune[i].m_146870_();
    }
}
