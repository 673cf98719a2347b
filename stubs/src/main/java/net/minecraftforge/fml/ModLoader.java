// Stand-in for Forge's mod loader: reads each META-INF/mods.toml on the class path, constructs the @Mod class of each
// mod id and puts each @Mod.EventBusSubscriber class on the Forge event bus.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.client.main.Main;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<String, Object> MODS = new LinkedHashMap<>();

    public static void loadMods() throws IOException, ReflectiveOperationException {
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            String toml;
            try (InputStream in = url.openStream()) {
                toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            List<String> ids = new ArrayList<>();
            for (Matcher m = MOD_ID.matcher(toml); m.find(); ) ids.add(m.group(1));
            Map<String, Class<?>> modClasses = new LinkedHashMap<>();
            List<Class<?>> subscribers = new ArrayList<>();
            for (Class<?> type : annotatedClasses(Main.rootOf(url, "META-INF/mods.toml"))) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    if (!ids.contains(mod.value()))
                        throw new IllegalStateException("@Mod(\"" + mod.value() + "\") on " + type.getName() + " has no entry in " + url);
                    modClasses.put(mod.value(), type);
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
            }
            for (String id : ids) {
                Class<?> type = modClasses.get(id);
                if (type == null) throw new IllegalStateException("Mod " + id + " of " + url + " has no @Mod class");
                if (MODS.containsKey(id)) throw new IllegalStateException("Duplicate mod id " + id);
                MODS.put(id, type.getDeclaredConstructor().newInstance());
                Main.log("[Forge] Loaded mod " + id + " (" + type.getName() + ")");
            }
            // Each subscriber class goes on the game bus whatever Dist values it lists, while
            // Forge registers a subscriber only on the sides it names and can also put it on a
            // mod's own bus, which this stub does not have.
            for (Class<?> type : subscribers) MinecraftForge.EVENT_BUS.register(type);
        }
    }

    /** The classes under a root whose bytes name Forge's @Mod annotations. */
    private static List<Class<?>> annotatedClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        byte[] marker = "net/minecraftforge/fml/common/Mod".getBytes(StandardCharsets.UTF_8);
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                if (!contains(Files.readAllBytes(file), marker)) continue;
                String name = root.relativize(file).toString().replace('\\', '/').replaceAll("^/", "");
                found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
            }
        }
        return found;
    }

    private static boolean contains(byte[] bytes, byte[] marker) {
        outer:
        for (int i = 0; i <= bytes.length - marker.length; i++) {
            for (int j = 0; j < marker.length; j++) if (bytes[i + j] != marker[j]) continue outer;
            return true;
        }
        return false;
    }
}
