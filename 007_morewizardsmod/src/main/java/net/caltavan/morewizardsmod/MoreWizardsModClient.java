/*
 * Client entry point that registers extra model ids for four projectile models with Spell Engine,
 * each under MOD_ID, such as "morewizardsmod:projectile/lightning".
 */
package net.caltavan.morewizardsmod;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.resources.ResourceLocation;
import net.spell_engine.api.render.CustomModels;

public class MoreWizardsModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each path must match a model resource in the morewizardsmod namespace.
        CustomModels.registerModelIds(List.of(
                new ResourceLocation(MoreWizardsMod.MOD_ID, "projectile/ancient_soul"),
                new ResourceLocation(MoreWizardsMod.MOD_ID, "projectile/lightning"),
                new ResourceLocation(MoreWizardsMod.MOD_ID, "projectile/vertical_lightning"),
                new ResourceLocation(MoreWizardsMod.MOD_ID, "projectile/globular_lightning")
        ));
    }
}
