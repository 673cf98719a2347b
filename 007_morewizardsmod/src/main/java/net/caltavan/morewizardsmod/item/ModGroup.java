/*
 * Creates the mod's creative tab and the key that staff and spell book registration use to place
 * their items in it; registerItemGroup exists only to load this class.
 */
package net.caltavan.morewizardsmod.item;

import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModGroup {
    /**
     * The icon supplier reads LIGHTNING_STAFF only when called, so building the tab does not load
     * ModStaffs; this literal location must stay equal to ID.
     */
    public static CreativeModeTab MORE_WIZARDS = Registry.m_122965_(
            BuiltInRegistries.f_279662_, new ResourceLocation("morewizardsmod", "more_wizards"),
            FabricItemGroup.builder().m_257941_(Component.m_237115_("itemGroup.morewizardsmod.more_wizards"))
            .m_257737_(() -> new ItemStack(ModStaffs.LIGHTNING_STAFF.item())).m_257652_());
    public static ResourceLocation ID = new ResourceLocation(MoreWizardsMod.MOD_ID, "more_wizards");
    /**
     * ID must stay declared above KEY, since static fields initialize in order and KEY would
     * otherwise be built from a null ID.
     */
    public static ResourceKey<CreativeModeTab> KEY = ResourceKey.m_135785_(
            BuiltInRegistries.f_279662_.m_123023_(), ID
    );

    public static void registerItemGroup() {
        // No-op
        // Triggers the static initializers for this module
    }
}
