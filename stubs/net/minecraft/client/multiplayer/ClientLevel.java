// Stand-in for the game's class net.minecraft.client.multiplayer.ClientLevel.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's view of the integrated server's world: the same entities, blocks and registries. */
public class ClientLevel extends Level {
    public ClientLevel(Level shown) {
        super(shown);
    }
}
