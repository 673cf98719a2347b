// Stand-in for Fabric API's ResourceManagerHelper: built-in resource packs found in a mod's resourcepacks/ folder.
package net.fabricmc.fabric.api.resource;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.nio.file.Path;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;

public final class ResourceManagerHelper {
    private static final Map<ResourceLocation, ResourcePackActivationType> BUILTIN_PACKS = new LinkedHashMap<>();

    /** False, with a warning, when the mod holds no pack under resourcepacks/<path>. */
    public static boolean registerBuiltinResourcePack(ResourceLocation id, ModContainer container, ResourcePackActivationType activationType) {
        Optional<Path> pack = container.findPath("resourcepacks/" + id.m_135815_());
        if (pack.isEmpty()) {
            Main.log("[Fabric] Built-in pack " + id + " of mod " + container.getId() + " not found");
            return false;
        }
        BUILTIN_PACKS.put(id, activationType);
        Main.log("[Fabric] Registered built-in pack " + id + " from mod " + container.getId() + " (" + activationType + ")");
        return true;
    }
}
