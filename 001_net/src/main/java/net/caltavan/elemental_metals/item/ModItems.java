/*
 * Creates eighteen plain items with default FabricItemSettings: ingots and nuggets for six iron
 * variants, and ingots for six netherite variants. Each is registered under the "elemental_metals"
 * namespace as the static fields initialise. A first call to registerModItems initialises the
 * class, and so performs those registrations before its body runs. It then subscribes a listener
 * that lists all eighteen in the creative tab CreativeModeTabs.f_256968_, a different tab from the
 * one ModBlocks fills.
 */
package net.caltavan.elemental_metals.item;

import net.caltavan.elemental_metals.ElementalMetalsMod;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;

public class ModItems {
    public static final Item ARCANE_INFUSED_IRON_INGOT = registerItem("arcane_infused_iron_ingot",
            new Item(new FabricItemSettings()));
    public static final Item FIRE_INFUSED_IRON_INGOT = registerItem("fire_infused_iron_ingot",
            new Item(new FabricItemSettings()));
    public static final Item FROST_INFUSED_IRON_INGOT = registerItem("frost_infused_iron_ingot",
            new Item(new FabricItemSettings()));
    public static final Item HEALING_INFUSED_IRON_INGOT = registerItem("healing_infused_iron_ingot",
            new Item(new FabricItemSettings()));
    public static final Item LIGHTNING_INFUSED_IRON_INGOT = registerItem("lightning_infused_iron_ingot",
            new Item(new FabricItemSettings()));
    public static final Item SOUL_INFUSED_IRON_INGOT = registerItem("soul_infused_iron_ingot",
            new Item(new FabricItemSettings()));

    /**
     * Nuggets exist only for the six iron variants, and no netherite nugget is registered, which
     * is why the tab list below has three runs of six.
     */
    public static final Item ARCANE_INFUSED_IRON_NUGGET = registerItem("arcane_infused_iron_nugget",
            new Item(new FabricItemSettings()));
    public static final Item FIRE_INFUSED_IRON_NUGGET = registerItem("fire_infused_iron_nugget",
            new Item(new FabricItemSettings()));
    public static final Item FROST_INFUSED_IRON_NUGGET = registerItem("frost_infused_iron_nugget",
            new Item(new FabricItemSettings()));
    public static final Item HEALING_INFUSED_IRON_NUGGET = registerItem("healing_infused_iron_nugget",
            new Item(new FabricItemSettings()));
    public static final Item LIGHTNING_INFUSED_IRON_NUGGET = registerItem("lightning_infused_iron_nugget",
            new Item(new FabricItemSettings()));
    public static final Item SOUL_INFUSED_IRON_NUGGET = registerItem("soul_infused_iron_nugget",
            new Item(new FabricItemSettings()));

    public static final Item ARCANE_INFUSED_NETHERITE_INGOT = registerItem("arcane_infused_netherite_ingot",
            new Item(new FabricItemSettings()));
    public static final Item FIRE_INFUSED_NETHERITE_INGOT = registerItem("fire_infused_netherite_ingot",
            new Item(new FabricItemSettings()));
    public static final Item FROST_INFUSED_NETHERITE_INGOT = registerItem("frost_infused_netherite_ingot",
            new Item(new FabricItemSettings()));
    public static final Item HEALING_INFUSED_NETHERITE_INGOT = registerItem("healing_infused_netherite_ingot",
            new Item(new FabricItemSettings()));
    public static final Item LIGHTNING_INFUSED_NETHERITE_INGOT = registerItem("lightning_infused_netherite_ingot",
            new Item(new FabricItemSettings()));
    public static final Item SOUL_INFUSED_NETHERITE_INGOT = registerItem("soul_infused_netherite_ingot",
            new Item(new FabricItemSettings()));

    /**
     * Adds the items in field order: iron ingots, iron nuggets, then netherite ingots.
     * registerItem puts nothing in any tab, so a new item appears here only if a matching line is
     * added.
     */
    private static void addItemsToIngredientsItemGroup(FabricItemGroupEntries entries) {
        entries.m_246326_(ARCANE_INFUSED_IRON_INGOT);
        entries.m_246326_(FIRE_INFUSED_IRON_INGOT);
        entries.m_246326_(FROST_INFUSED_IRON_INGOT);
        entries.m_246326_(HEALING_INFUSED_IRON_INGOT);
        entries.m_246326_(LIGHTNING_INFUSED_IRON_INGOT);
        entries.m_246326_(SOUL_INFUSED_IRON_INGOT);
        entries.m_246326_(ARCANE_INFUSED_IRON_NUGGET);
        entries.m_246326_(FIRE_INFUSED_IRON_NUGGET);
        entries.m_246326_(FROST_INFUSED_IRON_NUGGET);
        entries.m_246326_(HEALING_INFUSED_IRON_NUGGET);
        entries.m_246326_(LIGHTNING_INFUSED_IRON_NUGGET);
        entries.m_246326_(SOUL_INFUSED_IRON_NUGGET);
        entries.m_246326_(ARCANE_INFUSED_NETHERITE_INGOT);
        entries.m_246326_(FIRE_INFUSED_NETHERITE_INGOT);
        entries.m_246326_(FROST_INFUSED_NETHERITE_INGOT);
        entries.m_246326_(HEALING_INFUSED_NETHERITE_INGOT);
        entries.m_246326_(LIGHTNING_INFUSED_NETHERITE_INGOT);
        entries.m_246326_(SOUL_INFUSED_NETHERITE_INGOT);
    }

    /**
     * Uses BuiltInRegistries.f_257033_, the registry ModBlocks also uses for its block items. For
     * example, "frost_infused_iron_nugget" becomes elemental_metals:frost_infused_iron_nugget.
     * Names must therefore stay distinct from the "_block" names there, and the returned value is
     * what each field stores.
     */
    private static Item registerItem(String name, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("elemental_metals", name), item);
    }


    public static void registerModItems() {
        ElementalMetalsMod.LOGGER.debug("Registering Mod Items for elemental_metals");

        // This only subscribes the listener, which runs when the tab's entries are built; by then
        // the class is initialised, so every field it reads is already registered.
        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.f_256968_).register(ModItems::addItemsToIngredientsItemGroup);
    }
}
