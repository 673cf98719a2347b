/*
 * Supplies azurelib the tier-two soul robe: fixed geometry, a per-material texture, and no
 * animation file.
 */
package net.caltavan.morewizardsmod.client.armor;

import mod.azure.azurelibarmor.model.GeoModel;

import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.caltavan.morewizardsmod.item.armor.SoulWizardsArmorT2;
import net.minecraft.resources.ResourceLocation;

public class SoulWizardArmorT2Model extends GeoModel<SoulWizardsArmorT2> {

    @Override
    public ResourceLocation getModelResource(SoulWizardsArmorT2 animatable) {
        return new ResourceLocation(MoreWizardsMod.MOD_ID, "geo/soul_wizard_robes.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(SoulWizardsArmorT2 armor) {
        // For example, a material named "soul_wizard" gives
        // "morewizardsmod:textures/armor/soul_wizard.png".
        String texture = armor.customMaterial.name();
        return new ResourceLocation(MoreWizardsMod.MOD_ID, "textures/armor/" + texture + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(SoulWizardsArmorT2 animatable) {
        // Null: no animation resource for this armor.
        return null;
    }
}
