/*
 * Mod entry point: when the loader initializes the mod it registers the items first and then the
 * blocks. The id and logger are shared constants.
 */
package net.caltavan.elemental_metals;

import net.caltavan.elemental_metals.block.ModBlocks;
import net.caltavan.elemental_metals.item.ModItems;
import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElementalMetalsMod implements ModInitializer {
	public static final String MOD_ID = "elemental_metals";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModItems.registerModItems();
		ModBlocks.registerModBlocks();
	}
}
