/*
 * Common entry point: loading this class builds the item config from Default, and onInitialize
 * then loads that config and registers spell books, staffs, armor sets and sounds, in that order.
 */
package net.caltavan.morewizardsmod;

import net.caltavan.morewizardsmod.config.Default;
import net.caltavan.morewizardsmod.item.ModStaffs;
import net.caltavan.morewizardsmod.item.MoreWizardsBooks;
import net.caltavan.morewizardsmod.item.armor.Armors;
import net.caltavan.morewizardsmod.util.SoundHelper;
import net.fabricmc.api.ModInitializer;
import net.spell_engine.api.item.ItemConfig;
import net.tinyconfig.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoreWizardsMod implements ModInitializer
{
    public static final String NAMESPACE = "more_wizards";
    /**
     * Saved as file "items_v3" under the "more_wizards" directory, not under MOD_ID; its defaults
     * come from Default.itemConfig.
     */
    public static ConfigManager<ItemConfig> itemConfig = new ConfigManager<ItemConfig>("items_v3", Default.itemConfig)
            .builder().setDirectory(NAMESPACE).sanitize(true).build();
    public static final String MOD_ID = "morewizardsmod";

    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger("morewizardsmod");

    @Override
    public void onInitialize() {
        // Must run first, since the two register calls below read weapons and armor_sets from the
        // loaded value.
        MoreWizardsMod.itemConfig.refresh();
        MoreWizardsBooks.registerSpellBooks();
        ModStaffs.register(MoreWizardsMod.itemConfig.value.weapons);
        Armors.register(MoreWizardsMod.itemConfig.value.armor_sets);
        SoundHelper.registerSounds();
    }
}
