// Stand-in for Minecraft's RemotePlayer: another player as this client sees it.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;

public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(String name) {
        super(name, new Inventory());
    }

    @Override
    protected boolean isLocal() {
        return false;
    }
}
