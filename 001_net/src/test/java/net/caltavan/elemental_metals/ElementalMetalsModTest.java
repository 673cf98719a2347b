/*
 * Tests start-up through scripted client runs. One test checks that the creative tab listing holds
 * the infused items and blocks in the expected order. The other checks that an item id cannot be
 * registered a second time.
 */
package net.caltavan.elemental_metals;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.caltavan.elemental_metals.item.ModItems;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.client.main.Main;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

class ElementalMetalsModTest {
    @Test
    void startRegistersItemsAndBlocksIntoTheirTabsInOrder() throws Exception {
        // The output of the "tabs" command is searched for each tab heading followed by its
        // entries.
        String out = Main.run("tabs\n");
        StringBuilder ingredients = new StringBuilder("Ingredients (minecraft:ingredients):\n");
        StringBuilder blocks = new StringBuilder("Building Blocks (minecraft:building_blocks):\n");
        // The kind is the outer loop, so all six elements come before the next kind; for example,
        // the seventh ingredient line is arcane_infused_iron_nugget.
        for (String kind : new String[] {"iron_ingot", "iron_nugget", "netherite_ingot"})
            for (String element : new String[] {"arcane", "fire", "frost", "healing", "lightning", "soul"})
                ingredients.append("  elemental_metals:").append(element).append("_infused_").append(kind).append('\n');
        for (String kind : new String[] {"iron_block", "netherite_block"})
            for (String element : new String[] {"arcane", "fire", "frost", "healing", "lightning", "soul"})
                blocks.append("  elemental_metals:").append(element).append("_infused_").append(kind).append('\n');
        // contains takes the whole block, so the entries must follow the heading consecutively and
        // in exactly this order.
        assertTrue(out.contains(ingredients), out);
        assertTrue(out.contains(blocks), out);
    }

    @Test
    void anIdIsRegisteredOnlyOnce() throws Exception {
        Main.run("");
        // After start-up, the nugget already has an id in the registry.
        assertTrue(BuiltInRegistries.f_257033_.m_7981_(ModItems.SOUL_INFUSED_IRON_NUGGET) != null);
        // Registering a new item under the nugget's existing id must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> Registry.m_122965_(BuiltInRegistries.f_257033_,
                new ResourceLocation("elemental_metals", "soul_infused_iron_nugget"), new Item(new FabricItemSettings())));
    }
}
