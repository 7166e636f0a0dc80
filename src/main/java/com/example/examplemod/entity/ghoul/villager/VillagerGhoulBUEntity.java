/*
 * Gives a villager ghoul variant a body of up to 91 linked kagune fragment entities, held in one
 * array that the overridden hooks build, move, fire from and tear down. activate creates a root
 * fragment in slot 0, a seven-row wing on a randomly chosen side through createWing, and four
 * five-segment tails on the other side. It then gives every fragment the ONLY_FAST attribute and
 * damage 6 and raises the ISACTIVE flag. normalAttack and specialAttack fire projectiles from
 * fixed slots, so they depend on activate having run, while deactivate discards every fragment and
 * clears the flag. acceleration reads the same flag, together with m_6144_(), to choose between a
 * plain push and a stronger one that also swings chosen fragments and pushes the cooldown counter
 * lower.
 */
package com.example.examplemod.entity.ghoul.villager;

import com.example.examplemod.entity.ghoul.goal.KirishimaTAttackGoal;
import com.example.examplemod.entity.kagune.AttackAttributes;
import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;
import com.example.examplemod.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.KirishimaKaguneUtils;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class VillagerGhoulBUEntity extends AbstractVillagerGhoulBEntity{
    /**
     * Slot 0 is the root fragment. createWing with start 0 fills rows beginning at 1, 11, 21, 31,
     * 41, 51 and 61, which are 8, 8, 8, 8, 6, 7 and 7 segments long, so slots such as 9, 10, 47 to
     * 50 and 68 to 70 stay null. Slots 71 to 75, 76 to 80, 81 to 85 and 86 to 90 hold the four
     * tails. acceleration, normalAttack and specialAttack address fragments by these fixed
     * indices, so a layout change must be carried into them.
     */
    private KirishimaKaguneEntity[] kagune = new KirishimaKaguneEntity[91];

    /**
     * Fills the three effect fields inherited from the parent with this variant's active, neutral
     * and inactive effects from EffectInit.
     */
    public VillagerGhoulBUEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        activeEffect = EffectInit.VILLAGER_GHOUL_B_UKAKU_ACTIVE_EFFECT.get();
        neutralEffect = EffectInit.VILLAGER_GHOUL_B_UKAKU_NEUTRAL_EFFECT.get();
        inactiveEffect = EffectInit.VILLAGER_GHOUL_B_UKAKU_INACTIVE_EFFECT.get();
    }

    @Override
    public void acceleration(){
        // Runs only when no cooldown is pending and at least one of canAccelerate, a wall contact
        // reported by TokyoGhoulUtils.isOnWall, or m_295459_() holds.
        if(!accelCoolDown && (canAccelerate || TokyoGhoulUtils.isOnWall(this) || m_295459_())){
            // The boosted branch needs both the ISACTIVE flag and m_6144_() to be true; otherwise
            // only the plain push at speed runs.
            if(this.f_19804_.m_135370_(ISACTIVE) && m_6144_()){
                // Under the MobEffectInstance(effect, duration, amplifier) constructor, the effect
                // lasts 12 ticks at amplifier 4.
                m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12, 4));
                // Moves the counter three cooldown lengths lower; for example, a length of 20 and
                // a count of 0 give -60. The reset further down overwrites this value when
                // m_295459_() is true.
                this.accelCoolDownCount -= this.accelCoolDownLength * 3;
                // Visits the wing rows at 1, 11, ..., 61 and turns their first and fifth segments,
                // slots i*10+1 and i*10+5. Every row has a fifth segment, including the six-long
                // row at 41.
                for(int i = 0; i < 7; ++i){
                    // The added angle is -60 times the sign of the current yaw, so it is opposite
                    // in sign to the yaw. A yaw of 0.8 gives -60, -0.8 gives 60 and exactly 0
                    // gives 0. The null checks skip any slot that holds no fragment.
                    if(this.kagune[i * 10 + 1] != null)this.kagune[i * 10 + 1].setAdditionalAngle(-((int) Math.signum(kagune[i * 10 + 1].getYaw())) * 60);
                    if(this.kagune[i * 10 + 5] != null)this.kagune[i * 10 + 5].setAdditionalAngle(-((int) Math.signum(kagune[i * 10 + 5].getYaw())) * 60);
                }
                // Turns only the first segment of each tail, slots 71, 76, 81 and 86.
                for(int i = 0; i < 4; ++i){
                    if(this.kagune[70 + i * 5 + 1] != null)this.kagune[70 + i * 5 + 1].setAdditionalAngle(-((int) Math.signum(kagune[70 + i * 5 + 1].getYaw())) * 60);
                }
                // Scales by speed * 1.2, a fifth more than the plain branch below.
                this.m_20256_( this.m_20154_().m_82490_(this.speed * 1.2));
            }else{
                this.m_20256_( this.m_20154_().m_82490_(this.speed));
            }
            // Both flags are set on either branch, so no further acceleration happens until
            // accelCoolDown is cleared elsewhere.
            this.accelCoolDown = true;
            this.canAccelerate = false;
            // When m_295459_() holds, the counter is set to exactly -accelCoolDownLength,
            // replacing the threefold value from the boosted branch.
            if(m_295459_())this.accelCoolDownCount = -this.accelCoolDownLength;
        }
    }

    /**
     * Builds the whole set of fragments. Order matters because each createFragment call passes an
     * already filled slot as parent, and every chain starts from slot 0.
     */
    @Override
    public void activate(){
        Level level = this.m_9236_();

        // Creates the root anchored to this entity with zero yaw and pitch. Every wing row and
        // tail hangs from kagune[0], so it has to exist before createWing runs.
        KirishimaKaguneUtils.createFragment(level, kagune, 0, this, this, 0, 0, false, false, false);
        
        // A fresh Random decides the wing side: a draw below 0.5 puts the wing on the side
        // createWing treats as right.
        boolean right = new Random().nextFloat() < 0.5f;
        createWing(level, right, 0);

        // The remaining tails go on the side opposite the wing
        int sign = right == true ? -1 : 1;
        float pitch = 0;

        // Tail one has five segments, each parented to the previous slot, with yaw rising from π/4
        // to 0.6π times sign. When right is true, sign is -1, so this segment sits at -π/4 while
        // the wing's first sits at +π/4.
        KirishimaKaguneUtils.createFragment(level, kagune, 71, this, kagune[0], sign * (float) Math.PI / 4, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, 72, this, kagune[71], sign * (float) Math.PI / 3, pitch, false, false, true);
        // Uses the overload that takes a pre-made EntityInit entity, here red L, unlike the
        // shorter overload used for the first two segments. The last two segments take black M and
        // then black S.
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, 73, this, kagune[72], sign * (float) Math.PI / 2.5f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, 74, this, kagune[73], sign * (float) Math.PI / 2, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, 75, this, kagune[74], sign * (float) Math.PI * 0.6f, pitch, false, false, true);

        // The second tail keeps the same yaw steps but uses pitch 0.07 and passes true as the
        // first of the three flags.
        pitch = 0.07f;
        KirishimaKaguneUtils.createFragment(level, kagune, 76, this, kagune[0], sign * (float) Math.PI / 4, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, 77, this, kagune[76], sign * (float) Math.PI / 3, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, 78, this, kagune[77], sign * (float) Math.PI / 2.5f, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, 79, this, kagune[78], sign * (float) Math.PI / 2, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, 80, this, kagune[79], sign * (float) Math.PI * 0.6f, pitch, true, false, true);
        
        // The third and fourth tails match the first except for their pitch, 0.12 and 0.055.
        pitch = 0.12f;
        KirishimaKaguneUtils.createFragment(level, kagune, 81, this, kagune[0], sign * (float) Math.PI / 4, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, 82, this, kagune[81], sign * (float) Math.PI / 3, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, 83, this, kagune[82], sign * (float) Math.PI / 2.5f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, 84, this, kagune[83], sign * (float) Math.PI / 2, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, 85, this, kagune[84], sign * (float) Math.PI * 0.6f, pitch, false, false, true);
    
        pitch = 0.055f;
        KirishimaKaguneUtils.createFragment(level, kagune, 86, this, kagune[0], sign * (float) Math.PI / 4, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, 87, this, kagune[86], sign * (float) Math.PI / 3, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, 88, this, kagune[87], sign * (float) Math.PI / 2.5f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, 89, this, kagune[88], sign * (float) Math.PI / 2, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, 90, this, kagune[89], sign * (float) Math.PI * 0.6f, pitch, false, false, true);
    
        // Goes over all 91 slots with a null check, because slots such as 9, 10 and 68 to 70 are
        // never filled.
        for(int i = 0; i < 91; ++i){
            if(kagune[i] != null) kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, 6f);
        }

        // The flag is raised last, once every fragment exists; acceleration and deactivate both
        // read it.
        this.f_19804_.m_276349_(ISACTIVE, true, true);
    }

    /**
     * Builds seven rows, each a chain hanging from kagune[0], at slot offsets start+1, +11, ...,
     * +61. sign is +1 for right and -1 otherwise, the reverse of activate's tail sign. The only
     * caller passes start 0, which gives slots 1 to 67, and kagune[0] must already exist.
     */
    private void createWing(Level level, boolean right, int start){
        int sign = right == true ? 1 : -1;
        float pitch = 0;

        // Row one, at pitch 0, has eight segments in slots start+1 to start+8 and mixes default
        // fragments with red L, black M and black S entities. Yaw climbs through π/4, π/3, π/2.5,
        // π/2, 0.6π, 0.6666666π and 0.75π, and the last two segments of the eight-long rows share
        // 0.75π.
        KirishimaKaguneUtils.createFragment(level, kagune, start + 1, this, kagune[0], sign * (float) Math.PI / 4, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 2, this, kagune[start + 1], sign * (float) Math.PI / 3, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 3, this, kagune[start + 2], sign * (float) Math.PI / 2.5f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 4, this, kagune[start + 3], sign * (float) Math.PI / 2, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 5, this, kagune[start + 4], sign * (float) Math.PI * 0.6f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 6, this, kagune[start + 5], sign * (float) Math.PI * 0.6666666f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, start + 7, this, kagune[start + 6], sign * (float) Math.PI * 0.75f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, start + 8, this, kagune[start + 7], sign * (float) Math.PI * 0.75f, pitch, false, false, true);

        // Only the rows at +11 and +41 pass true as the first flag; all the others pass false.
        pitch = 0.07f;
        KirishimaKaguneUtils.createFragment(level, kagune, start + 11, this, kagune[0], sign * (float) Math.PI / 4, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 12, this, kagune[start + 11], sign * (float) Math.PI / 3, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 13, this, kagune[start + 12], sign * (float) Math.PI / 2.5f, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 14, this, kagune[start + 13], sign * (float) Math.PI / 2, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 15, this, kagune[start + 14], sign * (float) Math.PI * 0.6f, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 16, this, kagune[start + 15], sign * (float) Math.PI * 0.6666666f, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, start + 17, this, kagune[start + 16], sign * (float) Math.PI * 0.75f, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, start + 18, this, kagune[start + 17], sign * (float) Math.PI * 0.75f, pitch, true, false, true);
    
        pitch = 0.12f;
        KirishimaKaguneUtils.createFragment(level, kagune, start + 21, this, kagune[0], sign * (float) Math.PI / 4, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 22, this, kagune[start + 21], sign * (float) Math.PI / 3, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 23, this, kagune[start + 22], sign * (float) Math.PI / 2.5f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 24, this, kagune[start + 23], sign * (float) Math.PI / 2, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 25, this, kagune[start + 24], sign * (float) Math.PI * 0.6f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 26, this, kagune[start + 25], sign * (float) Math.PI * 0.6666666f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, start + 27, this, kagune[start + 26], sign * (float) Math.PI * 0.75f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, start + 28, this, kagune[start + 27], sign * (float) Math.PI * 0.75f, pitch, false, false, true);
    
        pitch = 0.055f;
        KirishimaKaguneUtils.createFragment(level, kagune, start + 31, this, kagune[0], sign * (float) Math.PI / 4, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 32, this, kagune[start + 31], sign * (float) Math.PI / 3, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 33, this, kagune[start + 32], sign * (float) Math.PI / 2.5f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 34, this, kagune[start + 33], sign * (float) Math.PI / 2, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 35, this, kagune[start + 34], sign * (float) Math.PI * 0.6f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 36, this, kagune[start + 35], sign * (float) Math.PI * 0.6666666f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, start + 37, this, kagune[start + 36], sign * (float) Math.PI * 0.75f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, start + 38, this, kagune[start + 37], sign * (float) Math.PI * 0.75f, pitch, false, false, true);
    
        // Row five is shorter: six segments ending at 0.6666666π, closing with red M and red S
        // entities instead of the black ones.
        pitch = 0.05f;
        KirishimaKaguneUtils.createFragment(level, kagune, start + 41, this, kagune[0], sign * (float) Math.PI / 4, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 42, this, kagune[start + 41], sign * (float) Math.PI / 3, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 43, this, kagune[start + 42], sign * (float) Math.PI / 2.5f, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 44, this, kagune[start + 43], sign * (float) Math.PI / 2, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(level), level, kagune, start + 45, this, kagune[start + 44], sign * (float) Math.PI * 0.6f, pitch, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(level), level, kagune, start + 46, this, kagune[start + 45], sign * (float) Math.PI * 0.6666666f, pitch, true, false, true);
    
        // Rows six and seven have seven segments each, so their final yaw of 0.75π appears once.
        pitch = 0.03f;
        KirishimaKaguneUtils.createFragment(level, kagune, start + 51, this, kagune[0], sign * (float) Math.PI / 4, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 52, this, kagune[start + 51], sign * (float) Math.PI / 3, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 53, this, kagune[start + 52], sign * (float) Math.PI / 2.5f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 54, this, kagune[start + 53], sign * (float) Math.PI / 2, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 55, this, kagune[start + 54], sign * (float) Math.PI * 0.6f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, start + 56, this, kagune[start + 55], sign * (float) Math.PI * 0.6666666f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, start + 57, this, kagune[start + 56], sign * (float) Math.PI * 0.75f, pitch, false, false, true);
    
        pitch = 0.085f;
        KirishimaKaguneUtils.createFragment(level, kagune, start + 61, this, kagune[0], sign * (float) Math.PI / 4, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 62, this, kagune[start + 61], sign * (float) Math.PI / 3, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 63, this, kagune[start + 62], sign * (float) Math.PI / 2.5f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(level, kagune, start + 64, this, kagune[start + 63], sign * (float) Math.PI / 2, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, start + 65, this, kagune[start + 64], sign * (float) Math.PI * 0.6f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, start + 66, this, kagune[start + 65], sign * (float) Math.PI * 0.6666666f, pitch, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, start + 67, this, kagune[start + 66], sign * (float) Math.PI * 0.75f, pitch, false, false, true);
    
    }
    
    /**
     * Returns early when the kagune is not out, so a repeated call does nothing. Otherwise it
     * discards each filled slot from the world and nulls all 91 slots, so later null checks in
     * acceleration skip them.
     */
    @Override
    public void deactivate(){
        if(!this.f_19804_.m_135370_(ISACTIVE))return;
        for(int j = 0; j < 91; ++j){
            if(this.kagune[j] != null)this.kagune[j].m_142687_(Entity.RemovalReason.DISCARDED);
            this.kagune[j] = null;
        }
        
        // Cleared after the fragments are gone, which switches off the boosted acceleration
        // branch.
        this.f_19804_.m_276349_(ISACTIVE, false, true);
    }

    /**
     * Fires one projectile each from slots 65 and 5 (red) and slot 43 (orange) with the arguments
     * 0.5f, 3 and 3, then calls decreaseDurability once. It needs those slots filled, meaning
     * activate has run and deactivate has not run since.
     */
    @Override
    public void normalAttack(LivingEntity target) {
        Level level = this.m_9236_();
        kagune[65].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level), 0.5f, 3, 3);
        kagune[5].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level), 0.5f, 3, 3);
        kagune[43].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level), 0.5f, 3, 3);
        this.decreaseDurability();
    }

    /**
     * Uses the five-argument fire overload, with an extra 16, and adds slots 15, 23 (red) and 36
     * (orange) to normalAttack's three, for six shots and one decreaseDurability call. The same
     * slot precondition applies.
     */
    @Override
    public void specialAttack(LivingEntity target) {
        Level level = this.m_9236_();
        kagune[65].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level), 0.5f, 3, 16, 3);
        kagune[5].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level), 0.5f, 3, 16, 3);
        kagune[43].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level), 0.5f, 3, 16, 3);
        kagune[15].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level), 0.5f, 3, 16, 3);
        kagune[23].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level), 0.5f, 3, 16, 3);
        kagune[36].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level), 0.5f, 3, 16, 3);
        this.decreaseDurability();
    }

    /**
     * Keeps the parent's entries first, then adds a KirishimaTAttackGoal built with this entity,
     * 0.5f, 20 and 18.0f, passing 4 alongside it to f_21345_.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(4, (new KirishimaTAttackGoal<>(this, 0.5f, 20, 18.0f)));
    }
}
