/*
 * Renders the tier-one lightning robe with azurelib, taking geometry and texture from
 * LightningWizardArmorT1Model.
 */
package net.caltavan.morewizardsmod.client.armor;

import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;

import net.caltavan.morewizardsmod.item.armor.LightningWizardsArmorT1;

public class LightningWizardArmorT1Renderer extends GeoArmorRenderer<LightningWizardsArmorT1> {
    public LightningWizardArmorT1Renderer() {
        super(new LightningWizardArmorT1Model());
    }
}
