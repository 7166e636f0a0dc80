// Stand-in for the game's class net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** Makes damage sources from the damage types registered in the world's registries. */
public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registries) {
        this.damageTypes = registries.registryOrThrow(Registries.f_268580_);
    }

    /**
     * Builds a new source on every call, while the game makes its sources without entities once,
     * in the constructor, and hands out those same objects.
     */
    private DamageSource source(ResourceKey<DamageType> key) { return m_269298_(key, null); }

    private DamageSource m_269298_(ResourceKey<DamageType> key, @Nullable Entity entity) { return source(key, entity, entity); }

    private DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(damageTypes.getHolderOrThrow(key), direct, causing);
    }

    public DamageSource m_269264_() { return source(DamageTypes.f_268433_); }

    public DamageSource magic() { return source(DamageTypes.f_268515_); }

    public DamageSource fall() { return source(DamageTypes.FALL); }

    public DamageSource starve() { return source(DamageTypes.f_268441_); }

    public DamageSource onFire() { return source(DamageTypes.f_268468_); }

    public DamageSource lightningBolt() { return source(DamageTypes.f_268450_); }

    public DamageSource mobAttack(LivingEntity mob) { return m_269298_(DamageTypes.MOB_ATTACK, mob); }

    public DamageSource playerAttack(LivingEntity player) { return m_269298_(DamageTypes.PLAYER_ATTACK, player); }

    public DamageSource arrow(Entity arrow, @Nullable Entity owner) { return source(DamageTypes.ARROW, arrow, owner); }
}
