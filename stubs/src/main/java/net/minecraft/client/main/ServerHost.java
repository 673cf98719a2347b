// The host's integrated server: each session starts it (commands registered through Forge) with the local op
// player Dev; every player leaves (its file written) when the session ends. Console lines /, join, leave, as, give.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import java.time.Instant;
import java.util.List;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

final class ServerHost {
    static MinecraftServer server;
    /** The player a console line acts as: Dev, or the one `as` names. */
    static ServerPlayer actor;

    static void install() {
        Main.SESSION_START.add(() -> {
            server = new MinecraftServer(Main.gameDir().resolve("world"), "Dev");
            server.join(actor = new ServerPlayer(server, "Dev", 4));
        });
        Main.SESSION_END.add(() -> List.copyOf(server.players).forEach(server::leave));
        Main.TICK.add(() -> server.m_5705_());
        Main.CONSOLE.put("/", command -> server.m_129892_().m_230957_(actor.m_20203_(), command));
        Main.CONSOLE.put("join", name -> {
            if (server.getPlayer(name) == null) server.join(new ServerPlayer(server, name, 0));
        });
        Main.CONSOLE.put("leave", name -> {
            ServerPlayer player = online(name);
            if (player != null && player != actor) server.leave(player);
        });
        Main.CONSOLE.put("as", args -> {
            String[] words = args.split(" ", 2);
            ServerPlayer previous = actor;
            if (words.length < 2 || (actor = online(words[0])) == null) {
                actor = previous;
                return;
            }
            try {
                Main.handle(words[1]);
            } finally {
                actor = previous;
            }
        });
        Main.CONSOLE.put("say", text -> {
            // The server sends the chat to every client; this one is the only client.
            Component chat = Component.m_237110_("chat.type.text", actor.m_7755_(), text);
            Main.log(chat.getString());
            ClientReceiveMessageEvents.CHAT.invoker().onReceiveChatMessage(chat, new PlayerChatMessage(text),
                    new GameProfile(actor.m_20148_(), actor.m_7755_().getString()), new ChatType.Bound(actor.m_7755_()), Instant.now());
        });
        Main.CONSOLE.put("give", args -> {
            String[] words = args.split(" ");
            ResourceLocation id = ResourceLocation.m_135820_(words[0]);
            Item item = id == null ? null : BuiltInRegistries.f_257033_.m_7745_(id);
            if (item == null || item == Items.f_41852_) {
                actor.m_213846_(Component.m_237113_("Unknown item '" + words[0] + "'"));
                return;
            }
            ItemStack stack = new ItemStack(item, words.length > 1 ? Integer.parseInt(words[1]) : 1);
            String gave = "Gave " + stack.m_41613_() + " " + stack.m_41611_().getString() + " to " + actor.m_7755_().getString();
            actor.m_150109_().m_36054_(stack);
            actor.m_213846_(Component.m_237113_(gave));
        });
    }

    private static ServerPlayer online(String name) {
        ServerPlayer player = server.getPlayer(name);
        if (player == null) Main.log("No player named " + name + " is online");
        return player;
    }
}
