// Stand-in for Minecraft's LocalPlayer: the client's own player; in-process, it holds the server side of its
// connection and shares that player's inventory.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends AbstractClientPlayer {
    /** The server player of this client's connection. */
    public final ServerPlayer server;

    public LocalPlayer(ServerPlayer server) {
        super(server.m_7755_().getString(), server.m_150109_());
        this.server = server;
    }

    @Override
    protected boolean isLocal() {
        return true;
    }
}
