// Stand-in game host (replaces Minecraft's client Main): bootstraps the game, loads the Forge and Fabric mods,
// then reads console lines from standard input, one player action a line, and prints what the player would see.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /** Console lines by their first word; each handler gets the rest of the line. */
    static final Map<String, Consumer<String>> CONSOLE = new LinkedHashMap<>();
    /** What runs on each game tick, in order. */
    static final List<Runnable> TICK = new ArrayList<>();
    /** What runs when a game session starts (after the mods are loaded) and when it ends (quit or end of input). */
    static final List<Runnable> SESSION_START = new ArrayList<>();
    static final List<Runnable> SESSION_END = new ArrayList<>();
    private static PrintStream out = System.out;
    private static boolean loaded;

    static {
        CONSOLE.put("tabs", args -> showTabs());
        CONSOLE.put("tick", args -> {
            int n = args.isBlank() ? 1 : Integer.parseInt(args.trim());
            for (int i = 0; i < n; i++) TICK.forEach(Runnable::run);
        });
        ServerHost.install();
        ClientHost.hook();
    }

    public static void main(String[] args) throws Exception {
        run(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    }

    /** Starts the game, runs the given console lines and returns all it printed. */
    public static String run(String input) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream previous = out;
        out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        try {
            run(new StringReader(input));
        } finally {
            out = previous;
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    private static void run(Reader input) throws Exception {
        start();
        SESSION_START.forEach(Runnable::run);
        BufferedReader reader = new BufferedReader(input);
        for (String line; (line = reader.readLine()) != null && !line.trim().equals("quit"); ) {
            handle(line);
        }
        SESSION_END.forEach(Runnable::run);
    }

    /** Runs one console line; `/command` goes to the "/" handler. */
    static void handle(String line) {
        line = line.trim();
        if (line.isEmpty()) return;
        if (line.startsWith("/")) line = "/ " + line.substring(1);
        int space = line.indexOf(' ');
        String word = space < 0 ? line : line.substring(0, space);
        Consumer<String> handler = CONSOLE.get(word);
        if (handler == null) log("Unknown console line: " + line);
        else handler.accept(space < 0 ? "" : line.substring(space + 1));
    }

    private static synchronized void start() throws Exception {
        if (loaded) return;
        loaded = true;
        Bootstrap.m_135870_();
        ModLoader.loadMods();
        FabricLoader loader = FabricLoader.getInstance();
        loader.discoverMods();
        loader.getAllMods().forEach(mod -> log("[Fabric] Loaded mod " + mod.getId()));
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    private static void showTabs() {
        for (CreativeModeTab tab : BuiltInRegistries.f_279662_) {
            log(tab.m_40786_().getString() + " (" + BuiltInRegistries.f_279662_.m_7981_(tab) + "):");
            for (ItemStack stack : tab.m_261235_()) log("  " + stack.m_41720_());
        }
    }

    /** Prints one line of what the player sees (or of the loader's log). */
    public static void log(String line) {
        out.println(line);
    }

    /** The game directory: run/ unless -Dminecraft.gameDir names another. */
    public static Path gameDir() {
        return Path.of(System.getProperty("minecraft.gameDir", "run"));
    }

    /** The folder or jar that holds a class-path resource found at the given URL. */
    public static Path rootOf(URL url, String resource) {
        try {
            URI uri = url.toURI();
            if ("jar".equals(uri.getScheme())) {
                try {
                    return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
                } catch (FileSystemAlreadyExistsException e) {
                    return FileSystems.getFileSystem(uri).getPath("/");
                }
            }
            Path path = Path.of(uri);
            for (String ignored : resource.split("/")) path = path.getParent();
            return path;
        } catch (URISyntaxException | IOException e) {
            throw new IllegalStateException("Cannot open " + url, e);
        }
    }
}
