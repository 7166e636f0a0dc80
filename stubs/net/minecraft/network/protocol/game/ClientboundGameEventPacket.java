// Stand-in for the game's class net.minecraft.network.protocol.game.ClientboundGameEventPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundGameEventPacket(Type event, float param) implements Packet<Object> {
    public static final Type f_132159_ = new Type(6);

    public record Type(int id) {
    }
}
