/*
 * Writes a config file with two values, then drives the mod menu screen. It checks that start-up
 * read the file, and that editing the duration and saving updates both the live config and the
 * file.
 */
package lol.ryfi.chatabove;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import lol.ryfi.chatabove.client.ChatAboveClient;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ChatAboveConfigTest {
    @Test
    void theConfigIsReadAtStartAndTheModMenuScreenSavesIt() throws Exception {
        Path file = Path.of(System.getProperty("minecraft.gameDir"), "config", "chatabove.json5");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{ \"messageDuration\": 5, \"maxLineWidth\": 90 }");
        // The click at 340,40 lands in the duration box shown at 254,36. Backspace clears its 5
        // before 3 is typed, and the click at 240,250 saves and closes.
        String out = Main.run("modmenu chatabove\nscreen\nclick 340 40\nkey key.keyboard.backspace\ntype 3\nclick 240 250\n");
        // 90 comes from the file, not the default 150.
        assertEquals(90, ChatAboveClient.getInstance().getConfig().maxLineWidth);
        assertTrue(out.contains("\"[5]\" @254,36"), out);
        assertTrue(out.contains("Screen closed"), out);
        assertEquals(3, ChatAboveClient.getInstance().getConfig().messageDuration);
        assertTrue(Files.readString(file).contains("\"messageDuration\": 3"), Files.readString(file));
    }
}
