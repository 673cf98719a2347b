/*
 * Gives azurelib the resources for the tier-one lightning robe: one fixed geometry file, a texture
 * chosen per armor instance, and no animation file.
 */
package net.caltavan.morewizardsmod.client.armor;

import mod.azure.azurelibarmor.model.GeoModel;

import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.caltavan.morewizardsmod.item.armor.LightningWizardsArmorT1;
import net.minecraft.resources.ResourceLocation;

public class LightningWizardArmorT1Model extends GeoModel<LightningWizardsArmorT1> {

    @Override
    public ResourceLocation getModelResource(LightningWizardsArmorT1 animatable) {
        return new ResourceLocation(MoreWizardsMod.MOD_ID, "geo/lightning_apprentice_robes.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(LightningWizardsArmorT1 armor) {
        // The material name picks the texture, so a material named "lightning_apprentice" would
        // load "morewizardsmod:textures/armor/lightning_apprentice.png".
        String texture = armor.customMaterial.name();
        return new ResourceLocation(MoreWizardsMod.MOD_ID, "textures/armor/" + texture + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(LightningWizardsArmorT1 animatable) {
        // Null means no animation resource is given for this armor.
        return null;
    }
}
