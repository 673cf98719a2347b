/*
 * Registers one sound event for each key in soundKeys, under the mod's namespace.
 */
package net.caltavan.morewizardsmod.util;

import java.util.List;

import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundHelper {
    /**
     * One sound event per projectile the client registers; assets/morewizardsmod/sounds.json names their files.
     */
    public static final List<String> soundKeys = List.of(
            "ancient_soul",
            "lightning",
            "vertical_lightning",
            "globular_lightning"
    );

    public static void registerSounds() {
        for (String key : soundKeys) {
            // For example, "lightning" becomes morewizardsmod:lightning, the id that
            // MoreWizardsModTest looks up in the sound registry.
            var id = new ResourceLocation(MoreWizardsMod.MOD_ID, key);
            // The same id serves as both the registry name and the event's own location.
            Registry.m_122965_(BuiltInRegistries.f_256894_, id, SoundEvent.m_262824_(id));
        }
    }
}
