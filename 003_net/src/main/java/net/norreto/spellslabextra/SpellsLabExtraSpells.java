/*
 * Makes the mod's bundled resource pack available at startup: it registers one built-in pack from
 * this mod's own container and keeps it always enabled.
 */
package net.norreto.spellslabextra;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.ResourceLocation;

public class SpellsLabExtraSpells implements ModInitializer {
    public static final String MOD_ID = "spellslabextra";

    @Override
    public void onInitialize() {
        // The one-argument ResourceLocation gets the default minecraft namespace; orElseThrow
        // aborts initialization if no mod with MOD_ID is loaded.
        ResourceManagerHelper.registerBuiltinResourcePack(new ResourceLocation("spellslabextrapools"), FabricLoader.getInstance().getModContainer(MOD_ID).orElseThrow(), ResourcePackActivationType.ALWAYS_ENABLED);
    }
}
