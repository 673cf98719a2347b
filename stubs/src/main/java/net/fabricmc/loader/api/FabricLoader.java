// Stand-in for Fabric Loader: one mod container per fabric.mod.json on the class path, their entrypoints and the config folder.
package net.fabricmc.loader.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.client.main.Main;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private final Map<String, Object> entrypointInstances = new HashMap<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Reads every fabric.mod.json on the class path into a mod container. */
    public void discoverMods() throws IOException {
        // Mods come only from the class path here, while Fabric Loader also loads jars from the
        // mods folder and checks dependencies.
        for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject json;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(reader).getAsJsonObject();
            }
            ModContainer mod = new ModContainer(json, Main.rootOf(url, "fabric.mod.json"));
            if (mods.putIfAbsent(mod.getId(), mod) != null)
                throw new IllegalStateException("Duplicate Fabric mod id " + mod.getId());
        }
    }

    public Collection<ModContainer> getAllMods() {
        return Collections.unmodifiableCollection(mods.values());
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    /** One instance per entrypoint class, made on first use, for every mod that names this kind. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (ModContainer mod : mods.values()) {
            for (String name : mod.getEntrypoints(key)) {
                result.add(type.cast(entrypointInstances.computeIfAbsent(name, n -> {
                    try {
                        // Only a no-argument constructor is tried, unlike Fabric Loader's default
                        // adapter, which also takes Class::member references; failure gives
                        // IllegalStateException, not EntrypointException.
                        return Class.forName(n).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create entrypoint " + n + " of mod " + mod.getId(), e);
                    }
                })));
            }
        }
        return result;
    }

    public Path getConfigDir() {
        Path dir = Main.gameDir().resolve("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return dir;
    }
}
