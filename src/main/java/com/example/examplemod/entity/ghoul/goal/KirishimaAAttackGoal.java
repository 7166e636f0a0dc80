/*
 * A combat goal with the same chase, strafe, upward-look and kagune-avoidance steps as
 * KanekiAttackGoal, plus a close-range lunge and a mid-range volley. Projectiles whose m_19749_ is
 * this mob are ignored, and other projectiles cause a sidestep only when the target is over 10
 * away. Within 5 of the target, every 12 ticks the mob may lunge. Between 5 and 10 it may start a
 * volley that calls specialAttack every third tick. Otherwise it uses normalAttack on an
 * attackIntervalMin cooldown, which counts down only outside volleys.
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

public class KirishimaAAttackGoal<T extends AbstractGhoulEntity> extends Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadiusSqr;
    /**
     * Counts down only outside volleys. An attack fires at zero or below when the target is seen,
     * and then it reloads from attackIntervalMin.
     */
    private int attackTime = -1;
    private int seeTime;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * A value of -1 means the mob is chasing. From 0 it counts strafing ticks.
     */
    private int strafingTime = -1;
    private int tickCount = 0;
    /**
     * True while a volley runs. It is set with a 50% chance per tick when the distance is between
     * 5 and 10. It is cleared after more than 20 ticks, or when the mob leaves that band.
     */
    private boolean specialAttack = false;
    /**
     * Ticks into the current volley. specialAttack fires when this is a multiple of 3.
     */
    private int specialAttackCount = 0;
    public KirishimaAAttackGoal(T pMob, double pSpeedModifier, int pAttackIntervalMin, float pAttackRadius) {
        this.mob = pMob;
        this.speedModifier = pSpeedModifier;
        this.attackIntervalMin = pAttackIntervalMin;
        // Squared so it compares with m_20275_ results, e.g. a radius of 8 gives 64.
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
        // Continues without a target for as long as m_26571_ on m_21573_ returns false.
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
        // The mob chases until it is inside the radius and has seen the target for 20 ticks, then
        // it holds position and strafes.
        if ((distSqr > this.attackRadiusSqr || this.seeTime < 20)) {
            this.mob.m_21573_().m_5624_(target, this.speedModifier);
            this.strafingTime = -1;

        } else {
            this.mob.m_21573_().m_26573_();
            ++this.strafingTime;
        }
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
            // Forward past 75% of the squared radius, backward under 25%, which is half the
            // radius.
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
        List<Entity> entities = mob.m_9236_().m_45933_(mob, new AABB( mob.m_20182_().m_82549_(
                new Vec3(mob.m_20205_()/2+expansion, mob.m_20206_()+expansion, mob.m_20205_()/2+expansion)),
                mob.m_20182_().m_82549_(new Vec3(-mob.m_20205_()/2-expansion, -expansion, -mob.m_20205_()/2-expansion))));
        // React to the first hostile kagune in contact or the first projectile nearby
        for (Entity entity:entities){
            if (mob.m_20270_(entity) <= 1 && entity instanceof AbstractKaguneEntity kagune) {
                if (kagune.isOwnerGhoul(mob) || kagune.getAttackAttriute()==AttackAttributes.PEACEFUL){
                    continue;
                }
                // The factor passed to m_82490_ is 5 here, against 1 in KanekiAttackGoal's
                // matching step.
                Vec3 dist = mob.m_20182_().m_82546_(kagune.m_20182_().m_82546_(mob.m_20182_()).m_82490_(5));
                mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
                mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }else if (entity instanceof Projectile projectile) {
                // Only dodge projectiles not fired by this mob
                if ((projectile.m_19749_()==null || !projectile.m_19749_().m_7306_(mob)) && mob.m_20270_(target) > 10){
                    // When the condition fails, nothing happens for this projectile, yet the loop
                    // still stops at it through the break below.
                    Vec3 dist = entity.m_20182_().m_82546_(mob.m_20182_()).m_82490_(5);
                    // For an offset of (5,0,0), sign 1 yields (0,0,-5) and sign -1 yields (0,0,5),
                    // the two perpendiculars.
                    int sign = new Random().nextFloat() < 0.5f ? 1:-1;
                    dist = mob.m_20182_().m_82546_(new Vec3(sign*dist.f_82481_, dist.f_82480_,-sign*dist.f_82479_));
                    mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
                    mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
                }
            }else {
                continue;
            }
            break;
        }
        // When the target is over 2 blocks higher, the mob looks 1000 blocks above it and calls
        // acceleration.
        if ( target.m_20186_()-mob.m_20186_()>2){
            mob.m_21563_().m_24964_(target.m_20182_().m_82549_(new Vec3(0,1000,0)));
            mob.acceleration();
        }

        // Called with false every tick and with true only inside the lunge, so the true value
        // lasts until the next tick resets it.
        mob.m_20260_(false);
        tickCount++;
        // The counter resets only when a lunge check runs, so while the target stays at 5 or more
        // it keeps climbing and the check fires as soon as the target comes close. The mob always
        // faces the target and calls acceleration. With a 75% chance it also calls m_24901_ and
        // paths to a point built from the target's position and its offset from the mob with
        // factor 2.
        if (tickCount >= 12 && mob.m_20270_(target)<5){
            mob.m_21563_().m_148051_(target);
            if (new Random().nextFloat() < 0.75f){
                mob.m_20260_(true);
                mob.m_21569_().m_24901_();
                Vec3 dist = target.m_20182_().m_82549_(target.m_20182_().m_82546_(mob.m_20182_()).m_82490_(2));
                mob.m_21573_().m_26519_(dist.f_82479_, dist.f_82480_, dist.f_82481_, speedModifier);
            }
            mob.acceleration();
            tickCount = 0;
        }
        // A 50% chance per tick in the 5 to 10 band, checked only while no volley is active, so a
        // volley starts after about 2 ticks on average.
        if (!specialAttack && mob.m_20270_(target) > 5 && mob.m_20270_(target) < 10){
            if (new Random().nextFloat() < 0.5f){
                specialAttack = true;
                specialAttackCount = 0;
                mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }
        }
        if (specialAttack){
            mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            // Counts 0, 3, 6, 9, 12, 15 and 18 fire, so a full volley ending at count 21 makes 7
            // specialAttack calls.
            if (specialAttackCount%3 == 0){
                mob.specialAttack(target);
            }
            specialAttackCount++;
            // A volley also ends as soon as the distance leaves the 5 to 10 band, even partway
            // through.
            if (specialAttackCount>20 || mob.m_20270_(target)<5 || mob.m_20270_(target)>10){
                specialAttack = false;
                specialAttackCount = 0;
            }
        }else {
            // nextInt(4)-2 gives -2 to 1 on x and z, so the look point jitters around the target's
            // m_146892_ position.
            Vec3 pos = target.m_146892_().m_82549_(new Vec3(new Random().nextInt(4)-2,0,new Random().nextInt(4)-2));
            mob.m_21563_().m_24950_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 30.0F, 30.0F);
            // normalAttack is the only attack on this path. specialAttack comes only from volleys.
            if (isSee && attackTime<=0){
                mob.normalAttack(target);
                if (new Random().nextFloat() < 0.5f)
                    mob.m_19877_();
                attackTime = attackIntervalMin;
            }
            // Being inside the else branch, the cooldown freezes during a volley and resumes
            // afterward.
            attackTime--;
        }

    }
}
