/*
 * Drives the item resizer through scripted client runs that share one config folder. The legacy
 * file written before all tests is loaded, clamped and copied into the nested file. The tests then
 * check, against printed output and the saved file, the key binding and mod menu screen, the
 * screen's search, slider, text box, filter, reset and enable toggle, and the rendering of dropped
 * items.
 */
package galralix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemResizerTest {
    static final Path CONFIG = Path.of(System.getProperty("minecraft.gameDir"), "config");
    /**
     * Shared prefix of the iron block's render line; the y translation and the scale that follow
     * it change with the item's scale.
     */
    static final String FIRE = "item minecraft:iron_block: translation (0.000, ";

    @BeforeAll
    static void legacyFile() throws Exception {
        Files.createDirectories(CONFIG.resolve("itemresizer"));
        // Removing the nested file leaves the legacy file as the only source for the first load.
        Files.deleteIfExists(CONFIG.resolve("itemresizer/itemresizer.json"));
        Files.writeString(CONFIG.resolve("itemresizer.json"),
                "{\"enabled\": true, \"minecraft:iron_block\": 3, \"minecraft:stick\": 250}");
    }

    static String file() throws Exception {
        // Whitespace is stripped so the checks do not depend on the JSON layout.
        return Files.readString(CONFIG.resolve("itemresizer/itemresizer.json")).replaceAll("\\s", "");
    }

    @Test
    void legacyConfigIsLoadedClampedAndCopied() throws Exception {
        Main.run("");
        assertTrue(file().contains("\"minecraft:iron_block\":3.0"), file());
        // The legacy 250 is saved as 100.0, the upper clamp, and 3 is kept and written as a
        // double.
        assertTrue(file().contains("\"minecraft:stick\":100.0"), file());
    }

    @Test
    void keyOpensTheScreenOverTheCurrentOneAndDoneGoesBack() throws Exception {
        String out = Main.run("modmenu itemresizer\nkey key.itemresizer.open\nclick 420 250\nclick 420 250\n");
        // There are three openings: the mod menu, the key pressed over it, and the first click at
        // 420,250, which returns to the screen underneath. The second click then closes it.
        assertEquals("Screen opened: Item Resizer\n".repeat(3) + "Screen closed\n", out.substring(out.indexOf("Screen opened")));
    }

    @Test
    void modMenuGivesTheConfigScreen() throws Exception {
        assertTrue(Main.run("modmenu itemresizer\nscreen\n").contains("Screen: Item Resizer\n  \"[|]\" @16,17\n  \"[Show: All Items]\""));
    }

    @Test
    void screenSearchesSelectsAndSetsScales() throws Exception {
        // search, select, slider to 50, box cleared (partial "-" ignored) and typed 2.5, "Modified", reset, toggle off
        String[] shown = Main.run("modmenu itemresizer\ntype netherite\nclick 50 45\nclick 357 70\nscreen\nclick 330 100\n"
                + "key key.keyboard.backspace\n".repeat(5) + "type -\nkey key.keyboard.backspace\ntype 2.5\n"
                + "click 180 20\nscreen\nclick 400 100\nscreen\nclick 300 45\n").split("Screen: ");
        // shown[1] follows the selection and the slider click that set 50.00; the netherite search
        // has filtered out iron_block.
        assertTrue(shown[1].contains("\"[50.00]\"") && !shown[1].contains("iron_block"), shown[1]);
        assertTrue(shown[2].contains("[Show: Modified]") && shown[2].contains("\"2.50\" @") && shown[2].contains("<Scale: 2.50>"), shown[2]);
        assertTrue(shown[3].contains("No item selected") && !shown[3].contains("item minecraft:netherite_block"), shown[3]);
        // Resetting the selected item back to 1 drops it from the saved file, and the last click
        // turned enabled to false.
        assertFalse(file().contains("netherite_block"), file());
        assertTrue(file().contains("\"enabled\":false"), file());
        // A fresh run reads the saved false, and the same click flips it back to true.
        Main.run("modmenu itemresizer\nclick 300 45\n");
        assertTrue(file().contains("\"enabled\":true"), file());
    }

    @Test
    void droppedItemsRenderScaledUnlessDisabledOrOne() throws Exception {
        // The second toggle and esc put enabled back to true in the shared file for later runs.
        String out = Main.run("drop minecraft:iron_block\ndrop minecraft:netherite_block\nrender\n"
                + "modmenu itemresizer\nclick 300 45\nesc\nrender\nmodmenu itemresizer\nclick 300 45\nesc\n");
        // At scale 3 the iron block's y translation is 0.350, against 0.100 at scale 1. The
        // netherite block renders at 1 with the 0.100 offset, and once the toggle disables
        // resizing, the iron block also draws at 1.
        assertTrue(out.contains(FIRE + "0.350, 0.000) scale (3.000, 3.000, 3.000)"), out);
        assertTrue(out.contains("minecraft:netherite_block: translation (0.000, 0.100, 0.000) scale (1.000, 1.000, 1.000)"), out);
        assertTrue(out.contains(FIRE + "0.100, 0.000) scale (1.000, 1.000, 1.000)"), out);
    }
}
