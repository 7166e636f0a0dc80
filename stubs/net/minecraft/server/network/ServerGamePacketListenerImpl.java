// Stand-in for the game's class net.minecraft.server.network.ServerGamePacketListenerImpl (a player's connection).
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

/** Keeps the packets sent to the player; there is no network. */
public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();

    public void m_141995_(Packet<?> packet) { sent.add(packet); }
}
