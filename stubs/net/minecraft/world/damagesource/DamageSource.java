// Stand-in for the game's class net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/** A hit: its registered type, the entity that dealt it directly and the one that caused it. */
public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.is(key); }

    public DamageType type() { return type.value(); }

    public String getMsgId() { return type.value().msgId(); }

    @Nullable public Entity m_7639_() { return causingEntity; }

    @Nullable public Entity getDirectEntity() { return directEntity; }

    /** "death.attack.<msgId>" with the victim's name, and the killer's (the causing entity, else the direct one) when there is one. */
    public Component getLocalizedDeathMessage(LivingEntity victim) {
        String key = "death.attack." + getMsgId();
        Entity killer = causingEntity != null ? causingEntity : directEntity;
        return killer == null ? Component.translatable(key, victim.getName()) : Component.translatable(key, victim.getName(), killer.getName());
    }

    @Override public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
