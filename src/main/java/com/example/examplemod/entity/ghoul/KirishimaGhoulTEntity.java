/*
 * Defines a hostile ghoul mob that, once activated, builds many linked kagune fragment entities in
 * one 91-slot array and fires projectiles from fixed slots of it. activate creates the root in
 * slot 0, then createWing and four more chains that all hang off that root. deactivate calls
 * m_146870_ on every filled slot and clears ISACTIVE. normalAttack and specialAttack read slots
 * that only activate fills, so activate must run first, and each attack ends with
 * decreaseDurability. acceleration sets the mob's motion and, while active, also sets an extra
 * angle of ±60 on selected chain links.
 */
package com.example.examplemod.entity.ghoul;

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

/**
 * Combines the acceleration, activation and attack overrides with the goal set and the durability
 * values (600) for this ghoul.
 */
public class KirishimaGhoulTEntity extends AbstractGhoulEntity {
	/**
	 * Slot layout after activate: 0 is the root; 1-8, 11-18, 21-28, 31-38, 41-46, 51-57 and 61-67
	 * are wing chains; 71-75, 76-80, 81-85 and 86-90 are fragment chains. Slot 90 is the highest
	 * used, hence size 91. Slots such as 9, 10, 47 and 68 stay null, so every loop over the array
	 * checks for null.
	 */
	private KirishimaKaguneEntity[] kagune = new KirishimaKaguneEntity[91];
	
	public KirishimaGhoulTEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
		
		// Multiplier for the motion set in acceleration: 0.8 for a plain push, 0.8*1.2 = 0.96 for
		// the boosted one.
		this.speed = 0.8f;
		// Used by acceleration: the boosted branch subtracts 7*3 = 21 from accelCoolDownCount, and
		// the m_295459_ case sets the count to -7.
		this.accelCoolDownLength = 7;
		
