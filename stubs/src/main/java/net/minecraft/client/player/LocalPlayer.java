// Stand-in for Minecraft's LocalPlayer: the client's own player; in-process, its inventory is the server player's.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(String name, Inventory inventory) {
        super(name, inventory);
    }

    @Override
    protected boolean isLocal() {
        return true;
    }
}
