/*
 * Renders the tier-two lightning robe with azurelib, using LightningWizardArmorT2Model for
 * geometry and texture.
 */
package net.caltavan.morewizardsmod.client.armor;

import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;

import net.caltavan.morewizardsmod.item.armor.LightningWizardsArmorT2;

public class LightningWizardArmorT2Renderer extends GeoArmorRenderer<LightningWizardsArmorT2> {
    public LightningWizardArmorT2Renderer() {
        super(new LightningWizardArmorT2Model());
    }
}
