/*
 * Mixin that, at the start of every projectile tick, looks for kagune entities in a box around the
 * projectile and calls m_146870_ on it when one of them should block it. The box comes from the
 * projectile's m_20205_ and m_20206_ plus a fixed margin, and the owner is read through the
 * shadowed m_19749_. The decision to block rests on the kagune's isOwnerGhoul and its attack
 * attribute.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.entity.kagune.AttackAttributes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Projectile.class)
public abstract class ProjectileMixin extends Entity implements TraceableEntity {

    @Nullable
    @Shadow
    public abstract Entity m_19749_();

    public ProjectileMixin(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "tick", at = @At("HEAD"))
    public void tickMixin(CallbackInfo ci) {
        // The margin widens the box on every side, so a kagune slightly outside the projectile's
        // own bounds still counts.
        float margin = .25f;
        // The box spans m_20205_()/2 + margin either side in x and z, and from -margin up to
        // m_20206_() + margin in y, around m_20182_(); for example, 0.5 and 0.5 give ±0.5
        // horizontally and -0.25 to 0.75 vertically. It uses the position from before this tick's
        // movement, because the hook runs at HEAD.
        AABB aabb = new AABB(m_20182_().m_82549_(new Vec3(this.m_20205_() / 2f + margin, this.m_20206_() + margin, this.m_20205_() / 2f + margin)),
                m_20182_().m_82549_(new Vec3(-this.m_20205_() / 2f - margin, -margin, -this.m_20205_() / 2f - margin)));
        // The projectile is passed as the first argument along with the box.
        List<Entity> entities = this.m_9236_().m_45933_(this, aabb);
        for (Entity _entity : entities) {
            // The owner must be a LivingEntity, so ownerless projectiles are never stopped; a
            // PEACEFUL kagune never blocks.
            if (_entity instanceof AbstractKaguneEntity _kagune
                    && this.m_19749_() instanceof LivingEntity livingEntity
                    && !_kagune.isOwnerGhoul(livingEntity)
                    && _kagune.getAttackAttriute() != AttackAttributes.PEACEFUL) {
                // The first kagune that matches ends the loop and the hook via return; ci is not
                // cancelled, so the original tick still runs after m_146870_.
                this.m_146870_();
                return;
            }
        }
    }
}
