/*
 * Drives a ghoul mob while m_5448_ returns a target. Each m_8037_ call updates a sight counter,
 * switches between chasing and strafing, and dodges the first hostile kagune or projectile it
 * finds nearby. It then fires normalAttack or specialAttack on a cooldown. m_8056_ and m_8041_
 * bracket the goal with the mob's activate and deactivate. Strafe flags, counters and the cooldown
 * live in fields kept between calls.
 */
package com.example.examplemod.entity.ghoul.goal;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.entity.kagune.AttackAttributes;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class KirishimaTAttackGoal<T extends AbstractGhoulEntity> extends Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadiusSqr;
    /**
     * Cooldown counter. At -1, the first call with sight attacks. After an attack it is set to
     * attackIntervalMin and drops by one each call, so an interval of 20 puts attacks 20 calls
     * apart.
     */
    private int attackTime = -1;
    /**
     * Positive while sight has held and negative while it has been lost; its size counts
     * consecutive calls in that state.
     */
    private int seeTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * -1 means chasing; from 0 upward it counts strafing calls.
     */
    private int strafingTime = -1;
    private int tickCount = 0;

    public KirishimaTAttackGoal(T pMob, double pSpeedModifier, int pAttackIntervalMin, float pAttackRadius) {
        this.mob = pMob;
        this.speedModifier = pSpeedModifier;
        this.attackIntervalMin = pAttackIntervalMin;
        // Squared so it compares directly with distSqr; a radius of 15 gives 225.
        this.attackRadiusSqr = pAttackRadius * pAttackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    public void setMinAttackInterval(int pAttackCooldown) {
        this.attackIntervalMin = pAttackCooldown;
    }

    public boolean m_8036_() {
        return this.mob.m_5448_() != null;
    }

    public boolean m_8045_() {
        return this.m_8036_() || !this.mob.m_21573_().m_26571_();
    }

    public void m_8056_() {
        super.m_8056_();
        this.mob.activate();
        this.mob.m_21561_(true);
    }

    /**
     * strafingTime, tickCount and the strafe flags are not reset, so they carry into the next run.
     */
    public void m_8041_() {
        super.m_8041_();
        this.mob.deactivate();
        this.mob.m_21561_(false);
        this.seeTime = 0;
        this.attackTime = -1;
        this.mob.m_5810_();
    }

    public boolean m_183429_() {
        return true;
    }

    public void m_8037_() {
    	LivingEntity target = this.mob.m_5448_();
        if (target != null) {
            double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            boolean canSee = this.mob.m_21574_().m_148306_(target);
            boolean hadSee = this.seeTime > 0;
            // A change in sight restarts the count, so seeTime goes from, say, 5 to -1 on the
            // first call after sight is lost.
            if (canSee != hadSee) {
                this.seeTime = 0;
            }

            if (canSee) {
                ++this.seeTime;
            } else {
                --this.seeTime;
            }

            // Strafing needs the target in range and 20 straight calls with sight; otherwise the
            // mob paths to the target and strafingTime returns to -1.
            if (distSqr <= this.attackRadiusSqr && this.seeTime >= 20) {
                this.mob.m_21573_().m_26573_();
                ++this.strafingTime;
            } else {
                this.mob.m_21573_().m_5624_(target, this.speedModifier);
                this.strafingTime = -1;
            }

            // Every 20 strafing calls, each direction flag flips on its own 30% roll.
            if (this.strafingTime >= 20) {
                if (this.mob.m_217043_().m_188501_() < 0.3) {
                    this.strafingClockwise = !this.strafingClockwise;
                }

                if (this.mob.m_217043_().m_188501_() < 0.3) {
                    this.strafingBackwards = !this.strafingBackwards;
                }

                this.strafingTime = 0;
            }

            if (this.strafingTime > -1) {
                // With a squared radius of 225, beyond 168.75 the mob strafes forward and under
                // 56.25 it strafes backward. Between the two it keeps its current choice.
                if (distSqr > this.attackRadiusSqr * 0.75F) {
                    this.strafingBackwards = false;
                } else if (distSqr < this.attackRadiusSqr * 0.25F) {
                    this.strafingBackwards = true;
                }

                this.mob.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
                
                Entity entity = this.mob.m_275832_();
                if (entity instanceof Mob) {
                    Mob rider = (Mob) entity;
                    rider.m_21391_(target, 30.0F, 30.0F);
                }
                this.mob.m_21391_(target, 30.0F, 30.0F);
            } else {
                this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }

            float margin = 30.0F;
			List<Entity> entities = this.mob.m_9236_().m_45933_(this.mob,
					new AABB(
							this.mob.m_20182_()
									.m_82549_(
											new Vec3(this.mob.m_20205_() / 2 + margin, this.mob.m_20206_() + margin,
													this.mob.m_20205_() / 2 + margin)),
							this.mob.m_20182_().m_82549_(new Vec3(-this.mob.m_20205_() / 2 - margin, -margin,
									-this.mob.m_20205_() / 2 - margin))));

			// Only the first entity that reaches a dodge branch is handled, since a hostile kagune
			// within 1 or any projectile ends the scan. Owned or PEACEFUL kagune and other
			// entities are skipped.
			for (Entity entity : entities) {
				if (this.mob.m_20270_(entity) <= 1 && entity instanceof AbstractKaguneEntity) {
					AbstractKaguneEntity kagune = (AbstractKaguneEntity) entity;
					if (kagune.isOwnerGhoul(this.mob) || kagune.getAttackAttriute() == AttackAttributes.PEACEFUL) {
						continue;
					}
					Vec3 dist = this.mob.m_20182_().m_82546_(
							kagune.m_20182_().m_82546_(this.mob.m_20182_()).m_82490_(5.0f));
					this.mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
					this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
				} else if (entity instanceof Projectile) {
					Projectile projectile = (Projectile) entity;
					// 自身が放ったものは無視する
					if (projectile.m_19749_() == null || !projectile.m_19749_().m_7306_(this.mob)) {
						// Within 10 of the target, a projectile still ends the scan but causes no
						// move.
						if(this.mob.m_20270_(target) > 10.0F) {
							Vec3 dist = entity.m_20182_().m_82546_(this.mob.m_20182_()).m_82490_(5.0f);
							// A coin flip picks one of two mirrored side points: the offset's
							// first and third components are swapped and one is negated.
							int sign = new Random().nextFloat() < 0.5f ? 1 : -1;
							dist = this.mob.m_20182_().m_82546_(new Vec3(sign * dist.f_82481_, dist.f_82480_, -sign * dist.f_82479_));
							this.mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
							this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
						}
					}
				} else {
					continue;
				}

				break;
			}
            
            if(target.m_20186_() - this.mob.m_20186_() > 2.0D) {
            	this.mob.m_21563_().m_24964_(target.m_20182_().m_82549_(new Vec3(0.0f, 1000.0f, 0.0f)));
            	this.mob.acceleration();
            }

            this.mob.m_20260_(false);
            ++this.tickCount;
            // tickCount is reset only when this fires, so while the target stays 5 or more away
            // the count keeps growing. The check then passes on the first call within range.
            if(this.tickCount >= 12 && this.mob.m_20270_(target) < 5.0D) {
            	this.mob.m_21563_().m_148051_(target);
            	if(new Random().nextFloat() < 0.75f) {
            		this.mob.m_20260_(true);
            		this.mob.m_21569_().m_24901_();
            		Vec3 dist = target.m_20182_().m_82549_(
							target.m_20182_().m_82546_(this.mob.m_20182_()).m_82490_(2.0f));
            		this.mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
            	}
            	this.mob.acceleration();
            	this.tickCount = 0;
            }
            
            // nextInt(4) - 2 gives -2 to 1, so the look point jitters on the first and third
            // components.
            Vec3 pos = target.m_146892_().m_82549_(new Vec3(new Random().nextInt(4) - 2, 0, new Random().nextInt(4) - 2));
            this.mob.m_21563_().m_24950_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 30.0F, 30.0F);

            // Attacks need only current sight, not the 20-call seeTime. Beyond 4 the mob uses
            // normalAttack, otherwise specialAttack, and half of the attacks also call m_19877_.
            if (canSee && this.attackTime <= 0) {
            	if(this.mob.m_20270_(target) > 4.0F) {
            		this.mob.normalAttack(target);
            		
            	} else {
            		this.mob.specialAttack(target);
            	}
            	
            	if(new Random().nextFloat() < 0.5f) {
            		this.mob.m_19877_();
            	}
            	
                this.attackTime = this.attackIntervalMin;
            }
            // Runs without sight too, so attackTime goes negative and the next visible call
            // attacks at once.
            --this.attackTime;
        }
    }
}
