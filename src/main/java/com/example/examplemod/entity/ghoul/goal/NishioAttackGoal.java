/*
 * Drives a ghoul mob while m_5448_ returns a target, like a chase-and-strafe attack goal, but aims
 * every look at a point offset to one side of the target. isRight picks that side. Each m_8037_
 * call updates a sight counter, chooses between chasing and strafing, and handles the first
 * hostile kagune or projectile found nearby. After a close attack, swingCount then sweeps the look
 * from one side of the target to the other. m_8056_ and m_8041_ call the mob's activate and
 * deactivate, and m_8041_ clears seeTime and attackTime but not swingCount or the strafe state.
 */
package com.example.examplemod.entity.ghoul.goal;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.entity.kagune.AttackAttributes;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class NishioAttackGoal<T extends AbstractGhoulEntity> extends Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadiusSqr;
    /**
     * Starts at -1 so the first visible call can attack. After an attack it is set to
     * attackIntervalMin and counts down one per call.
     */
    private int attackTime = -1;
    private int seeTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    private int strafingTime = -1;
    private int tickCount = 0;
    /**
     * -1 means no sweep is running. From 12 it counts down one per call, and the look changes at
     * 12 and at 6.
     */
    private int swingCount = -1;
    /**
     * Chooses whether lookAt sits at +1.5 or -1.5 along the side vector.
     */
    private boolean isRight = false;

    public NishioAttackGoal(T pMob, double pSpeedModifier, int pAttackIntervalMin, float pAttackRadius, boolean isRight) {
        this.mob = pMob;
        this.speedModifier = pSpeedModifier;
        this.attackIntervalMin = pAttackIntervalMin;
        this.attackRadiusSqr = pAttackRadius * pAttackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.isRight = isRight;
    }
    
    /**
     * Takes effect on the next call, since lookAt is rebuilt every call.
     */
    public void setRight(boolean right) {
    	this.isRight = right;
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
        	Vec3 vec = target.m_20182_().m_82546_(this.mob.m_20182_());
        	// Swapping the first and third components of the target offset and negating one gives
        	// a vector at right angles to it in the horizontal plane.
        	Vec3 right = new Vec3(vec.f_82481_, vec.f_82480_, -vec.f_82479_).m_82541_();
            // For example, with isRight false the look point lies 1.5 along the opposite side from
            // m_146892_ of the target.
            Vec3 lookAt = target.m_146892_().m_82549_(right.m_82490_(this.isRight ? 1.5f : -1.5f));
        	
            double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            boolean canSee = this.mob.m_21574_().m_148306_(target);
            boolean hadSee = this.seeTime > 0;
            // A change in sight restarts seeTime, so its sign always matches the latest sight
            // result.
            if (canSee != hadSee) {
                this.seeTime = 0;
            }

            if (canSee) {
                ++this.seeTime;
            } else {
                --this.seeTime;
            }

            // Strafing requires range plus 20 consecutive sighted calls; otherwise the mob paths
            // to the target and strafingTime goes back to -1.
            if (distSqr <= this.attackRadiusSqr && this.seeTime >= 20) {
                this.mob.m_21573_().m_26573_();
                ++this.strafingTime;
            } else {
                this.mob.m_21573_().m_5624_(target, this.speedModifier);
                this.strafingTime = -1;
            }

            // After 20 strafing calls, each direction flag flips on a separate 30% roll and the
            // count restarts.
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
                // With a squared radius of 100, beyond 75 the strafe goes forward and under 25 it
                // goes backward. In between the last choice holds.
                if (distSqr > this.attackRadiusSqr * 0.75F) {
                    this.strafingBackwards = false;
                } else if (distSqr < this.attackRadiusSqr * 0.25F) {
                    this.strafingBackwards = true;
                }

                this.mob.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
                
                Entity entity = this.mob.m_275832_();
                if (entity instanceof Mob) {
                    Mob rider = (Mob) entity;
                    rider.m_7618_(EntityAnchorArgument.Anchor.EYES, lookAt);
                }
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, lookAt);
            } else {
                this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, lookAt);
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

			// Hostile kagune within 1 and projectiles end the scan at the break; owned or PEACEFUL
			// kagune and other entities are passed over.
			for (Entity entity : entities) {
				if (this.mob.m_20270_(entity) <= 1 && entity instanceof AbstractKaguneEntity) {
					AbstractKaguneEntity kagune = (AbstractKaguneEntity) entity;
					if (kagune.isOwnerGhoul(this.mob) || kagune.getAttackAttriute() == AttackAttributes.PEACEFUL) {
						continue;
					}
					// Scaled by 1 rather than 5, this retreat point stays one kagune offset from
					// the mob.
					Vec3 dist = this.mob.m_20182_().m_82546_(
							kagune.m_20182_().m_82546_(this.mob.m_20182_()).m_82490_(1.0f));
					this.mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
					this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, lookAt);
				} else if (entity instanceof Projectile) {
					// No owner check here, so any projectile in the box, including the mob's own,
					// is handled.
					if(this.mob.m_20270_(target) > 10.0F) {
						Vec3 dist = entity.m_20182_().m_82546_(this.mob.m_20182_()).m_82490_(5.0f);
						// The coin flip chooses between two mirrored points built by swapping the
						// offset's first and third components and negating one.
						int sign = new Random().nextFloat() < 0.5f ? 1 : -1;
						dist = this.mob.m_20182_().m_82546_(new Vec3(sign * dist.f_82481_, dist.f_82480_, -sign * dist.f_82479_));
						this.mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
						this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, lookAt);
					} else if (this.attackTime <= 0) {
						// Within 10 blocks a projectile triggers normalAttack once attackTime has
						// run out.
						this.mob.m_7618_(EntityAnchorArgument.Anchor.EYES, lookAt);
						this.mob.acceleration();
						this.mob.normalAttack(target);
					}
				} else {
					continue;
				}

				break;
			}
            
            // When the target's m_20186_ exceeds the mob's by more than 2, m_24964_ gets lookAt
            // with 1000 added on the second component, and acceleration is called.
            if(target.m_20186_() - this.mob.m_20186_() > 2.0D) {
            	this.mob.m_21563_().m_24964_(lookAt.m_82549_(new Vec3(0.0f, 1000.0f, 0.0f)));
            	this.mob.acceleration();
            }
            ++this.tickCount;
            // The sweep looks 6 toward one side on the call where swingCount is 12 and 6 toward
            // the other side where it is 6. It ends after the call at 0 leaves -1, so a sweep
            // spans 13 calls.
            if(this.swingCount >= 0) {
            	if(this.swingCount == 12) {
                	Vec3 dist = right.m_82490_(6.0f);
                	dist = target.m_146892_().m_82549_(dist);
                	this.mob.m_21563_().m_24950_(dist.f_82479_, dist.f_82480_, dist.f_82481_, 30.0F, 30.0F);
            	} else if(this.swingCount == 6) {
                	Vec3 dist = right.m_82490_(-6.0f);
                	dist = target.m_146892_().m_82549_(dist);
                	this.mob.m_21563_().m_24950_(dist.f_82479_, dist.f_82480_, dist.f_82481_, 30.0F, 30.0F);
            	}
            	this.swingCount--;
            }

            if (canSee && this.attackTime <= 0) {
            	if(this.mob.m_20270_(target) > 4.0F) {
            		this.mob.normalAttack(target);
            	} else {
            		this.mob.specialAttack(target);
            	}
            	
            	// A new sweep starts only if none is running and the target is under 8 away.
            	// Because the sweep step runs earlier in m_8037_, its first look happens on the
            	// next call.
            	if(this.swingCount < 0 && this.mob.m_20270_(target) < 8.0F) {
            		this.swingCount = 12;
            	}
            	
            	if(new Random().nextFloat() < 0.5f) {
            		this.mob.m_19877_();
            	}
            	
                this.attackTime = this.attackIntervalMin;
            }
            // Keeps counting while sight is lost, so the first call that regains sight can attack
            // immediately.
            --this.attackTime;
        }
    }
}
