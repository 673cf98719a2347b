/*
 * Tests ItemResizerConfig directly against the game directory's config folder: which of two config
 * files wins on load, and how setScale clamps values and rewrites the file.
 */
package galralix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class ItemResizerConfigTest {
    static final Path CONFIG = Path.of(System.getProperty("minecraft.gameDir"), "config");
    static final ResourceLocation A = new ResourceLocation("a:b");

    @Test
    void primaryFileWinsOverLegacy() throws Exception {
        Files.createDirectories(CONFIG.resolve("itemresizer"));
        Files.writeString(CONFIG.resolve("itemresizer/itemresizer.json"), "{\"scales\": {\"a:b\": 2}}");
        // The legacy file sits directly in config and holds a flat id-to-scale map. The nested
        // file wraps the map in a scales object, and its 2 must win over the legacy 5.
        Files.writeString(CONFIG.resolve("itemresizer.json"), "{\"a:b\": 5}");
        ItemResizerConfig.load();
        assertEquals(2.0, ItemResizerConfig.getScale(A));
    }

    @Test
    void scalesAreClampedAndOneIsDroppedFromTheFile() throws Exception {
        // Scales are kept between 0 and 100, so 150 becomes 100 and -2 becomes 0.
        ItemResizerConfig.setScale(A, 150);
        assertEquals(100.0, ItemResizerConfig.getScale(A));
        ItemResizerConfig.setScale(A, -2);
        assertEquals(0.0, ItemResizerConfig.getScale(A));
        // A scale of exactly 1.0 is left out of the saved file, so the id disappears from it.
        ItemResizerConfig.setScale(A, 1.0);
        assertFalse(Files.readString(CONFIG.resolve("itemresizer/itemresizer.json")).contains("a:b"));
    }
}
