// Stand-in for tinyconfig's ConfigManager: a config value kept in config/<directory>/<name>.json, read and written with gson.
package net.tinyconfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public T value;
    private final String name;
    private final T defaultValue;
    private String directory;
    private boolean sanitize;

    public ConfigManager(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public Builder builder() {
        return new Builder();
    }

    /** Reads the file into value, or writes the defaults when there is none; with sanitize, writes back what was read. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        Path dir = FabricLoader.getInstance().getConfigDir();
        if (directory != null) dir = dir.resolve(directory);
        Path file = dir.resolve(name + ".json");
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    value = (T) GSON.fromJson(reader, defaultValue.getClass());
                }
                if (!sanitize) return;
            } else {
                value = defaultValue;
            }
            Files.createDirectories(dir);
            Files.writeString(file, GSON.toJson(value));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read or write " + file, e);
        }
    }

    public class Builder {
        public Builder setDirectory(String directory) {
            ConfigManager.this.directory = directory;
            return this;
        }

        public Builder sanitize(boolean sanitize) {
            ConfigManager.this.sanitize = sanitize;
            return this;
        }

        public ConfigManager<T> build() {
            return ConfigManager.this;
        }
    }
}