		// Each new entity reads its active, neutral and inactive effects from the EffectInit
		// registry entries.
		this.activeEffect = EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get();
		this.neutralEffect = EffectInit.KIRISHIMA_GHOUL_T_NEUTRAL_EFFECT.get();
		this.inactiveEffect = EffectInit.KIRISHIMA_GHOUL_T_INACTIVE_EFFECT.get();
	}
	
	@Override
	public void acceleration() {
		// Nothing happens while accelCoolDown is set.
		if(!this.accelCoolDown) {
			// Any one of these three conditions is enough to start a push.
			if(this.canAccelerate || TokyoGhoulUtils.isOnWall(this) || this.m_295459_()) {
				// The boosted branch needs both the synced ISACTIVE flag and m_6144_ to be true.
				// Otherwise only the plain push runs.
				if(this.f_19804_.m_135370_(ISACTIVE) && this.m_6144_()) {
					// The MobEffectInstance arguments are effect, duration 12 ticks and amplifier
					// 4.
					this.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12, 4));
					// Lengthens the cooldown by subtracting three cooldown lengths, for example a
					// count of 0 becomes -21.
					this.accelCoolDownCount -= this.accelCoolDownLength*3;
					
					// For i from 0 to 6 this reaches slots 1, 11, ..., 61 (first link of each wing
					// chain) and 5, 15, ..., 65 (fifth link). The angle is -signum(yaw)*60, so yaw
					// 30 gives -60, yaw -30 gives 60 and yaw 0 gives 0.
					for(int i = 0; i < 7; i++) {
						if(kagune[i*10+1] != null) kagune[i*10+1].setAdditionalAngle(-(int)Math.signum(kagune[i*10+1].getYaw())*60);
						if(kagune[i*10+1] != null) kagune[i*10+5].setAdditionalAngle(-(int)Math.signum(kagune[i*10+5].getYaw())*60);
					}
					// Slots 71, 76, 81 and 86 are the first links of the four chains built in
					// activate.
					for(int i = 0; i < 4; i++) {
						if(kagune[70+i*5+1] != null) kagune[70+i*5+1].setAdditionalAngle(-(int)Math.signum(kagune[70+i*5+1].getYaw())*60);
					}
					
					// Sets motion through m_20256_ to m_20154_ scaled by 0.96. The plain branch
					// uses 0.8.
					this.m_20256_(this.m_20154_().m_82490_(this.speed*1.2));
				}else this.m_20256_(this.m_20154_().m_82490_(this.speed));
				// Both branches start the cooldown and clear canAccelerate. A later push then
				// needs canAccelerate set again or one of the other two conditions.
				this.accelCoolDown = true;
				this.canAccelerate = false;
				// This assignment replaces the count outright, so in the boosted case the earlier
				// -21 becomes -7.
				if(this.m_295459_()) this.accelCoolDownCount = -this.accelCoolDownLength;
			}
		}
	}
	
	@Override
	public void activate() {
		Level level = this.m_9236_();
		
		// The root is created first, with this mob as parent, because every chain's first link
		// below takes kagune[0] as its parent.
		KirishimaKaguneUtils.createFragment(level, kagune, 0, this, this, 0, 0, false, false, false);
		int index = 0;
		// A fresh 50/50 choice on each activation. createWing uses sign = side?1:-1 while the
		// chains here use side?-1:1, so the two groups open to opposite sides. With side true,
		// wing angles start at +π/4 and these chains at -π/4.
		boolean side = new Random().nextFloat() < 0.5f;
		
		// With start 0 the wing fills slots 1 to 67 in seven chains of tens.
		this.createWing(level, side, index);
		
		float pitch;
		int sign = side?-1:1;
		
		/** Fragment1 **/
		index = 71;
		// Each chain has five links. The first takes kagune[0] as parent and each later link takes
		// the slot just filled, so the calls must stay in this order. Angles step through π/4,
		// π/3, π/2.5, π/2 and 0.6π, that is 45, 60, 72, 90 and 108 degrees. The last three links
		// use the overload that takes an entity already built from an EntityInit type.
		pitch = 0;
		KirishimaKaguneUtils.createFragment(level, kagune, index, this, kagune[0], (float)Math.PI*sign/4, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[index], (float)Math.PI*sign/3, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/2.5f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign*0.6f, pitch, false, false, true);
		
		/** Fragment2 **/
		index = 76;
		// Same shape as the first chain but with pitch 0.07 and the first boolean flag set to
		// true, as in the wing chain at start+10.
		pitch = 0.07f;
		KirishimaKaguneUtils.createFragment(level, kagune, index, this, kagune[0], (float)Math.PI*sign/4, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[index], (float)Math.PI*sign/3, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/2.5f, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign*0.6f, pitch, true, false, true);
		
		/** Fragment3 **/
		index = 81;
		pitch = 0.12f;
		KirishimaKaguneUtils.createFragment(level, kagune, index, this, kagune[0], (float)Math.PI*sign/4, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[index], (float)Math.PI*sign/3, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/2.5f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign*0.6f, pitch, false, false, true);
		
		/** Fragment4 **/
		index = 86;
		// Slots 86 to 90 fill the end of the array.
		pitch = 0.055f;
		KirishimaKaguneUtils.createFragment(level, kagune, index, this, kagune[0], (float)Math.PI*sign/4, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[index], (float)Math.PI*sign/3, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/2.5f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign*0.6f, pitch, false, false, true);
		
		// Every slot is scanned. Null gaps such as 9, 10, 19, 47-50, 58-60 and 68-70 are skipped,
		// and every fragment gets AttackAttributes.ONLY_FAST with damage 6.
		for(int i = 0; i < 91; i++) {
			if(kagune[i] != null) kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, 6f);
		}
		
		// ISACTIVE is raised only after all fragments exist, and acceleration and deactivate both
		// read it.
		this.f_19804_.m_276349_(ISACTIVE, true, true);
	}
	
	private void createWing(Level level, boolean right, int start) {
		// Builds seven chains at offsets start, start+10, ..., start+60. Each chain's first link
		// sits at offset +1, so slots start+k*10 stay empty. The chains have 8, 8, 8, 8, 6, 7 and
		// 7 links.
		int index = start;
		// right true mirrors the angles to positive values. With right false, π/4 becomes -π/4.
		int sign = right?1:-1;
		float pitch = 0;
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[0], (float)Math.PI*sign/4, pitch, false, false, true);
		// The angle grows with each link: 45, 60, 72, 90, 108, 120 and 135 degrees, and the eighth
		// link repeats 135.
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/3, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2.5f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign/2, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+5, this, kagune[index+4], (float)Math.PI*sign*0.6f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+6, this, kagune[index+5], (float)Math.PI*sign*0.6666666f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+7, this, kagune[index+6], (float)Math.PI*sign*0.75f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+8, this, kagune[index+7], (float)Math.PI*sign*0.75f, pitch, false, false, true);
		
		index = start+10;
		// This chain and the one at start+40 pass true as the first boolean flag. The others pass
		// false.
		pitch = 0.07f;
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[0], (float)Math.PI*sign/4, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/3, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2.5f, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign/2, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+5, this, kagune[index+4], (float)Math.PI*sign*0.6f, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+6, this, kagune[index+5], (float)Math.PI*sign*0.6666666f, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+7, this, kagune[index+6], (float)Math.PI*sign*0.75f, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+8, this, kagune[index+7], (float)Math.PI*sign*0.75f, pitch, true, false, true);
		
		index = start+20;
		pitch = 0.12f;
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[0], (float)Math.PI*sign/4, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/3, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2.5f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign/2, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+5, this, kagune[index+4], (float)Math.PI*sign*0.6f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+6, this, kagune[index+5], (float)Math.PI*sign*0.6666666f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+7, this, kagune[index+6], (float)Math.PI*sign*0.75f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+8, this, kagune[index+7], (float)Math.PI*sign*0.75f, pitch, false, false, true);
		
		index = start+30;
		pitch = 0.055f;
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[0], (float)Math.PI*sign/4, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/3, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2.5f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign/2, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+5, this, kagune[index+4], (float)Math.PI*sign*0.6f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+6, this, kagune[index+5], (float)Math.PI*sign*0.6666666f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+7, this, kagune[index+6], (float)Math.PI*sign*0.75f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+8, this, kagune[index+7], (float)Math.PI*sign*0.75f, pitch, false, false, true);
		
		index = start+40;
		// This shorter chain (6 links) ends in the red M and red S entity types instead of black
		// ones.
		pitch = 0.05f;
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[0], (float)Math.PI*sign/4, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/3, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2.5f, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign/2, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(level), level, kagune, index+5, this, kagune[index+4], (float)Math.PI*sign*0.6f, pitch, true, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(level), level, kagune, index+6, this, kagune[index+5], (float)Math.PI*sign*0.6666666f, pitch, true, false, true);
		
		index = start+50;
		// The chains at start+50 and start+60 have seven links and stop at 120 then 135 degrees.
		pitch = 0.03f;
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[0], (float)Math.PI*sign/4, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/3, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2.5f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign/2, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+5, this, kagune[index+4], (float)Math.PI*sign*0.6f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+6, this, kagune[index+5], (float)Math.PI*sign*0.6666666f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+7, this, kagune[index+6], (float)Math.PI*sign*0.75f, pitch, false, false, true);
		
		index = start+60;
		pitch = 0.085f;
		KirishimaKaguneUtils.createFragment(level, kagune, index+1, this, kagune[0], (float)Math.PI*sign/4, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+2, this, kagune[index+1], (float)Math.PI*sign/3, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+3, this, kagune[index+2], (float)Math.PI*sign/2.5f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(level, kagune, index+4, this, kagune[index+3], (float)Math.PI*sign/2, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(level), level, kagune, index+5, this, kagune[index+4], (float)Math.PI*sign*0.6f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(level), level, kagune, index+6, this, kagune[index+5], (float)Math.PI*sign*0.6666666f, pitch, false, false, true);
		KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(level), level, kagune, index+7, this, kagune[index+6], (float)Math.PI*sign*0.75f, pitch, false, false, true);
	}
	
	@Override
	public void deactivate() {
		// Returns at once when not active, so repeated calls have no effect.
		if(!this.f_19804_.m_135370_(ISACTIVE)) return;
		
		// The slots are not set to null, so the array keeps these references until the next
		// activate overwrites the filled slots.
		for(int j = 0; j < 91; j++) if(kagune[j] != null) kagune[j].m_146870_();
		
		// Clearing the flag lets a later activate run the full build again.
		this.f_19804_.m_276349_(ISACTIVE, false, true);
	}

	@Override
	public void normalAttack(LivingEntity target) {
		// Fires three projectiles, each a new entity: two red ones from slots 65 and 5 (fifth
		// links of the wing chains at start+60 and start) and one orange from slot 43 (third link
		// of the start+40 chain). All three slots are filled only by createWing.
		Level level = this.m_9236_();
		KirishimaKaguneProjectile projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
		KirishimaKaguneProjectile proj;
		KirishimaKaguneProjectile proj2;
		
		kagune[65].fire(projectile, 0.75f, 3, 3);
		proj = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
		kagune[5].fire(proj, 0.75f, 3, 3);
		proj2 = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
		kagune[43].fire(proj2, 0.75f, 3, 3);
		
		// Durability drops once per attack, not once per projectile.
		this.decreaseDurability();
	}

	@Override
	public void specialAttack(LivingEntity target) {
		Level level = this.m_9236_();
		KirishimaKaguneProjectile projectile = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
		KirishimaKaguneProjectile proj;
		KirishimaKaguneProjectile proj2;
		
		// Uses the five-argument fire with an extra 16. The first trio repeats the normal attack's
		// slots.
		kagune[65].fire(projectile, 0.75f, 3, 16, 3);
		proj = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
		kagune[5].fire(proj, 0.75f, 3, 16, 3);
		proj2 = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
		kagune[43].fire(proj2, 0.75f, 3, 16, 3);
		
		// The proj variables are reused, because each fire call has already received its own
		// projectile. The second trio comes from slots 15, 23 and 36, links of the wing chains at
		// start+10, +20 and +30.
		proj = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
		kagune[15].fire(proj, 0.75f, 3, 16, 3);
		proj = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(level);
		kagune[23].fire(proj, 0.75f, 3, 16, 3);
		proj2 = EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(level);
		kagune[36].fire(proj2, 0.75f, 3, 16, 3);
		
		// Six projectiles still cost a single durability decrease.
		this.decreaseDurability();
	}
	
	@Override
	public int m_213860_() {
		// Returns a fixed 10 regardless of state.
		return 10;
	}
	
	@Override
	protected void m_8099_() {
		// In a GoalSelector a lower number is a higher priority, so floating (1) comes before the
		// attack goal (4), strolling (5) and looking around (6).
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(4, new KirishimaTAttackGoal<KirishimaGhoulTEntity>(this, 0.6D, 12, 18F));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // Target goals: retaliation comes first, then players, then villagers, iron golems and the
        // two other ghoul types at equal priority. The boolean is the must-see flag, false for
        // players and villagers and true for the rest.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulAEntity.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, TsukiyamaGhoulEntity.class, true));
	}
	
	@Override
	protected void m_8097_() {
		// The super call runs first so the parent's synced entries are defined alongside these
		// two.
		super.m_8097_();
		// Durability and its maximum both start at 600, so a new ghoul begins at full durability.
		this.f_19804_.m_135372_(DURABIITY, 600);
		this.f_19804_.m_135372_(MAX_DURABIITY, 600);
	}
}
