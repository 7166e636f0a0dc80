/*
 * Four-tentacle ghoul that builds, removes and attacks with chains of fragment entities, using the
 * same slot layout as KanekiGhoul3Entity. activate spawns a root fragment in slot 0, then four
 * tentacles of six chained fragments, each ending in an extendable piece. deactivate removes them
 * from the outside in and clears ISACTIVE. Attacks pick idle end pieces from kaguneEx, reorient
 * their fragments through setRight and setPitch, and charge one durability point per call that
 * fires. It dashes harder, attacks with a different goal setting, and seeks targets on its own,
 * against a maximum durability of 800.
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
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class KanekiGhoul4Entity extends AbstractGhoulEntity {
    /**
     * 101 slots hold the root plus four 25-slot blocks; tentacle 3 uses slots 76 to 81.
     */
    private KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[101];
    /**
     * Both attack methods dereference all four entries, so activate must have run before either is
     * called.
     */
    private ExtendableKanekiKaguneEntity[] kaguneEx = new ExtendableKanekiKaguneEntity[4];

    public KanekiGhoul4Entity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Dash factor 0.9 and a seven-call lock, in place of the base values 1 and 10.
        this.speed = 0.9f;
        this.accelCoolDownLength = 7;
        this.activeEffect = EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.KANEKI_GHOUL_4_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.KANEKI_GHOUL_4_INACTIVE_EFFECT.get();
    }
    @Override
    public void activate() {
        Level level = this.m_9236_();
        KanekiKaguneUtils.createFragment(level, kagune, 0, this,this,0,0,false,false,false);
        // Tentacles 0 and 2 go right and 1 and 3 left; 0 and 1 get true for upward, 2 and 3 false.
        createTentacle(0, level, true, true);
        createTentacle(1, level, false, true);
        createTentacle(2, level, true, false);
        createTentacle(3, level, false, false);
        this.f_19804_.m_276349_(ISACTIVE,true,true);

    }

    private void createTentacle(int num, @NotNull Level level, boolean right, boolean upward) {
        int t_num = num * 25 + 1;
        int sign = right? 1 : -1;
        // Every fragment in this variant is created at pitch 0.1, with no per-tentacle pitch
        // argument.
        KanekiKaguneUtils.createFragment(level, kagune, t_num, this, kagune[0], sign * (float) Math.PI * 1f / 6f,0.1f, upward,false, true);
        for (int i = t_num + 1; i < t_num + 1 + 5; i++) {
            // The angle steps by π/6 per link, from sign·2π/6 at i = t_num+1 to sign·π at the
            // fifth link.
            KanekiKaguneUtils.createFragment(level, kagune, i, this, kagune[i - 1], sign * (float) Math.PI * (1 + ((i - 1) - t_num + 1)) / 6f, 0.1f,upward, false,true);
        }
        // The end piece attaches to slot t_num+5 and lands in kaguneEx[num].
        KanekiKaguneUtils.createFragment(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, kaguneEx, num, this, kagune[t_num + 5], 0, 0, upward, true, false);
        // No setNormalDamage or setSpecialDamage call is made here, unlike in KanekiGhoul3Entity.
        kaguneEx[num].createTip();
    }

    @Override
    public void deactivate() {
        // The guard makes calls while inactive do nothing.
        if(!this.f_19804_.m_135370_(ISACTIVE)) return;
        for (int i = 0; i < 4; i++) {
            if (kaguneEx[i] != null) kaguneEx[i].m_146870_();
            // Counts down from i*25+6 to i*25+1, for example 81 to 76 for tentacle 3, after
            // removing that tentacle's end piece; the root goes last.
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
        // Stops at the first idle tentacle; num%2==0 restores activate's sides, with even
        // tentacles right and odd tentacles left, always at pitch 0.1.
        for(int num = 0;!success && num < 4;num++){
            if(!kaguneEx[num].isNormalAttacking() && !kaguneEx[num].isSpecialAttacking()) {
                setPitch(num,0.1f);
                setRight(num, num%2==0);
                kaguneEx[num].normalAttack();
                success = true;
            }
        }
        // One point per call that fires; nothing when all four end pieces are busy.
        if(success) decreaseDurability();
    }

    @Override
    public void specialAttack(LivingEntity target) {
        boolean success = false;
        // Indexed by tentacle; tentacle 3 reuses 0.065.
        float[] pitch = {0.13f,0.065f,0.0f,0.065f};
        // Every idle tentacle swings to the right, and the whole volley still costs one point.
        for (int i = 0;i < 4;i++) {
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
            // Keeps the angle's magnitude and forces its sign, so calling it twice changes
            // nothing.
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
        return 12;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // Passes 8 where KanekiGhoul3Entity passes 16.
        this.f_21345_.m_25352_(4, new KanekiAttackGoal(this, 0.6D, 8, 7f)); // 攻撃パターン
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D)); // ランダム移動
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F)); // プレイヤーに目線を合わせる
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this)); // 見渡す
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this)); // 被攻撃時にヘイト
        // Beyond retaliating, this variant seeks the nearest Player and, at lower priority, the
        // nearest KirishimaGhoulAEntity.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class,false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, KirishimaGhoulAEntity.class,false));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // 800 puts durability above 560 in the active band and 241 to 560 in the neutral band;
        // inactive repair stops at 560.
        this.f_19804_.m_135372_(DURABIITY, 800);
        this.f_19804_.m_135372_(MAX_DURABIITY, 800);
    }



}
