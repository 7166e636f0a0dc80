/*
 * Drives a ghoul mob's fight against its target, the value of the mob's m_5448_, in one of two
 * branches chosen on each call by whether the kagune is in sword mode. In sword mode the mob
 * closes in, guards against or counter-attacks nearby kagune and projectiles, and calls
 * specialAttack on a cooldown. Otherwise it paths to the target until it is in range and visible,
 * strafes, and calls normalAttack while it can see the target. Each branch calls changeMode at a
 * distance of 5, which hands control between them. The guard flag, its counter and the attack
 * countdown are shared by both branches.
 */
package com.example.examplemod.entity.ghoul.goal;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.entity.kagune.AttackAttributes;
import com.example.examplemod.entity.kagune.ExtendableTsukiyamaKaguneEntity;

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

public class TsukiyamaAttackGoal<T extends AbstractGhoulEntity> extends Goal {

    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    /**
     * Stored squared so it can be compared with squared distances without a square root; a radius
     * of 8 gives 64.
     */
    private final float attackRadiusSqr;
    /**
     * An attack is due at 0 or below, so the starting -1 lets the first eligible call attack at
     * once.
     */
    private int attackTime = -1;
    /**
     * Positive while the target has been visible for that many calls in a row, negative while it
     * has been hidden, and reset to 0 whenever visibility flips.
     */
    private int seeTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * -1 means not strafing; from 0 it counts the calls spent holding position near the target.
     */
    private int strafingTime = -1;
    private int tickCount = 0;
    /**
     * Set when a kagune or projectile is near; while set, the mob gets m_20260_(true) until
     * defenceCount reaches 10 in sword mode or 20 in the other branch.
     */
    private boolean defence = false;
    private int defenceCount = 0;
    /**
     * May be null, in which case the sword branch never runs and the other branch never calls
     * changeMode.
     */
    private ExtendableTsukiyamaKaguneEntity kagune;

    public TsukiyamaAttackGoal(T pMob, double pSpeedModifier, int pAttackIntervalMin, float pAttackRadius, ExtendableTsukiyamaKaguneEntity kagune) {
        this.mob = pMob;
        this.speedModifier = pSpeedModifier;
        this.attackIntervalMin = pAttackIntervalMin;
        this.attackRadiusSqr = pAttackRadius * pAttackRadius;
        // Registers the MOVE and LOOK flags for this goal through m_7021_.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        this.kagune = kagune;
    }

    /**
     * Takes effect at the next attack; a countdown already running is not shortened.
     */
    public void setMinAttackInterval(int pAttackCooldown) {
        this.attackIntervalMin = pAttackCooldown;
    }

    @Override
    public boolean m_8036_() {

        // The goal can start only while the mob has a target, the same value the tick method reads
        // as target.
        return this.mob.m_5448_() != null;
    }

