/*
 * Writes a config that overrides only the lightning staff, then starts the game. It checks that
 * this staff takes the file's values while the starforged soul staff keeps its defaults, and it
 * checks the repair materials of two staffs.
 */
package net.caltavan.morewizardsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.Map;
import net.caltavan.morewizardsmod.item.ModStaffs;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.spell_engine.api.item.ConfigurableAttributes;
import org.junit.jupiter.api.Test;

class ItemConfigEditTest {
    @Test
    void anEditedStaffIsAppliedAndTheOthersKeepTheirDefaults() throws Exception {
        Files.createDirectories(MoreWizardsModTest.CONFIG.getParent());
        // The two lightning bonuses, 7 and 1, are summed, which gives the 8 expected below.
        Files.writeString(MoreWizardsModTest.CONFIG, """
                {"weapons": {"lightning_staff": {"attack_damage": 9, "attack_speed": -2.5,
                  "attributes": [{"id": "spell_power:lightning", "value": 7}, {"id": "spell_power:lightning", "value": 1}]}}}""");
        Main.run("");
        assertEquals(Map.of("minecraft:generic.attack_damage", 9f, "minecraft:generic.attack_speed", -2.5f,
                "spell_power:lightning", 8f), ConfigurableAttributes.of(ModStaffs.LIGHTNING_STAFF.item()));
        // The starforged soul staff is absent from the file, so it keeps 4 damage, -3 attack speed
        // and 6 soul power.
        assertEquals(Map.of("minecraft:generic.attack_damage", 4f, "minecraft:generic.attack_speed", -3f,
                "spell_power:soul", 6f), ConfigurableAttributes.of(ModStaffs.STARFORGED_SOUL_STAFF.item()));
        var starforged = ((TieredItem) ModStaffs.STARFORGED_SOUL_STAFF.item()).m_43314_().m_6282_();
        var iron = ((TieredItem) ModStaffs.SOUL_STAFF.item()).m_43314_().m_6282_();
        // The starforged staff must be repaired with star alloy, and the plain soul staff with
        // soul infused iron.
        assertTrue(starforged.test(new ItemStack(net.caltavan.dragonsteel.item.ModItems.STAR_ALLOY_INGOT)));
        assertTrue(iron.test(new ItemStack(net.caltavan.elemental_metals.item.ModItems.SOUL_INFUSED_IRON_INGOT)));
    }
}
