// Stand-in for Minecraft's ServerPlayer: the server's side of a connected player, with its permission level.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    private final int permissionLevel;

    public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
        super(name, new Inventory());
        this.f_8924_ = server;
        this.permissionLevel = permissionLevel;
    }

    @Override
    protected boolean isLocal() {
        return f_8924_.isSingleplayerOwner(m_7755_().getString());
    }

    /** createCommandSourceStack */
    public CommandSourceStack m_20203_() {
        // The permission level stays the one given at construction; Minecraft looks it up from the
        // server's operator list.
        return new CommandSourceStack(this, permissionLevel, f_8924_);
    }
}
