/*
 * A ghoul mob whose active form is two mirrored wings built from up to 140 KirishimaKaguneEntity
 * fragments held in one array. activate() fills slot 0 as the root and then each wing's chains,
 * deactivate() calls m_146870_ on them, and acceleration and both attacks reach into fixed slots
 * of that same array. The slot layout set by createWing is therefore state that every other method
 * depends on. normalAttack and specialAttack dereference slots without null checks, so activate()
 * has to have run first.
 */
package com.example.examplemod.entity.ghoul;

import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.entity.ghoul.goal.KirishimaAAttackGoal;
import com.example.examplemod.entity.kagune.AttackAttributes;
import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;
import com.example.examplemod.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.KirishimaKaguneUtils;
import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class KirishimaGhoulAEntity extends AbstractGhoulEntity {
	/**
	 * Slot 0 is the root. The right wing uses 1-67 and the left wing uses the same offsets plus 70
	 * (71-137). Each wing's seven chains start at a multiple of ten plus one, so slots such as 9,
	 * 10, 47-50, 68-70 and 138-139 stay null.
	 */
	private KirishimaKaguneEntity[] kagune = new KirishimaKaguneEntity[140];
	
	public KirishimaGhoulAEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		// speed scales the movement in acceleration(): 0.9, or 0.9 * 1.2 = 1.08 on the active
		// path. accelCoolDownLength 6 gives that method's cooldown values: 6 * 3 = 18 is
		// subtracted on the active path, or the count is set to -6 when m_295459_() holds.
		this.speed = 0.9F;
		this.accelCoolDownLength = 6;
		this.activeEffect = EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get();
		this.neutralEffect = EffectInit.KIRISHIMA_GHOUL_A_NEUTRAL_EFFECT.get();
		this.inactiveEffect = EffectInit.KIRISHIMA_GHOUL_A_INACTIVE_EFFECT.get();
	}
	
	@Override
	public void acceleration() {
		// Does nothing while accelCoolDown is true. When canAccelerate is false, it also does
		// nothing unless the mob is on a wall (TokyoGhoulUtils.isOnWall) or m_295459_() holds;
		// either of those lets a burst through anyway.
		if(this.accelCoolDown || (!this.canAccelerate && !TokyoGhoulUtils.isOnWall(this) && !this.m_295459_()))
			return;
		
		// The stronger burst needs both the ISACTIVE entry and m_6144_(). It applies
		// MobEffects.f_19606_ for 12 ticks at amplifier 4 and subtracts 18 from
		// accelCoolDownCount, which the other branch leaves alone.
		if(this.f_19804_.m_135370_(ISACTIVE) && this.m_6144_()) {
			this.m_7292_(new MobEffectInstance(MobEffects.f_19606_,12,4));
			this.accelCoolDownCount -= this.accelCoolDownLength * 3;
			// For each of the 14 chains, the first link (i*10+1) and the fifth link (i*10+5) get
			// an extra angle of 60 against the sign of their yaw. Yaw 0.8 gives -60, yaw -0.8
			// gives 60, and a yaw of exactly 0 gives 0. The null checks skip unfilled slots.
			for(int i = 0;i < 14;i++) {
				if(kagune[i*10+1] != null) kagune[i*10+1].setAdditionalAngle(-(int)Math.signum(kagune[i*10+1].getYaw())*60);
				if(kagune[i*10+5] != null) kagune[i*10+5].setAdditionalAngle(-(int)Math.signum(kagune[i*10+5].getYaw())*60);
			}
			this.m_20256_(this.m_20154_().m_82490_(this.speed * 1.2));
		} else {
			this.m_20256_(this.m_20154_().m_82490_(this.speed));
		}
		// Set after every burst, so further calls return at the first check while accelCoolDown
		// stays true.
		this.accelCoolDown = true;
		this.canAccelerate = false;
		// Runs after the branch above, so when m_295459_() holds it replaces the count with -6 and
		// discards the 18 subtracted on the active path.
		if(this.m_295459_()) this.accelCoolDownCount = -this.accelCoolDownLength;			
	}

	@Override
	public void activate() {
		Level level = this.m_9236_();
		// The root at slot 0 has this entity as both owner and parent, with zero angles. It must
		// exist before createWing, because the first link of every chain takes kagune[0] as its
		// parent.
		KirishimaKaguneUtils.createFragment(level,kagune,0,this,this,0,0,false,false,false);
		// The right wing starts at offset 0 and the left at 70, so the wings never share a slot
		// and the left one ends at 137, inside the 140-slot array.
		this.createWing(level,true,0);
		this.createWing(level,false,70);
		
		// Every created fragment gets AttackAttributes.ONLY_FAST and damage 8; the null gaps
		// between chains are skipped.
		for(int i = 0;i < 140;i++) {
			if(kagune[i] != null) this.kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST,8);
		}
		// The flag is set only after the fragments exist, so deactivate and the active branch of
		// acceleration find them once it reads true.
		this.f_19804_.m_276349_(ISACTIVE,true,true);
	}
	
	/**
	 * Builds seven chains for one wing, at start+10k+1 onward for k from 0 to 6, with each link
	 * parented to the previous one. sign mirrors every yaw, so the left wing (sign -1) gets the
	 * negated angles. Along a chain, yaw goes π/4, π/3, π/2.5, π/2, 0.6π, about 0.667π and 0.75π,
	 * while pitch differs per chain. The calls must keep this order because each one reads the
	 * slot that the call before it filled.
	 */
	private void createWing(Level level,boolean right,int start) {
		int sign = (right)?1:-1;
		float pitch = 0;
		 
		// Eight links at start+1..start+8. Calls that pass a pre-made entity from EntityInit fix
		// that link's type (RED_L, BLACK_M, BLACK_S); the others leave the type to
		// KirishimaKaguneUtils. The last two links share the 0.75π yaw.
		KirishimaKaguneUtils.createFragment(level,kagune,start+1,this,kagune[0],sign*(float) Math.PI/4,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+2,this,kagune[start+1],sign*(float) Math.PI/3,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+3,this,kagune[start+2],sign*(float) Math.PI/2.5F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+4,this,kagune[start+3],sign*(float)Math.PI/2,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+5,this,kagune[start+4],sign*(float)Math.PI*0.6F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+6,this,kagune[start+5],sign*(float)Math.PI*0.6666666F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level,kagune,start+7,this,kagune[start+6],sign*(float)Math.PI*0.75F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level,kagune,start+8,this,kagune[start+7],sign*(float)Math.PI*0.75F,pitch,false,false,true);
		
		
		// Eight links at start+11..start+18 with pitch 0.07. Its first boolean argument is true,
		// as in the chain at start+41, unlike the other five chains.
		pitch = 0.07F;
		KirishimaKaguneUtils.createFragment(level,kagune,start+11,this,kagune[0],sign*(float) Math.PI/4,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+12,this,kagune[start+11],sign*(float) Math.PI/3,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+13,this,kagune[start+12],sign*(float) Math.PI/2.5F,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+14,this,kagune[start+13],sign*(float)Math.PI/2,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+15,this,kagune[start+14],sign*(float)Math.PI*0.6F,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+16,this,kagune[start+15],sign*(float)Math.PI*0.6666666F,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level,kagune,start+17,this,kagune[start+16],sign*(float)Math.PI*0.75F,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level,kagune,start+18,this,kagune[start+17],sign*(float)Math.PI*0.75F,pitch,true,false,true);
		
		// Eight links at start+21..start+28, pitch 0.12.
		pitch = 0.12F;
		KirishimaKaguneUtils.createFragment(level,kagune,start+21,this,kagune[0],sign*(float) Math.PI/4,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+22,this,kagune[start+21],sign*(float) Math.PI/3,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+23,this,kagune[start+22],sign*(float) Math.PI/2.5F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+24,this,kagune[start+23],sign*(float)Math.PI/2,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+25,this,kagune[start+24],sign*(float)Math.PI*0.6F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+26,this,kagune[start+25],sign*(float)Math.PI*0.6666666F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level,kagune,start+27,this,kagune[start+26],sign*(float)Math.PI*0.75F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level,kagune,start+28,this,kagune[start+27],sign*(float)Math.PI*0.75F,pitch,false,false,true);
	
		
		// Eight links at start+31..start+38, pitch 0.055; here links 2 and 3 are RED_L rather than
		// the default type.
		pitch = 0.055F;
		KirishimaKaguneUtils.createFragment(level,kagune,start+31,this,kagune[0],sign*(float) Math.PI/4,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+32,this,kagune[start+31],sign*(float) Math.PI/3,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+33,this,kagune[start+32],sign*(float) Math.PI/2.5F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+34,this,kagune[start+33],sign*(float)Math.PI/2,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+35,this,kagune[start+34],sign*(float)Math.PI*0.6F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+36,this,kagune[start+35],sign*(float)Math.PI*0.6666666F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level,kagune,start+37,this,kagune[start+36],sign*(float)Math.PI*0.75F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level,kagune,start+38,this,kagune[start+37],sign*(float)Math.PI*0.75F,pitch,false,false,true);
		
		// The shortest chain: six links at start+41..start+46 ending in RED_M and RED_S, so
		// start+47 to start+50 stay null.
		pitch = 0.05F;
		KirishimaKaguneUtils.createFragment(level,kagune,start+41,this,kagune[0],sign*(float) Math.PI/4,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+42,this,kagune[start+41],sign*(float) Math.PI/3,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+43,this,kagune[start+42],sign*(float) Math.PI/2.5F,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+44,this,kagune[start+43],sign*(float)Math.PI/2,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(level),level,kagune,start+45,this,kagune[start+44],sign*(float)Math.PI*0.6F,pitch,true,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(level),level,kagune,start+46,this,kagune[start+45],sign*(float)Math.PI*0.6666666F,pitch,true,false,true);

		// Seven links at start+51..start+57, with only one 0.75π link.
		pitch = 0.03F;
		KirishimaKaguneUtils.createFragment(level,kagune,start+51,this,kagune[0],sign*(float) Math.PI/4,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+52,this,kagune[start+51],sign*(float) Math.PI/3,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+53,this,kagune[start+52],sign*(float) Math.PI/2.5F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+54,this,kagune[start+53],sign*(float)Math.PI/2,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+55,this,kagune[start+54],sign*(float)Math.PI*0.6F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level,kagune,start+56,this,kagune[start+55],sign*(float)Math.PI*0.6666666F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level,kagune,start+57,this,kagune[start+56],sign*(float)Math.PI*0.75F,pitch,false,false,true);
		
		
		// Seven links at start+61..start+67. Slot 65 is a firing point in both attacks, and its
		// left twin 135 fires in normalAttack.
		pitch = 0.085F;
		KirishimaKaguneUtils.createFragment(level,kagune,start+61,this,kagune[0],sign*(float) Math.PI/4,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+62,this,kagune[start+61],sign*(float) Math.PI/3,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+63,this,kagune[start+62],sign*(float) Math.PI/2.5F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(level,kagune,start+64,this,kagune[start+63],sign*(float)Math.PI/2,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level),level,kagune,start+65,this,kagune[start+64],sign*(float)Math.PI*0.6F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level),level,kagune,start+66,this,kagune[start+65],sign*(float)Math.PI*0.6666666F,pitch,false,false,true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level),level,kagune,start+67,this,kagune[start+66],sign*(float)Math.PI*0.75F,pitch,false,false,true);
	}
	@Override
	public void deactivate() {
		// Returns at once unless ISACTIVE is set, so a second call in a row does nothing.
		if(!this.f_19804_.m_135370_(ISACTIVE)) return;
		// The array keeps its references after m_146870_, and activate() overwrites the slots when
		// it runs again.
		for(int j=0;j<140;j++) {
			if(kagune[j] != null)kagune[j].m_146870_();
		}
		this.f_19804_.m_276349_(ISACTIVE,false,true);
	}
	
	@Override
	public void normalAttack(LivingEntity target) {
		Level level = this.m_9236_();
		// Clears the extra 60 that acceleration() may have put on the first and fifth link of each
		// chain. These slots are dereferenced without null checks, so the wings must already be
		// built.
		for(int i = 0;i < 14;i++) {
			kagune[i*10+1].setAdditionalAngle(0);
			kagune[i*10+5].setAdditionalAngle(0);
		}
		// Six shots from mirrored pairs: 65/135, 5/75 and 43/113 are the same link on the right
		// and left wings (left = right + 70), and each pair uses the same projectile colour.
		this.fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level),65);
		this.fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level),5);
		this.fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level),43);
		this.fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level),135);
		this.fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level),75);
		this.fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level),113);
		this.decreaseDurability();
	}
	
	private void fire(KirishimaKaguneProjectile projectile,int num) {
		// Delegates to the fragment at slot num with the fixed arguments 0.75F, 3 and 3; num must
		// name a filled slot.
		this.kagune[num].fire(projectile,0.75F,3,3);
	}

	@Override
	public void specialAttack(LivingEntity target) {
		Level level = this.m_9236_();
		for(int i = 0;i < 14;i++) {
			kagune[i*10+1].setAdditionalAngle(0);
			kagune[i*10+5].setAdditionalAngle(0);
		}
		// Unlike normalAttack, all six sources are right-wing slots: 5, 15 and 65 are fifth links
		// of the first, second and seventh chains. 23 and 43 are third links of the third and
		// fifth chains, and 36 is the sixth link of the fourth chain.
		this.fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level),65);
		this.fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level),5);
		this.fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level),43);
		this.fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level),15);
		this.fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level),23);
		this.fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level),36);
		this.decreaseDurability();
	}

	private void fireRevolvinProjectile(KirishimaKaguneProjectile projectile,int num) {
		// Passes zeros for three arguments and 60 for the next, then m_20154_(). It then passes a
		// point built from m_146892_() and m_20154_() with factor 0.5. The final float is
		// recomputed at each call from kagune[num].m_146892_() and this.m_146892_(), so it differs
		// per fragment.
		kagune[num].fireRevolvingProjectile(
				projectile,
				0,0,0,
				60,
				this.m_20154_(),
				this.m_146892_().m_82549_(this.m_20154_().m_82541_().m_82490_(0.5)),
				(float) kagune[num].m_146892_().m_82546_(this.m_146892_()).m_82553_());
	}
	
	@Override
	public int m_213860_() {
		return 12;
	}
	
	@Override
	protected void m_8099_() {
		// On f_21345_, FloatGoal has priority 1, KirishimaAAttackGoal 4 (0.6, 8, 18.0F), wandering
		// 5, and both look goals share 6; lower numbers win in the goal selector.
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(4,new KirishimaAAttackGoal<>(this, 0.6D, 8, 18.0F));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		// On f_21346_, retaliation comes first and then players, while villagers, iron golems and
		// five ghoul types share priority 3. NearestAttackableTargetGoal's third argument demands
		// line of sight: false for players and villagers, true for the rest.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulTEntity.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, NishioGhoulEntity.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, TsukiyamaGhoulEntity.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KanekiGhoul3Entity.class, true));
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KanekiGhoul4Entity.class, true));
	}
	@Override
	protected void m_8097_() {
		// super runs first; then DURABIITY and MAX_DURABIITY both start at 800, so the two values
		// are equal on creation.
		super.m_8097_();
		this.f_19804_.m_135372_(DURABIITY, 800);
		this.f_19804_.m_135372_(MAX_DURABIITY, 800);
	}
}
