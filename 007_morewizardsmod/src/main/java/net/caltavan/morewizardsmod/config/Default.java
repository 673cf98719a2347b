/*
 * Builds the built-in item config by copying each listed staff's and armor set's defaults under
 * its name; reading those lists loads ModStaffs and Armors, which creates their items.
 */
package net.caltavan.morewizardsmod.config;

import net.caltavan.morewizardsmod.item.ModStaffs;
import net.caltavan.morewizardsmod.item.armor.Armors;
import net.spell_engine.api.item.ItemConfig;

public class Default {
    public static final ItemConfig itemConfig = new ItemConfig();
    static {
        for (var entry : ModStaffs.entries) {
            itemConfig.weapons.put(entry.name(), entry.defaults());
        }
        for (var entry : Armors.entries) {
            itemConfig.armor_sets.put(entry.name(), entry.defaults());
        }
    }
}
