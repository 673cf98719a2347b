/*
 * Gives azurelib the tier-two lightning robe resources: a fixed geometry file, a texture picked
 * from each armor's material, and no animation file.
 */
package net.caltavan.morewizardsmod.client.armor;

import mod.azure.azurelibarmor.model.GeoModel;

import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.caltavan.morewizardsmod.item.armor.LightningWizardsArmorT2;
import net.minecraft.resources.ResourceLocation;

public class LightningWizardArmorT2Model extends GeoModel<LightningWizardsArmorT2> {

    @Override
    public ResourceLocation getModelResource(LightningWizardsArmorT2 animatable) {
        return new ResourceLocation(MoreWizardsMod.MOD_ID, "geo/lightning_wizard_robes.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LightningWizardsArmorT2 armor) {
        // A material named "lightning_wizard" would resolve to
        // "morewizardsmod:textures/armor/lightning_wizard.png".
        String texture = armor.customMaterial.name();
        return new ResourceLocation(MoreWizardsMod.MOD_ID, "textures/armor/" + texture + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(LightningWizardsArmorT2 animatable) {
        // Returning null leaves this armor with no animation resource.
        return null;
    }
}
