/*
 * Runs Main.run and checks its text output for the Forge line that loads mod
 * additionalentityattributes from the class Entrypoint_additionalentityattributes.
 */
package org.eldevex.generated.additionalentityattributes_SKTnR;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class EntrypointTest {
    @Test
    void forgeConstructsTheEntrypointOfTheModsTomlId() throws Exception {
        String out = Main.run("");
        assertTrue(out.contains("[Forge] Loaded mod additionalentityattributes (" + Entrypoint_additionalentityattributes.class.getName() + ")"), out);
    }
}
