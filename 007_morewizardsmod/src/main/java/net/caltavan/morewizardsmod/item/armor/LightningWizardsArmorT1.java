/*
 * One piece of the tier 1 lightning armor, created once per slot by Armors.create with the set's
 * shared material. It keeps that material in customMaterial and gives the GeoArmorRenderer used to
 * draw the worn piece.
 */
package net.caltavan.morewizardsmod.item.armor;

import java.util.function.Consumer;

import mod.azure.azurelibarmor.animatable.GeoItem;
import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;
import net.caltavan.morewizardsmod.client.armor.LightningWizardArmorT1Renderer;
import net.minecraft.world.item.ArmorItem;
import net.spell_engine.api.item.armor.Armor;

/**
 * A piece of the tier 1 lightning (apprentice robes) armor; its model names the texture after customMaterial.
 */
public class LightningWizardsArmorT1 extends ArmorItem implements GeoItem {
    /**
     * The same object passed to the ArmorItem constructor, kept with its spell_engine type.
     */
    public final Armor.CustomMaterial customMaterial;

    public LightningWizardsArmorT1(Armor.CustomMaterial material, Type type, Properties settings) {
        super(material, type, settings);
        this.customMaterial = material;
    }

    @Override
    public void createRenderer(Consumer<GeoArmorRenderer<?>> consumer) {
        // Each call hands over a new renderer instance.
        consumer.accept(new LightningWizardArmorT1Renderer());
    }
}
