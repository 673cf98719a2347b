// The host's integrated server: each session starts it (commands registered through Forge) with the local op
// player Dev and its client player; every player leaves (its file written) when the session ends. Console lines /,
// join, leave, as, give, trade, kill, break.
package net.minecraft.client.main;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.BlockEvent;

final class ServerHost {
    static MinecraftServer server;
    /** The player a console line acts as: Dev, or the one `as` names. */
    static ServerPlayer actor;

    private static final String PROFESSIONS = " armorer butcher cartographer cleric farmer fisherman fletcher leatherworker librarian mason nitwit shepherd toolsmith weaponsmith ";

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
        Main.CONSOLE.put("trade", ServerHost::trade);
        Main.CONSOLE.put("kill", ServerHost::kill);
        Main.CONSOLE.put("break", ServerHost::breakBlock);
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

    /** Opens the trading screen of the village's villager of that profession, on both sides. */
    private static void trade(String profession) {
        if (!PROFESSIONS.contains(" " + profession + " ")) {
            Main.log("Unknown profession '" + profession + "'");
            return;
        }
        Villager villager = new Villager(new VillagerData("minecraft:plains", new VillagerProfession(profession), 1));
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_.f_36096_ = minecraft.f_91074_.server.f_36096_ = new MerchantMenu(villager);
        minecraft.m_91152_(new MerchantScreen((MerchantMenu) minecraft.f_91074_.f_36096_, villager.m_7755_()));
    }

    private static void kill(String id) {
        EntityType type = EntityType.m_20632_(id).filter(t -> t != EntityType.f_20532_).orElse(null);
        if (type == null) {
            actor.m_213846_(Component.m_237113_("Unknown entity type '" + id + "'"));
            return;
        }
        Entity victim = new Entity(type);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(victim, new DamageSource(actor)));
        actor.m_213846_(Component.m_237113_("Killed " + victim.m_7755_().getString()));
    }

    private static void breakBlock(String id) {
        ResourceLocation key = ResourceLocation.m_135820_(id);
        Block block = key == null ? null : BuiltInRegistries.f_256975_.m_7745_(key);
        if (block == null || block == Blocks.f_50016_) {
            actor.m_213846_(Component.m_237113_("Unknown block '" + id + "'"));
            return;
        }
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockState(block), actor));
        actor.m_213846_(Component.m_237113_("Broke " + key));
    }

    private static ServerPlayer online(String name) {
        ServerPlayer player = server.getPlayer(name);
        if (player == null) Main.log("No player named " + name + " is online");
        return player;
    }
}
