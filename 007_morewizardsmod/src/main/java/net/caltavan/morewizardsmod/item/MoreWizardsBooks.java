/*
 * Registers two spell books, lightning and soul, under MOD_ID with ids such as
 * "morewizardsmod:more_wizards_soul", each placed in the mod's creative tab through ModGroup.KEY.
 */
package net.caltavan.morewizardsmod.item;

import java.util.List;

import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.minecraft.resources.ResourceLocation;
import net.spell_engine.api.item.trinket.SpellBooks;

public class MoreWizardsBooks {
    public static void registerSpellBooks() {
        var list = List.of(
                "more_wizards_lightning",
                "more_wizards_soul"
        );
        for (var path : list) {
            SpellBooks.createAndRegister(new ResourceLocation(MoreWizardsMod.MOD_ID, path), ModGroup.KEY);
        }
    }
}
