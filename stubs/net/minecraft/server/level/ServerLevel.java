// Stand-in for the game's class net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** The server's world. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(RegistryAccess registries) {
        super(false, registries);
    }

    @Override public ServerLevel m_6018_() { return this; }
}
