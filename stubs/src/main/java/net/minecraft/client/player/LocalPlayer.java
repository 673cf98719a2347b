// Stand-in for Minecraft's LocalPlayer: the client's own player; in-process, its inventory is the server player's.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(String name, Inventory inventory) {
        super(name, inventory);
    }

    @Override
    protected boolean isLocal() {
        return true;
    }
}
