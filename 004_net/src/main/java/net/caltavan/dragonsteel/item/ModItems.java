/*
 * Creates the mod's items as static constants, each built with fresh FabricItemSettings and passed
 * through registerItem under the dragonsteel namespace. It then hooks three callbacks onto
 * Fabric's ItemGroupEvents so the items are handed to creative tab entry lists. The constants are
 * filled when the class is initialized, and the first call to registerModItems causes that, so
 * every item is registered before any tab callback is attached. The callbacks run later, whenever
 * Fabric fires the event for the tab each one was bound to.
 */
package net.caltavan.dragonsteel.item;

import net.caltavan.dragonsteel.DragonsteelMod;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;

public class ModItems {
    /**
     * Static initializers run in declaration order, so each constant is registered once, in the
     * order listed here. Touching any one constant from elsewhere first triggers all of them.
     */
    public static final Item ENDER_DRAGONSTEEL_INGOT = registerItem("ender_dragonsteel_ingot",
            new Item(new FabricItemSettings()));

    public static final Item ENDER_DRAGONSTEEL_UPGRADE_SMITHING_TEMPLATE = registerItem("ender_dragonsteel_upgrade_smithing_template",
            new Item(new FabricItemSettings()));

    /**
     * For each tool kind, the Ender Dragonsteel and Star Alloy versions pass the same numeric
     * arguments, so the material object is the only argument that differs between the two sets.
     */
    public static final Item ENDER_DRAGONSTEEL_SWORD = registerItem("ender_dragonsteel_sword",
            new SwordItem(ModToolMaterial.DRAGONSTEEL, 4, -2.4F, new FabricItemSettings()));

    public static final Item ENDER_DRAGONSTEEL_SHOVEL = registerItem("ender_dragonsteel_shovel",
            new ShovelItem(ModToolMaterial.DRAGONSTEEL, 2.0F, -3.0F, new FabricItemSettings()));

    public static final Item ENDER_DRAGONSTEEL_PICKAXE = registerItem("ender_dragonsteel_pickaxe",
            new PickaxeItem(ModToolMaterial.DRAGONSTEEL, 1, -2.8F, new FabricItemSettings()));

    public static final Item ENDER_DRAGONSTEEL_AXE = registerItem("ender_dragonsteel_axe",
            new AxeItem(ModToolMaterial.DRAGONSTEEL, 6.0F, -3.0F, new FabricItemSettings()));

    public static final Item NETHER_STAR_FRAGMENT = registerItem("nether_star_fragment",
            new Item(new FabricItemSettings()));

    public static final Item STAR_ALLOY_INGOT = registerItem("star_alloy_ingot",
            new Item(new FabricItemSettings()));

    public static final Item STAR_ALLOY_NUGGET = registerItem("star_alloy_nugget",
            new Item(new FabricItemSettings()));

    public static final Item STAR_ALLOY_UPGRADE_SMITHING_TEMPLATE = registerItem("star_alloy_upgrade_smithing_template",
            new Item(new FabricItemSettings()));

    public static final Item STAR_ALLOY_SWORD = registerItem("star_alloy_sword",
            new SwordItem(ModToolMaterial.STAR_ALLOY, 4, -2.4F, new FabricItemSettings()));

    public static final Item STAR_ALLOY_SHOVEL = registerItem("star_alloy_shovel",
            new ShovelItem(ModToolMaterial.STAR_ALLOY, 2.0F, -3.0F, new FabricItemSettings()));

    public static final Item STAR_ALLOY_PICKAXE = registerItem("star_alloy_pickaxe",
            new PickaxeItem(ModToolMaterial.STAR_ALLOY, 1, -2.8F, new FabricItemSettings()));

    public static final Item STAR_ALLOY_AXE = registerItem("star_alloy_axe",
            new AxeItem(ModToolMaterial.STAR_ALLOY, 6.0F, -3.0F, new FabricItemSettings()));

    /**
     * Fabric calls this with the entry list of the tab it was bound to in registerModItems, and
     * each item is handed to m_246326_ in the written order.
     */
    private static void addItemsToIngredientsItemGroup(FabricItemGroupEntries entries) {

        entries.m_246326_(ENDER_DRAGONSTEEL_INGOT);
        entries.m_246326_(ENDER_DRAGONSTEEL_UPGRADE_SMITHING_TEMPLATE);
        entries.m_246326_(NETHER_STAR_FRAGMENT);
        entries.m_246326_(STAR_ALLOY_INGOT);
        entries.m_246326_(STAR_ALLOY_NUGGET);
        entries.m_246326_(STAR_ALLOY_UPGRADE_SMITHING_TEMPLATE);
    }

    /**
     * Takes only swords and axes. Both axes are also passed by addItemsToToolsItemGroup, so each
     * axe goes into two tabs' entries.
     */
    private static void addItemsToCombatItemGroup(FabricItemGroupEntries entries) {

        entries.m_246326_(ENDER_DRAGONSTEEL_SWORD);
        entries.m_246326_(ENDER_DRAGONSTEEL_AXE);
        entries.m_246326_(STAR_ALLOY_SWORD);
        entries.m_246326_(STAR_ALLOY_AXE);
    }

    private static void addItemsToToolsItemGroup(FabricItemGroupEntries entries) {

        entries.m_246326_(ENDER_DRAGONSTEEL_SHOVEL);
        entries.m_246326_(ENDER_DRAGONSTEEL_PICKAXE);
        entries.m_246326_(ENDER_DRAGONSTEEL_AXE);
        entries.m_246326_(STAR_ALLOY_SHOVEL);
        entries.m_246326_(STAR_ALLOY_PICKAXE);
        entries.m_246326_(STAR_ALLOY_AXE);
    }

    /**
     * Builds the id from MOD_ID and name, so "star_alloy_ingot" becomes
     * dragonsteel:star_alloy_ingot. It returns whatever Registry.m_122965_ returns, and that
     * result is what the constant above stores.
     */
    private static Item registerItem(String name, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(DragonsteelMod.MOD_ID, name), item);
    }

    /**
     * Meant to be called from the mod initializer. The log line is at debug level, so SLF4J drops
     * it unless debug output is enabled for this logger.
     */
    public static void registerModItems() {
        DragonsteelMod.LOGGER.debug("Registering Mod Items for " + DragonsteelMod.MOD_ID);

        // register only queues the callback, and nothing is passed to a tab until Fabric fires
        // that tab's event.
        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.f_256968_).register(ModItems::addItemsToIngredientsItemGroup);

        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.f_256797_).register(ModItems::addItemsToCombatItemGroup);

        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.f_256869_).register(ModItems::addItemsToToolsItemGroup);
    }
}
