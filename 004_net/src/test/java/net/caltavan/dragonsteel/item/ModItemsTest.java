/*
 * Checks the dragonsteel items from outside. A scripted run must list every item in its creative
 * tabs in the given order. The tool tiers must beat the netherite tier, and their numbers must
 * reach the items built from them.
 */
package net.caltavan.dragonsteel.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import org.junit.jupiter.api.Test;

class ModItemsTest {
    @Test
    void startAddsEveryItemToItsTabsInOrder() throws Exception {
        String out = Main.run("tabs\n");
        // The text block ends with a newline and must appear as one run. That fixes the order
        // inside each tab and puts both axes in both Tools and Combat.
        assertTrue(out.contains("""
                Tools & Utilities (minecraft:tools_and_utilities):
                  dragonsteel:ender_dragonsteel_shovel
                  dragonsteel:ender_dragonsteel_pickaxe
                  dragonsteel:ender_dragonsteel_axe
                  dragonsteel:star_alloy_shovel
                  dragonsteel:star_alloy_pickaxe
                  dragonsteel:star_alloy_axe
                Combat (minecraft:combat):
                  dragonsteel:ender_dragonsteel_sword
                  dragonsteel:ender_dragonsteel_axe
                  dragonsteel:star_alloy_sword
                  dragonsteel:star_alloy_axe
                Ingredients (minecraft:ingredients):
                  dragonsteel:ender_dragonsteel_ingot
                  dragonsteel:ender_dragonsteel_upgrade_smithing_template
                  dragonsteel:nether_star_fragment
                  dragonsteel:star_alloy_ingot
                  dragonsteel:star_alloy_nugget
                  dragonsteel:star_alloy_upgrade_smithing_template
                """), out);
    }

    @Test
    void toolMaterialsOutdoNetheriteAndRepairWithTheirIngot() {
        for (ModToolMaterial material : ModToolMaterial.values()) {
            // Each of the four compared values must be strictly greater than netherite's; a tie
            // fails.
            assertTrue(material.m_6604_() > Tiers.NETHERITE.m_6604_() && material.m_6609_() > Tiers.NETHERITE.m_6609_()
                    && material.m_6624_() > Tiers.NETHERITE.m_6624_() && material.m_6631_() > Tiers.NETHERITE.m_6631_(), material.name());
        }
        // The sword's m_41462_ must equal the tier's m_6609_, which is 3000 for star alloy.
        assertEquals(ModToolMaterial.STAR_ALLOY.m_6609_(), ModItems.STAR_ALLOY_SWORD.m_41462_());
        // The expected value is 4 plus the tier's 6.0, that is 10.0 for the star alloy sword.
        assertEquals(4 + ModToolMaterial.STAR_ALLOY.m_6631_(), ((SwordItem) ModItems.STAR_ALLOY_SWORD).m_43299_());
        // Each tier's repair ingredient must accept a stack of its own ingot.
        assertTrue(ModToolMaterial.DRAGONSTEEL.m_6282_().test(new ItemStack(ModItems.ENDER_DRAGONSTEEL_INGOT)));
        assertTrue(ModToolMaterial.STAR_ALLOY.m_6282_().test(new ItemStack(ModItems.STAR_ALLOY_INGOT)));
    }
}
