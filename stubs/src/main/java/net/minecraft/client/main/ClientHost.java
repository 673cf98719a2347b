// Stand-in host's client part: the client tick, the screen, mouse, key and typing console lines, Mod Menu's config
// screens, dropped items and the world frame they are drawn in.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

final class ClientHost {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final List<ItemEntity> ITEMS = new ArrayList<>();
    private static final Map<UUID, RemotePlayer> REMOTE_PLAYERS = new HashMap<>();
    /**
     * The mouse starts at -1,-1, off the screen, until the first click, drag, release or scroll
     * line moves it, so a screen line before then renders with the mouse there.
     */
    private static double mouseX = -1, mouseY = -1;

    static void hook() {
        Main.SESSION_START.add(() -> {
            MC.f_91080_ = null;
            ITEMS.clear();
        });
        Main.TICK.add(() -> {
            if (MC.f_91080_ != null) MC.f_91080_.m_86600_();
            ITEMS.forEach(ItemEntity::m_8119_);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(MC);
        });
        Main.CONSOLE.put("key", ClientHost::key);
        Main.CONSOLE.put("screen", args -> onScreen(s -> {
            GuiGraphics graphics = new GuiGraphics();
            s.m_88315_(graphics, (int) mouseX, (int) mouseY, 0);
            Main.log("Screen: " + s.m_96636_().getString());
            graphics.lines(false).forEach(line -> Main.log("  " + line));
        }));
        Main.CONSOLE.put("click", args -> mouse(args, s -> s.m_6375_(mouseX, mouseY, 0)));
        Main.CONSOLE.put("drag", args -> {
            double fromX = mouseX, fromY = mouseY;
            mouse(args, s -> s.m_7979_(mouseX, mouseY, 0, mouseX - fromX, mouseY - fromY));
        });
        Main.CONSOLE.put("release", args -> mouse(args, s -> s.m_6348_(mouseX, mouseY, 0)));
        Main.CONSOLE.put("scroll", args -> mouse(args, s -> s.m_6050_(mouseX, mouseY, Double.parseDouble(args.trim().split("\\s+")[2]))));
        Main.CONSOLE.put("type", args -> onScreen(s -> args.chars().forEach(c -> s.m_5534_((char) c, 0))));
        Main.CONSOLE.put("esc", args -> onScreen(s -> s.m_7933_(256, 0, 0)));
        Main.CONSOLE.put("modmenu", ClientHost::modMenu);
        Main.CONSOLE.put("drop", ClientHost::drop);
        Main.CONSOLE.put("render", args -> render());
    }

    private static void onScreen(Consumer<Screen> action) {
        if (MC.f_91080_ == null) Main.log("No screen is open");
        else action.accept(MC.f_91080_);
    }

    /** A mouse line: moves the mouse to its x y, then acts on the screen. */
    private static void mouse(String args, Consumer<Screen> action) {
        String[] xy = args.trim().split("\\s+");
        mouseX = Double.parseDouble(xy[0]);
        mouseY = Double.parseDouble(xy[1]);
        onScreen(action);
    }

    /** Presses a key mapping by its name (or a key, by its name, on the open screen), then runs one tick. */
    private static void key(String name) {
        KeyMapping mapping = KeyMapping.byName(name.trim());
        if (mapping != null) {
            mapping.press();
        } else {
            try {
                int code = InputConstants.m_84851_(name.trim()).m_84873_();
                if (MC.f_91080_ != null) MC.f_91080_.m_7933_(code, 0, 0);
            } catch (IllegalArgumentException e) {
                Main.log("Unknown key: " + name.trim());
                return;
            }
        }
        Main.TICK.forEach(Runnable::run);
    }

    /** Mod Menu's config button of a mod: its "modmenu" entrypoint's screen, over the current screen. */
    private static void modMenu(String id) {
        ModContainer mod = FabricLoader.getInstance().getModContainer(id.trim()).orElse(null);
        List<String> names = mod == null ? List.of() : mod.getEntrypoints("modmenu");
        Screen screen = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).stream()
                .filter(api -> names.contains(api.getClass().getName()))
                .map(api -> api.getModConfigScreenFactory().create(MC.f_91080_))
                .filter(s -> s != null).findFirst().orElse(null);
        if (screen == null) Main.log("No config screen for mod " + id.trim());
        else MC.m_91152_(screen);
    }

    /** The player drops one of the item in front of them. */
    private static void drop(String id) {
        ResourceLocation location = ResourceLocation.m_135820_(id.trim());
        Item item = location == null ? null : BuiltInRegistries.f_257033_.m_7745_(location);
        if (item == null || item == Items.f_41852_) {
            Main.log("Unknown item: " + id.trim());
            return;
        }
        ITEMS.add(new ItemEntity(new ItemStack(item)));
        Main.log("Dropped " + location);
    }

    /** One world frame: each player and each dropped item drawn by its renderer, with the pose it was drawn in. */
    private static void render() {
        MultiBufferSource buffer = new MultiBufferSource();
        PlayerRenderer playerRenderer = new PlayerRenderer(new EntityRenderDispatcher());
        for (ServerPlayer player : ServerHost.server.players) {
            // Only the owner is drawn as the local player, which shares its server player's
            // inventory; any other player is a RemotePlayer made once per UUID, with a new
            // inventory of its own.
            AbstractClientPlayer seen = ServerHost.server.isSingleplayerOwner(player.m_7755_().getString()) ? MC.f_91074_
                    : REMOTE_PLAYERS.computeIfAbsent(player.m_20148_(), id -> new RemotePlayer(player.m_7755_().getString()));
            // Every entity is drawn with a fresh identity pose and zero yaw and partial tick, so
            // the log shows only what the renderers translate and scale, not where the entity
            // stands, which Minecraft's entity rendering adds to the pose.
            playerRenderer.m_7392_(seen, 0, 0, new PoseStack(), buffer, 0xF000F0);
        }
        ItemEntityRenderer itemRenderer = new ItemEntityRenderer();
        for (ItemEntity item : ITEMS) itemRenderer.m_7392_(item, 0, 0, new PoseStack(), buffer, 0xF000F0);
        buffer.drawn().forEach(Main::log);
    }
}
