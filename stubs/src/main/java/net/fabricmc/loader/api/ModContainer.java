// Stand-in for Fabric Loader's ModContainer: one loaded mod, its fabric.mod.json and the folder or jar it came from.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ModContainer {
    private final JsonObject metadata;
    private final Path root;

    public ModContainer(JsonObject metadata, Path root) {
        this.metadata = metadata;
        this.root = root;
    }

    public String getId() {
        return metadata.get("id").getAsString();
    }

    /** A file or folder inside the mod, when it exists. */
    public Optional<Path> findPath(String file) {
        Path path = root.resolve(file);
        return Files.exists(path) ? Optional.of(path) : Optional.empty();
    }

    /** The class names of one kind of entrypoint ("main", "client", "modmenu"). */
    public List<String> getEntrypoints(String key) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(key)) {
            for (JsonElement e : entrypoints.getAsJsonArray(key))
                names.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString());
        }
        return names;
    }

    /** The Mixin config files the mod names. */
    public List<String> getMixinConfigs() {
        List<String> names = new ArrayList<>();
        if (metadata.has("mixins")) {
            for (JsonElement e : metadata.getAsJsonArray("mixins"))
                names.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
        }
        return names;
    }
}
