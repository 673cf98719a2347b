/*
 * On client start, hands Spell Engine's CustomModels the ids of three projectile models under the
 * spellslabextra namespace.
 */
package net.norreto.spellslabextra;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.resources.ResourceLocation;
import net.spell_engine.api.render.CustomModels;

public class SpellsLabExtraSpellsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // List.of builds an unmodifiable list that rejects null elements.
        CustomModels.registerModelIds(List.of(
                new ResourceLocation("spellslabextra", "projectile/arrow"),
                new ResourceLocation("spellslabextra", "projectile/laser"),
                new ResourceLocation("spellslabextra", "projectile/stone_fist")
        ));
    }
}
