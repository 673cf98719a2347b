// The host's integrated server: each session starts it (commands registered through Forge) with the local op
// player Dev and its client player; every player leaves (its file written) when the session ends. Console lines /,
// join, leave, as, give, trade, kill, break.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import java.time.Instant;
import java.util.List;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.BlockEvent;

final class ServerHost {
    private static final String PROFESSIONS = " armorer butcher cartographer cleric farmer fisherman fletcher leatherworker librarian mason nitwit shepherd toolsmith weaponsmith ";
    static MinecraftServer server;
    /** The player a console line acts as: Dev, or the one `as` names. */
    static ServerPlayer actor;

    static void install() {
        Main.SESSION_START.add(() -> {
            server = new MinecraftServer(Main.gameDir().resolve("world"), "Dev");
            server.join(actor = new ServerPlayer(server, "Dev", 4));
            Minecraft.m_91087_().f_91074_ = new LocalPlayer(actor);
        });
        Main.SESSION_END.add(() -> List.copyOf(server.players).forEach(server::leave));
        Main.TICK.add(() -> server.m_5705_());
        Main.CONSOLE.put("/", command -> server.m_129892_().m_230957_(actor.m_20203_(), command));
        Main.CONSOLE.put("join", name -> {
            if (server.getPlayer(name) == null) server.join(new ServerPlayer(server, name, 0));
        });
        Main.CONSOLE.put("leave", name -> {
            if (online(name) != null && server.getPlayer(name) != actor) server.leave(server.getPlayer(name));
        });
        Main.CONSOLE.put("as", args -> {
            ServerPlayer previous = actor;
            String[] words = args.split(" ", 2);
            if (words.length < 2 || online(words[0]) == null) return;
            actor = server.getPlayer(words[0]);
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
            Item item = lookup(BuiltInRegistries.f_257033_, words[0], "item");
            if (item == null) return;
            ItemStack stack = new ItemStack(item, words.length > 1 ? Integer.parseInt(words[1]) : 1);
            String gave = "Gave " + stack.m_41613_() + " " + stack.m_41611_().getString() + " to " + actor.m_7755_().getString();
            actor.m_150109_().m_36054_(stack);
            actor.m_213846_(Component.m_237113_(gave));
        });
        Main.CONSOLE.put("wear", id -> {
            Item item = lookup(BuiltInRegistries.f_257033_, id, "item");
            if (item == null) return;
            if (!(item instanceof ArmorItem armor)) {
                actor.m_213846_(Component.m_237113_("Cannot wear '" + id + "'"));
                return;
            }
            actor.m_150109_().f_35975_.set(3 - armor.m_266204_().ordinal(), new ItemStack(item));
            actor.m_213846_(Component.m_237113_("Wearing " + id));
        });
        Main.CONSOLE.put("trade", ServerHost::trade);
        Main.CONSOLE.put("kill", id -> {
            EntityType type = lookup(BuiltInRegistries.f_256780_, id, "entity type");
            if (type == null) return;
            Entity victim = new Entity(type);
            // No entity is spawned or hurt here: only Forge's LivingDeathEvent is posted, for a
            // fresh entity of that type with the actor as the damage source, where the game posts
            // it when a living entity in a world dies.
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(actor)));
            actor.m_213846_(Component.m_237113_("Killed " + victim.m_7755_().getString()));
        });
        Main.CONSOLE.put("break", id -> {
            Block block = lookup(BuiltInRegistries.f_256975_, id, "block");
            if (block == null) return;
            // Only Forge's BreakEvent is posted, for a bare block state with no world or position,
            // where the game posts it before a player removes a real block; the "Broke" line is
            // sent even when a handler cancels the event.
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockState(block), actor));
            actor.m_213846_(Component.m_237113_("Broke " + id));
        });
    }

    /** Opens the trading screen of the village's villager of that profession, on both sides. */
    private static void trade(String profession) {
        if (!PROFESSIONS.contains(" " + profession + " ")) {
            Main.log("Unknown profession '" + profession + "'");
            return;
        }
        Villager villager = new Villager(new VillagerData("minecraft:plains", new VillagerProfession(profession), 1));
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        MerchantMenu menu = new MerchantMenu(villager);
        // Client and server share one menu object, where the game keeps a separate menu on each
        // side and syncs them over the connection.
        player.f_36096_ = player.server.f_36096_ = menu;
        Minecraft.m_91087_().m_91152_(new MerchantScreen(menu, villager.m_7755_()));
    }

    /** A registry's value by id (not air), or null after telling the actor the id is unknown. */
    private static <T> T lookup(Registry<T> registry, String id, String what) {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        T value = key == null || key.m_135815_().equals("air") ? null : registry.m_7745_(key);
        if (value == null) actor.m_213846_(Component.m_237113_("Unknown " + what + " '" + id + "'"));
        return value;
    }

    private static ServerPlayer online(String name) {
        ServerPlayer player = server.getPlayer(name);
        if (player == null) Main.log("No player named " + name + " is online");
        return player;
    }
}
