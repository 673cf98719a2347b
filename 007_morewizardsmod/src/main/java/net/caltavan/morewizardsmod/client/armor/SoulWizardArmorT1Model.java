/*
 * Supplies azurelib the tier-one soul robe: fixed geometry, a texture named after the armor's
 * material, and no animation file.
 */
package net.caltavan.morewizardsmod.client.armor;

import mod.azure.azurelibarmor.model.GeoModel;

import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.caltavan.morewizardsmod.item.armor.SoulWizardsArmorT1;
import net.minecraft.resources.ResourceLocation;

public class SoulWizardArmorT1Model extends GeoModel<SoulWizardsArmorT1> {

    @Override
    public ResourceLocation getModelResource(SoulWizardsArmorT1 animatable) {
        return new ResourceLocation(MoreWizardsMod.MOD_ID, "geo/soul_apprentice_robes.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SoulWizardsArmorT1 armor) {
        // For example, a material named "soul_apprentice" gives
        // "morewizardsmod:textures/armor/soul_apprentice.png".
        String texture = armor.customMaterial.name();
        return new ResourceLocation(MoreWizardsMod.MOD_ID, "textures/armor/" + texture + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(SoulWizardsArmorT1 animatable) {
        // Null: no animation resource for this armor.
        return null;
    }
}
