/*
 * Renders the tier-two soul robe with azurelib from SoulWizardArmorT2Model's geometry and texture.
 */
package net.caltavan.morewizardsmod.client.armor;

import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;

import net.caltavan.morewizardsmod.item.armor.SoulWizardsArmorT2;

public class SoulWizardArmorT2Renderer extends GeoArmorRenderer<SoulWizardsArmorT2> {
    public SoulWizardArmorT2Renderer() {
        super(new SoulWizardArmorT2Model());
    }
}
