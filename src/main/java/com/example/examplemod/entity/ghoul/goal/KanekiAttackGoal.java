/*
 * A combat goal for an AbstractGhoulEntity that runs while m_5448_ returns a target. The mob
 * chases the target until it is within the attack radius and has been seen for 20 ticks, then
 * stops and strafes around it. Each m_8037_ call also scans a box around the mob for a hostile
 * kagune in contact or for a projectile, and it reacts to the first one found. It adds an upward
 * look when the target is higher and random acceleration bursts, and it fires normalAttack or
 * specialAttack on an attackIntervalMin cooldown.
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

public class KanekiAttackGoal<T extends AbstractGhoulEntity> extends Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadiusSqr;
    /**
     * Decremented once per tick. An attack fires when it is zero or below and the target is
     * visible, and then it restarts from attackIntervalMin.
     */
    private int attackTime = -1;
    /**
     * Positive for consecutive ticks with the target visible and negative for consecutive ticks
     * without it. It resets to 0 whenever visibility flips.
     */
    private int seeTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * A value of -1 means the mob is chasing. From 0 it counts strafing ticks, and every 20 ticks
     * the direction may change.
     */
    private int strafingTime = -1;
    private int tickCount = 0;
    public KanekiAttackGoal(T pMob, double pSpeedModifier, int pAttackIntervalMin, float pAttackRadius) {
        this.mob = pMob;
        this.speedModifier = pSpeedModifier;
        this.attackIntervalMin = pAttackIntervalMin;
        // Kept squared so it compares directly with m_20275_ distances, e.g. a radius of 10 gives
        // 100.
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
        // Keeps running after the target is gone for as long as m_26571_ on m_21573_ returns
        // false.
        return this.m_8036_()  || !this.mob.m_21573_().m_26571_();
    }
    @Override
    public void m_8056_() {
        super.m_8056_();
        this.mob.activate();
        this.mob.m_21561_(true);
    }
    @Override
    public void m_8041_() {
        super.m_8041_();
        this.mob.deactivate();
        this.mob.m_21561_(false);
        // Clearing seeTime and attackTime lets the next run build visibility from scratch and
        // attack on its first tick with the target seen.
        this.seeTime = 0;
        this.attackTime = -1;
        this.mob.m_5810_();
    }
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        double distSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        // Visibility last tick is read from the sign of seeTime, e.g. -3 means the target has been
        // unseen for 3 ticks.
        boolean lastTimeSee = this.seeTime > 0;
        boolean isSee = this.mob.m_21574_().m_148306_(target);
        if (isSee != lastTimeSee) {
            this.seeTime = 0;
        }
        if (isSee) {
            ++this.seeTime;
        } else {
            --this.seeTime;
        }
        // With a radius of 10, a target at distance 11 (distSqr 121 > 100) is always chased, and
        // strafing drops back to -1.
        if ((distSqr > this.attackRadiusSqr || this.seeTime < 20)) {
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
            this.strafingTime = -1;
        } else {
            this.mob.m_21573_().m_26573_();
            ++this.strafingTime;
        }
        // Every 20 strafing ticks, each direction flips independently with a 30% chance.
        if (this.strafingTime >= 20) {
            if (this.mob.m_217043_().m_188501_() < 0.3D) {
                this.strafingClockwise = !this.strafingClockwise;
            }
            if (this.mob.m_217043_().m_188501_() < 0.3D) {
                this.strafingBackwards = !this.strafingBackwards;
            }
            this.strafingTime = 0;
        }
        if (this.strafingTime > -1) {
            // Holds the mob in a band: beyond 75% of the squared radius (about 87% of the radius)
            // it strafes forward, and under 25% (half the radius) it strafes backward.
            if (distSqr > this.attackRadiusSqr * 0.75F) {
                this.strafingBackwards = false;
            } else if (distSqr < this.attackRadiusSqr * 0.25F) {
                this.strafingBackwards = true;
            }
            this.mob.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
            Entity entity = this.mob.m_275832_();
            if (entity instanceof Mob) {
                Mob rider = (Mob)entity;
                rider.m_21391_(target, 30.0F, 30.0F);
            }
            this.mob.m_21391_(target, 30.0F, 30.0F);
        } else {
            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        }
        float expansion = 30.0F;
        // The box reaches 30 blocks past the mob's half-width on each horizontal side, and from 30
        // below its feet to 30 above its head.
        List<Entity> entities = mob.m_9236_().m_45933_(mob, new AABB( mob.m_20182_().m_82549_(
                new Vec3(mob.m_20205_()/2+expansion, mob.m_20206_()+expansion, mob.m_20205_()/2+expansion)),
                mob.m_20182_().m_82549_(new Vec3(-mob.m_20205_()/2-expansion, -expansion, -mob.m_20205_()/2-expansion))));
        // React to the first hostile kagune in contact or the first projectile nearby
        for (Entity entity:entities){
            // Kagune owned by this mob or marked PEACEFUL are skipped and the scan moves on. Only
            // a contact distance of 1 or less counts.
            if (mob.m_20270_(entity) <= 1 && entity instanceof AbstractKaguneEntity kagune) {
                if (kagune.isOwnerGhoul(mob) || kagune.getAttackAttriute()==AttackAttributes.PEACEFUL){
                    continue;
                }
                // The factor passed to m_82490_ is 1 here, against 5 in KirishimaAAttackGoal's
                // matching step.
                Vec3 dist = mob.m_20182_().m_82546_(kagune.m_20182_().m_82546_(mob.m_20182_()).m_82490_(1));
                mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
                mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }else if (entity instanceof Projectile) {
                // When the target is over 10 away, the mob sidesteps the projectile. Within 10 it
                // turns to the target, calls acceleration and uses specialAttack.
                if (mob.m_20270_(target) > 10){
                    // Sidestep perpendicular to the projectile direction
                    Vec3 dist = entity.m_20182_().m_82546_(mob.m_20182_()).m_82490_(5);
                    // The sign picks one of the two perpendicular directions, e.g. an offset of
                    // (5,0,0) becomes (0,0,-5) for sign 1 and (0,0,5) for sign -1.
                    int sign = new Random().nextFloat() < 0.5f ? 1:-1;
                    dist = mob.m_20182_().m_82546_(new Vec3(sign*dist.f_82481_, dist.f_82480_,-sign*dist.f_82479_));
                    mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
                    mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
                }else {
                    mob.m_21563_().m_148051_(target);
                    mob.acceleration();
                    mob.specialAttack(target);
                }
            }else {
                continue;
            }
            // Only the first entity that reached one of the two branches is handled each tick.
            // Every other entity falls to continue.
            break;
        }
        // When the target is more than 2 blocks higher, the mob looks at a point 1000 blocks above
        // it and calls acceleration.
        if ( target.m_20186_()-mob.m_20186_()>2){
            mob.m_21563_().m_24964_(target.m_20182_().m_82549_(new Vec3(0,1000,0)));
            mob.acceleration();
        }
        tickCount++;
        // Once 20 ticks have passed, each tick has a 50% chance to face the target and call
        // acceleration, which restarts the count.
        if (tickCount >= 20 && new Random().nextFloat() < 0.5f) {
            mob.m_21563_().m_148051_(target);
            mob.acceleration();
            tickCount = 0;
        }
        if (isSee && attackTime<=0){
            // A distance over 3 uses normalAttack, and 3 or less uses specialAttack.
            if (mob.m_20270_(target) > 3){
                mob.normalAttack(target);
            }else {
                mob.specialAttack(target);
            }
            if (new Random().nextFloat() < 0.5f)
                mob.m_19877_();
            // With attackIntervalMin set to 20, attackTime becomes 19 after the decrement below
            // and reaches 0 twenty ticks later, so attacks come at most every 20 ticks.
            attackTime = attackIntervalMin;
        }
        attackTime--;
    }
}
