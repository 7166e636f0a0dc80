// Stand-in for the game's enum net.minecraft.world.damagesource.DamageScaling.
package net.minecraft.world.damagesource;

import java.util.Locale;

/** Whether a damage type's hits grow with the difficulty; written in data as its lower-case name. */
public enum DamageScaling {
    NEVER, WHEN_CAUSED_BY_LIVING_NON_PLAYER, ALWAYS;

    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }

    public static DamageScaling byName(String name) { return valueOf(name.toUpperCase(Locale.ROOT)); }
}
