/*
 * Renders the tier-one soul robe with azurelib from SoulWizardArmorT1Model's geometry and texture.
 */
package net.caltavan.morewizardsmod.client.armor;

import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;

import net.caltavan.morewizardsmod.item.armor.SoulWizardsArmorT1;

public class SoulWizardArmorT1Renderer extends GeoArmorRenderer<SoulWizardsArmorT1> {
    public SoulWizardArmorT1Renderer() {
        super(new SoulWizardArmorT1Model());
    }
}
