/*
 * Checks start-up of the extra spells mod. Calling onInitialize directly fails before the loader
 * has found the mod. A full run registers the always-enabled built-in pack and loads all three
 * projectile models.
 */
package net.norreto.spellslabextra;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.NoSuchElementException;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class SpellsLabExtraSpellsTest {
    @Test
    void startRegistersThePackAndTheProjectileModels() throws Exception {
        // Before the loader has found the mod, there is no container to take the pack from.
        assertThrows(NoSuchElementException.class, () -> new SpellsLabExtraSpells().onInitialize());
        String out = Main.run("");
        assertTrue(out.contains("Registered built-in pack minecraft:spellslabextrapools from mod spellslabextra (ALWAYS_ENABLED)"), out);
        // Each projectile model must report its own load line.
        for (String model : new String[] {"arrow", "laser", "stone_fist"})
            assertTrue(out.contains("Custom model spellslabextra:projectile/" + model + " loaded"), out);
    }
}