    @Override
    public boolean m_8045_() {
        // Keeps running after the target is gone until m_21573_ reports m_26571_; meanwhile
        // m_8037_ returns early on each call because the target is null.
        return (this.m_8036_() || !this.mob.m_21573_().m_26571_());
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
        this.seeTime = 0;
        // Back to -1 so that an attack fires on the first eligible call after the next start.
        this.attackTime = -1;
        this.mob.m_5810_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    /**
     * Replaces the kagune whose sword mode picks the branch and whose mode is switched; null turns
     * both off.
     */
    public void setKagune(ExtendableTsukiyamaKaguneEntity kagune){
        this.kagune = kagune;
    }

    @Override
    public void m_8037_() {

        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        // The sword branch ends with a return, so the strafing code below never runs in the same
        // call.
        if(kagune != null && kagune.isSwordMode()) {
            this.mob.m_21391_(target, 30F, 30F);
            this.mob.m_20260_(false);

            float margin = 30f;
            // The box reaches 30 past the mob's half width on both horizontal axes, 30 above its
            // m_20206_ and 30 below its origin, and the mob itself is passed as the first
            // argument.
            List<Entity> entities = mob.m_9236_().m_45933_(mob, new AABB(
                    mob.m_20182_().m_82549_(new Vec3(mob.m_20205_()/2f + margin, mob.m_20206_() + margin, mob.m_20205_()/2f + margin)),
                    mob.m_20182_().m_82549_(new Vec3(-mob.m_20205_()/2f - margin, -margin, -mob.m_20205_()/2f - margin))));

            // Another's kagune within 1 block, or any projectile in range, triggers a block or a counter attack
            for (Entity entity : entities) {
                // The pattern variable kagune shadows the field inside this branch, so here it
                // names the nearby entity and not the mob's own kagune.
                if(mob.m_20270_(entity) <= 1 && entity instanceof AbstractKaguneEntity kagune && !kagune.isOwnerGhoul(mob)) {
                    // Guards only when the target is more than 3 blocks away and the kagune has
                    // nonzero attack; otherwise it counter-attacks at once. The mob's own kagune is
                    // passed over. The break means only the first match in list order counts.
                    if(mob.m_20270_(target) > 3
                        && kagune.getAttackAttriute() != AttackAttributes.PEACEFUL){
                        defence = true;
                        defenceCount = 0;
                    }else{
                        defence = false;
                        defenceCount = 0;
                        // Clearing defence keeps m_20260_ at the false value set above for this
                        // call while the mob strikes.
                        mob.specialAttack(target);
                    }
                    break;
                } else if (entity instanceof Projectile) {
                    if(mob.m_20270_(target) > 3) {
                        defence = true;
                        defenceCount = 0;
                    }else{
                        defence = false;
                        defenceCount = 0;
                        this.mob.specialAttack(target);
                    }
                    break;
                }

            }

            if (defence) {
                mob.m_20260_(true);
                defenceCount ++;
                // A guard lasts 10 calls unless renewed; each new detection resets defenceCount to
                // 0, so a lingering projectile keeps the mob guarding.
                if (defenceCount >= 10) {
                    defence = false;
                    defenceCount = 0;
                }
            }
            // When the target's m_20186_ exceeds the mob's by more than 2, the mob looks at a
            // point offset (0, 1000, 0) from the target and calls acceleration.
            if (target.m_20186_() - mob.m_20186_() > 2) {
                this.mob.m_21563_().m_24964_(target.m_20182_().m_82549_(new Vec3(0, 1000, 0)));
                mob.acceleration();
            }
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
            tickCount++;

            // After 20 calls each call has a 50% chance to accelerate; a miss leaves tickCount at
            // 20 or more, so it rolls again on the next call.
            if (tickCount >= 20 && new Random().nextFloat() < 0.5) {
                mob.acceleration();
                tickCount = 0;
            }
            // With attackIntervalMin 20, an attack sets 20, the same call lowers it to 19, and the
            // next attack fires 20 calls later when it is back at 0. Half of the attacks also call
            // m_19877_.
            if (attackTime <= 0) {
                // 30% of attacks also drop an active guard before striking.
                if (new Random().nextFloat() < 0.3){
                    defence = false;
                    defenceCount = 0;
                }
                this.mob.specialAttack(target);
                if (new Random().nextFloat() < 0.5) mob.m_19877_();
                attackTime = attackIntervalMin;
            }
            attackTime--;

            // Beyond 5 the kagune changes mode, and the next call takes the strafing branch.
            if (this.mob.m_20270_(target) > 5.0f) {
                kagune.changeMode();
            }
            return;
        }
        double distanceSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
        boolean canSee = this.mob.m_21574_().m_148306_(target);
        boolean wasSeen = this.seeTime > 0;
        // Example: with seeTime at 12, losing sight resets it to 0 and the next step takes it to
        // -1.
        if (canSee != wasSeen) {
            this.seeTime = 0;
        }

        if (canSee) {
            this.seeTime++;
        } else {
            this.seeTime--;
        }

        // Movement stops only when within the radius and after 20 visible calls in a row;
        // otherwise the mob paths to the target and strafing is cancelled with -1.
        if (!(distanceSqr > this.attackRadiusSqr) && this.seeTime >= 20) {
            this.mob.m_21573_().m_26573_();
            ++this.strafingTime;
        } else {
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
            this.strafingTime =  - 1;
        }

        // Every 20 strafing calls, each direction has a 30% chance to flip.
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
            // With a radius of 8 (64), the mob strafes forward beyond 48 and backs off under 16;
            // between the two it keeps its last choice.
            if (distanceSqr > this.attackRadiusSqr * 0.75F) {
                this.strafingBackwards = false;
            } else if (distanceSqr < this.attackRadiusSqr * 0.25F) {
                this.strafingBackwards = true;
            }

            this.mob.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
            // If m_275832_ returns a Mob, that entity is turned toward the target too.
            Entity entity = this.mob.m_275832_();
            if (entity instanceof Mob) {
                Mob rider = (Mob)entity;
                rider.m_21391_(target, 30F, 30F);
            }

            this.mob.m_21391_(target, 30F, 30F);
        } else {
            // When not strafing, only m_21563_ is aimed at the target, since m_5624_ above already
            // moves the mob.
            this.mob.m_21563_().m_24960_(target, 30F, 30F);
        }
        this.mob.m_20260_(false);

        float margin = 30f;
        List<Entity> entities = mob.m_9236_().m_45933_(mob, new AABB(
                mob.m_20182_().m_82549_(new Vec3(mob.m_20205_()/2f + margin, mob.m_20206_() + margin, mob.m_20205_()/2f + margin)),
                mob.m_20182_().m_82549_(new Vec3(-mob.m_20205_()/2f - margin, -margin, -mob.m_20205_()/2f - margin))));

        // Unlike the sword branch, this loop only guards and never counter-attacks; own or
        // PEACEFUL kagune are skipped with continue, so later entities are still checked.
        for (Entity entity : entities) {
            if(mob.m_20270_(entity) <= 1 && entity instanceof AbstractKaguneEntity kagune) {
                if(kagune.isOwnerGhoul(mob)
                        || kagune.getAttackAttriute() == AttackAttributes.PEACEFUL){
                    continue;
                }
                defence = true;
                defenceCount = 0;
                break;
            } else if (entity instanceof Projectile) {
                defence = true;
                defenceCount = 0;
                break;
            }

        }

        // In this branch a guard lasts 20 calls rather than 10.
        if (defence) {
            mob.m_20260_(true);
            defenceCount ++;
            if (defenceCount >= 20) {
                defence = false;
                defenceCount = 0;
            }
        }
        if (target.m_20186_() - mob.m_20186_() > 2) {
            this.mob.m_21563_().m_24964_(target.m_20182_().m_82549_(new Vec3(0, 1000, 0)));
            mob.acceleration();
        }
        tickCount++;

        if (tickCount >= 20 && new Random().nextFloat() < 0.5) {
            mob.acceleration();
            tickCount = 0;
        }
        // attackTime keeps dropping while the target is hidden, so it goes negative and an attack
        // fires on the first call that sees the target again.
        if (canSee) {
            if (attackTime <= 0) {
                this.mob.normalAttack(target);
                if (new Random().nextFloat() < 0.5) mob.m_19877_();
                attackTime = attackIntervalMin;
            }
        }
        attackTime--;

        // Under 5 the kagune changes mode; together with the over-5 check in the sword branch,
        // this hands control back and forth between the two branches.
        if (kagune != null && this.mob.m_20270_(target) < 5.0f) {
            kagune.changeMode();
        }
    }
}
