/*
 * Holds a static map from item id strings to scale factors, plus an enabled flag, both kept in a
 * JSON file in the Fabric config directory. load() clears this state, prefers the namespaced file
 * and falls back to the top-level file, which it migrates by saving. Each setter writes the whole
 * file back at once. Every stored or returned scale passes through clamp, so it stays within 0 to
 * 100, and setScale drops entries equal to 1.0, so the file lists only overrides.
 */
package galralix.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.ResourceLocation;

/**
 * Very simple JSON config loader for the item scale mapping.
 * Format (JSON): { "enabled": true, "scales": { "minecraft:stick": 2.5 } }
 * Stored at: <config>/itemresizer/itemresizer.json, with <config>/itemresizer.json read as a fallback.
 */
public final class ItemResizerConfig {

    public static final double DEFAULT_SCALE = 1.0;
    public static final double MIN_SCALE = 0.0;
    public static final double MAX_SCALE = 100.0;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "itemresizer.json";

    /**
     * Keys are ResourceLocation.toString() forms such as minecraft:stick, and a missing key means
     * scale 1.0.
     */
    private static final Map<String, Double> SCALES_BY_ID = new HashMap<>();
    private static boolean enabled = true; // Enable/disable the mod

    private ItemResizerConfig() {}

    public static void load() {
        SCALES_BY_ID.clear();
        // Resetting here means a missing file, a file with no enabled field, or a failed read all
        // leave the mod enabled with no overrides.
        enabled = true; // Reset to enabled by default

        Path primaryPath = getPrimaryConfigPath();
        Path legacyPath = getLegacyConfigPath();
        // If neither file exists, path is the legacy one, and the check below returns with an
        // empty map.
        Path path = Files.exists(primaryPath) ? primaryPath : legacyPath;
        if (!Files.exists(path)) {
            return; // nothing to load yet
        }
        try {
            String json = Files.readString(path, StandardCharsets.UTF_8);
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return;
            }
            JsonObject obj = root.getAsJsonObject();

            // Load enabled state
            if (obj.has("enabled") && obj.get("enabled").isJsonPrimitive()) {
                enabled = obj.get("enabled").getAsBoolean();
            }

            // Load scales
            JsonObject scalesObj = obj.has("scales") && obj.get("scales").isJsonObject() 
                ? obj.getAsJsonObject("scales") 
                : obj; // backward compatibility

            // With no scales object, the root itself is scanned, so numeric top-level fields
            // become entries, while non-numeric fields such as enabled are skipped by the number
            // check.
            for (Map.Entry<String, JsonElement> entry : scalesObj.entrySet()) {
                if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsJsonPrimitive().isNumber()) {
                    // Out-of-range values are clamped on load, so 250 becomes 100 and -3 becomes
                    // 0.
                    double scale = clamp(entry.getValue().getAsDouble());
                    SCALES_BY_ID.put(entry.getKey(), scale);
                }
            }

            // Reached only when data came from the top-level file, so save() copies it to the
            // namespaced path and later loads read that copy.
            if (path.equals(legacyPath) && !Files.exists(primaryPath)) {
                // Migrate to the namespaced directory format.
                save();
            }
        } catch (Exception e) {
            // Fail softly; don't crash the game because of a malformed config.
            System.err.println("Failed to load ItemResizer config: " + e.getMessage());
        }
    }

    public static void save() {
        Path path = getPrimaryConfigPath();
        try {
            // A failure is only logged, and the write below is still attempted.
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            System.err.println("Failed to create ItemResizer config directory: " + e.getMessage());
        }

        JsonObject root = new JsonObject();
        root.addProperty("enabled", enabled);

        JsonObject scales = new JsonObject();
        for (Map.Entry<String, Double> e : SCALES_BY_ID.entrySet()) {
            scales.addProperty(e.getKey(), clamp(e.getValue()));
        }
        root.add("scales", scales);

        try {
            // Writes the full JSON in one call, replacing any existing file content.
            Files.writeString(path, GSON.toJson(root), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Failed to save ItemResizer config: " + e.getMessage());
        }
    }

    /**
     * Returns an unmodifiable raw view (string key -> scale) as stored.
     */
    public static Map<String, Double> getRawMapView() {
        // The view reflects later changes to the map, including the clear done by load().
        return Collections.unmodifiableMap(SCALES_BY_ID);
    }

    public static double getScale(ResourceLocation itemId) {
        if (itemId == null) return DEFAULT_SCALE;
        Double scale = SCALES_BY_ID.get(itemId.toString());
        if (scale == null) return DEFAULT_SCALE;
        return clamp(scale);
    }

    public static void setScale(ResourceLocation itemId, double scale) {
        if (itemId == null) return;
        double clamped = clamp(scale);
        // The comparison is exact: 1.0 removes the entry, while 1.0001 is stored.
        if (clamped == DEFAULT_SCALE) {
            SCALES_BY_ID.remove(itemId.toString()); // Remove if default
        } else {
            SCALES_BY_ID.put(itemId.toString(), clamped);
        }
        save();
    }

    public static void resetScale(ResourceLocation itemId) {
        if (itemId == null) return;
        SCALES_BY_ID.remove(itemId.toString());
        save();
    }

    /**
     * NaN fails both comparisons and is returned unchanged.
     */
    public static double clamp(double value) {
        if (value < MIN_SCALE) return MIN_SCALE;
        if (value > MAX_SCALE) return MAX_SCALE;
        return value;
    }
    
    public static boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Like setScale and resetScale, this saves immediately.
     */
    public static void setEnabled(boolean enabled) {
        ItemResizerConfig.enabled = enabled;
        save();
    }

    private static Path getConfigPath() {
        return getPrimaryConfigPath();
    }

    /**
     * This path is both the first one load() tries and the only one save() writes.
     */
    private static Path getPrimaryConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("itemresizer").resolve(FILE_NAME);
    }

    private static Path getLegacyConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }
}
