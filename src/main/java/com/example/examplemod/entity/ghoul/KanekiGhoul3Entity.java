/*
 * Three-tentacle ghoul that builds and removes chains of fragment entities and attacks through
 * them. activate spawns a root fragment in slot 0, then three tentacles, each made of six chained
 * fragments plus one extendable end piece. deactivate removes them from the outside in and clears
 * ISACTIVE. The attack methods look for idle end pieces in kaguneEx and reorient that tentacle's
 * fragments through setRight and setPitch. They charge one durability point per call that launches
 * anything, against a starting maximum of 400.
 */
package com.example.examplemod.entity.ghoul;

import com.example.examplemod.entity.ghoul.goal.KanekiAttackGoal;
import com.example.examplemod.entity.kagune.ExtendableKanekiKaguneEntity;
import com.example.examplemod.entity.kagune.KanekiKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.KanekiKaguneUtils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class KanekiGhoul3Entity extends AbstractGhoulEntity {
    /**
     * Slot 0 is the root, and tentacle n uses slots n*25+1 to n*25+6, so tentacle 2 fills 51 to 56
     * of the 76 slots.
     */
    private KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[76];
    /**
     * Holds one extendable end piece per tentacle; both attack methods dereference every entry, so
     * activate must have run first.
     */
    private ExtendableKanekiKaguneEntity[] kaguneEx = new ExtendableKanekiKaguneEntity[3];

    public KanekiGhoul3Entity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.speed = 0.7f;
        this.accelCoolDownLength = 9;
        this.activeEffect = EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.KANEKI_GHOUL_3_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.KANEKI_GHOUL_3_INACTIVE_EFFECT.get();
    }
    @Override
    public void activate() {
        Level level = this.m_9236_();
        // The root fragment takes this entity in both entity positions and zero angles.
        KanekiKaguneUtils.createFragment(level, kagune, 0, this,this,0,0,false,false,false);
        createTentacle(0, level, 0.1f, true, true);
        createTentacle(1, level, 0, false, true);
        createTentacle(2, level, 0.1f, true, false);
        // The flag is set only after every fragment exists, so deactivate's guard lets it through
        // only once the arrays have been filled.
        this.f_19804_.m_276349_(ISACTIVE,true,true);

    }

    private void createTentacle(int num, @NotNull Level level, float pitch,boolean right, boolean upward) {
        // First slot of this tentacle: 1, 26 or 51.
        int t_num = num * 25 + 1;
        int sign = right? 1 : -1;
        // Each fragment takes the previous one as its parent, and the first one takes the root in
        // slot 0.
        KanekiKaguneUtils.createFragment(level, kagune, t_num, this, kagune[0], sign * (float) Math.PI * 1f / 6f,pitch, upward,false, true);
        for (int i = t_num + 1; i < t_num + 1 + 5; i++) {
            // The angle grows by π/6 per link: after sign·π/6 on the first fragment, i = t_num+1
            // gives sign·2π/6 and the fifth link reaches sign·π.
            KanekiKaguneUtils.createFragment(level, kagune, i, this, kagune[i - 1], sign * (float) Math.PI * (1 + ((i - 1) - t_num + 1)) / 6f, pitch,upward, false,true);
        }
        // The end piece hangs off the sixth fragment, in slot t_num+5, and is stored in
        // kaguneEx[num].
        KanekiKaguneUtils.createFragment(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, kaguneEx, num, this, kagune[t_num + 5], 0, 0, upward, true, false);
        // Damage values are set explicitly on this variant's end pieces; KanekiGhoul4Entity makes
        // no such calls.
        kaguneEx[num].setNormalDamage(4.5f);
        kaguneEx[num].setSpecialDamage(9.0f);
        kaguneEx[num].createTip();
    }

    @Override
    public void deactivate() {
        // The ISACTIVE guard makes a repeated call, or a call before activate, do nothing.
        if(!this.f_19804_.m_135370_(ISACTIVE)) return;
        for (int i = 0; i < 3; i++) {
            if (kaguneEx[i] != null) kaguneEx[i].m_146870_();
            // j runs from i*25+6 down to i*25+1, so each tentacle is removed after its end piece
            // and from the outer end inward (31 to 26 for tentacle 1). The root goes last.
            for (int j = i * 25 + 1 + 6 - 1; j > i * 25 + 1 - 1; j--) {
                if (kagune[j] != null) kagune[j].m_146870_();
            }
        }
        if (kagune[0] != null) kagune[0].m_146870_();
        this.f_19804_.m_276349_(ISACTIVE,false,true);

    }

    @Override
    public void normalAttack(LivingEntity target) {
        boolean success = false;
        // Only the first idle tentacle, checked in order 0, 1, 2, attacks. Its side and pitch are
        // reset to activate's layout, with tentacle 1 on the left at pitch 0.
        for(int num = 0;!success && num < 3;num++){
            if(!kaguneEx[num].isNormalAttacking() && !kaguneEx[num].isSpecialAttacking()) {
                setPitch(num, (num!=1)?0.1f:0f);
                setRight(num, num!=1);
                kaguneEx[num].normalAttack();
                success = true;
            }
        }
        // One durability point per call that fires a tentacle; none when every tentacle is busy.
        if(success) decreaseDurability();
    }

    @Override
    public void specialAttack(LivingEntity target) {
        boolean success = false;
        float[] pitch = {0.13f,0.065f,0.0f};
        // Unlike normalAttack, every idle tentacle swings and all are turned right, yet the cost
        // stays one point: with tentacle 0 busy, tentacles 1 and 2 both fire for a single point.
        for (int i = 0;i < 3;i++) {
            if (!kaguneEx[i].isNormalAttacking() && !kaguneEx[i].isSpecialAttacking()) {
                setRight(i,true);
                setPitch(i,pitch[i]);
                kaguneEx[i].specialAttack();
                success = true;
            }
        }
        if(success) decreaseDurability();
    }
    private void setRight(int num,boolean right){
        for(int j = num*25+1;j < num*25+1+6;j++){
            // Keeps each fragment's angle magnitude and forces only its sign, so repeated calls
            // give the same result.
            kagune[j].setYaw((right?1:-1) * Math.abs(kagune[j].getYaw()));
        }
    }
    private void setPitch(int num,float pitch){
        for(int j = num*25+1;j < num*25+1+6;j++){
            kagune[j].setPitch(pitch);
        }
    }

    @Override
    public int m_213860_() {
        return 8;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // This passes 16 where KanekiGhoul4Entity passes 8, and adds no nearest-target goals, so
        // only HurtByTargetGoal gives this ghoul a target.
        this.f_21345_.m_25352_(4, new KanekiAttackGoal(this, 0.6D, 16, 7f)); // 攻撃パターン
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D)); // ランダム移動
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F)); // プレイヤーに目線を合わせる
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this)); // 見渡す
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this)); // 被攻撃時にヘイト

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both start at 400, so a new ghoul sits in the active band, above 280, until attacks wear
        // it down.
        this.f_19804_.m_135372_(DURABIITY, 400);
        this.f_19804_.m_135372_(MAX_DURABIITY, 400);
    }



}
