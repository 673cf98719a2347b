/*
 * Starts the game once without a config and checks what startup produces. This covers the default
 * items config file, the creative tab contents in declared order, and the sound registrations with
 * their sounds.json entries and projectile models. The other tests wear pieces and render every
 * armor item. They check that each armor class uses its own renderer and that the model and
 * texture it names exist in the resources.
 */
package net.caltavan.morewizardsmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;
import net.caltavan.morewizardsmod.config.Default;
import net.caltavan.morewizardsmod.item.ModStaffs;
import net.caltavan.morewizardsmod.item.armor.Armors;
import net.caltavan.morewizardsmod.util.SoundHelper;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.spell_engine.api.item.ConfigurableAttributes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MoreWizardsModTest {
    /**
     * Shared with ItemConfigEditTest, which writes its own content to this path.
     */
    static final Path CONFIG = Main.gameDir().resolve("config/more_wizards/items_v3.json");
    /**
     * Output of the run started without a config, kept to check what startup logged.
     */
    static String start;

    @BeforeAll
    static void startWithoutConfig() throws Exception {
        // Deleting the file first makes the start write the default config.
        Files.deleteIfExists(CONFIG);
        start = Main.run("");
    }

    @Test
    void startWritesTheConfigAndFillsTheTabAndSounds() throws Exception {
        String out = Main.run("tabs\n");
        // The file and the defaults are compared as JSON trees, so formatting and key layout do
        // not matter.
        assertEquals(JsonParser.parseString(Files.readString(CONFIG)), new Gson().toJsonTree(Default.itemConfig));
        // Weapons and armor sets are counted together.
        assertEquals(10, Default.itemConfig.weapons.size() + Default.itemConfig.armor_sets.size());
        // The tab lists two entries first, then each staff, then each set's pieces in head, chest,
        // legs, feet order, following the order of the entries lists.
        var tab = new StringBuilder("More Wizards (morewizardsmod:more_wizards):\n  morewizardsmod:more_wizards_lightning\n"
                + "  morewizardsmod:more_wizards_soul\n");
        for (var staff : ModStaffs.entries) tab.append("  morewizardsmod:").append(staff.name()).append('\n');
        for (var set : Armors.entries)
            for (String piece : new String[] {"head", "chest", "legs", "feet"})
                tab.append("  morewizardsmod:").append(set.name()).append('_').append(piece).append('\n');
        assertTrue(out.contains(tab), out);
        String sounds = new String(getClass().getResourceAsStream("/assets/morewizardsmod/sounds.json").readAllBytes());
        for (String key : SoundHelper.soundKeys) {
            assertNotNull(BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("morewizardsmod", key)), key);
            assertTrue(sounds.contains("\"" + key + "\""), key);
            // Each projectile's model must be reported as loaded in the startup output.
            assertTrue(start.contains("Custom model morewizardsmod:projectile/" + key + " loaded"), start);
        }
    }

    @Test
    void aWornPieceIsDrawnThroughItsRenderer() throws Exception {
        // The staff can't be worn, so only the robe chest is drawn by render.
        String out = Main.run("wear morewizardsmod:lightning_staff\nwear morewizardsmod:lightning_wizard_robe_chest\nrender\n");
        assertTrue(out.contains("Cannot wear 'morewizardsmod:lightning_staff'"), out);
        // The tier 2 lightning chest uses the lightning_wizard_robes geo model and a texture named
        // after its set.
        assertTrue(out.contains("armor morewizardsmod:lightning_wizard_robe_chest {model=morewizardsmod:geo/lightning_wizard_robes.geo.json, "
                + "texture=morewizardsmod:textures/armor/lightning_wizard_robe.png}"), out);
    }

    @Test
    void eachArmorPieceRendersItsOwnModelAndTexture() {
        int pieces = 0;
        for (Item item : BuiltInRegistries.f_257033_) {
            if (!(item instanceof ArmorItem)) continue;
            pieces++;
            var stack = new ItemStack(item);
            var renderer = GeoArmorRenderer.of(stack);
            // The expected renderer name comes from the item class, so LightningWizardsArmorT1
            // must use LightningWizardArmorT1Renderer.
            assertEquals(item.getClass().getSimpleName().replace("Wizards", "Wizard") + "Renderer", renderer.getClass().getSimpleName());
            Map<String, ResourceLocation> used = renderer.render(stack);
            // The regex removes the namespace and the final underscore suffix, so
            // soul_apprentice_robe_head gives soul_apprentice_robe.png.
            assertEquals("morewizardsmod:textures/armor/" + item.toString().replaceAll(".*:|_[a-z]+$", "") + ".png",
                    used.get("texture").toString());
            for (String kind : new String[] {"model", "texture"})
                assertNotNull(getClass().getResource("/assets/morewizardsmod/" + used.get(kind).m_135815_()), kind);
        }
        // Four sets of four pieces each.
        assertEquals(16, pieces);
        // The legs of the tier 2 soul set get armor 3 and soul power 2 from the arguments given to
        // Armors.create.
        assertEquals(Map.of("minecraft:generic.armor", 3f, "spell_power:soul", 2f),
                ConfigurableAttributes.of(Armors.SOUL_WIZARD_ROBE.armorSet().legs()));
    }
}
