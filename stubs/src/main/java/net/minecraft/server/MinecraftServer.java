// Stand-in for Minecraft's (integrated) server with its player list: commands, the online players, the owner's
// name; a player's file playerdata/<uuid>.dat is read before it joins and written when it leaves.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final Path playerData;
    private final String owner;
    private final Commands commands = new Commands();
    public final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer(Path worldDir, String owner) {
        this.playerData = worldDir.resolve("playerdata");
        this.owner = owner;
    }

    /** getCommands */
    public Commands m_129892_() {
        return commands;
    }

    public boolean isSingleplayerOwner(String name) {
        return owner.equals(name);
    }

    /** tickServer: one tick of each player */
    public void m_5705_() {
        List.copyOf(players).forEach(ServerPlayer::m_8119_);
    }

    /** PlayerList.placeNewPlayer */
    public void join(ServerPlayer player) {
        try {
            if (file(player).exists()) player.m_20258_(NbtIo.m_128937_(file(player)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        players.add(player);
        announce(player, "multiplayer.player.joined");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** PlayerList.remove */
    public void leave(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        try {
            Files.createDirectories(playerData);
            NbtIo.m_128944_(player.m_20240_(new CompoundTag()), file(player));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        players.remove(player);
        announce(player, "multiplayer.player.left");
    }

    /** What the local player sees of another player joining or leaving. */
    private void announce(ServerPlayer player, String key) {
        if (!isSingleplayerOwner(player.m_7755_().getString())) Main.log(Component.m_237110_(key, player.m_7755_()).getString());
    }

    private File file(ServerPlayer player) {
        return playerData.resolve(player.m_20148_() + ".dat").toFile();
    }

    /** PlayerList.getPlayerByName: null when none is online */
    public ServerPlayer getPlayer(String name) {
        return players.stream().filter(p -> p.m_7755_().getString().equals(name)).findFirst().orElse(null);
    }
}
