// Stand-in for Forge's enum net.minecraftforge.client.settings.KeyConflictContext.
package net.minecraftforge.client.settings;

/** When a key mapping acts: IN_GAME while no screen is open (the stand-in has no screens). */
public enum KeyConflictContext {
    IN_GAME
}
