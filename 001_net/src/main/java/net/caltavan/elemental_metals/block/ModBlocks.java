/*
 * Creates twelve plain blocks, six whose settings copy Blocks.f_50075_ and six that copy
 * Blocks.f_50721_, and registers each with a matching block item under the "elemental_metals"
 * namespace. Registration runs in the static field initialisers, top to bottom, when the class is
 * first initialised; a first call to registerModBlocks triggers this before its body runs, because
 * invoking a static method initialises the class. registerModBlocks then subscribes a listener
 * that lists all twelve blocks in the creative tab CreativeModeTabs.f_256788_.
 */
package net.caltavan.elemental_metals.block;

import net.caltavan.elemental_metals.ElementalMetalsMod;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;

public class ModBlocks {

    // Iron Blocks
    public static final Block ARCANE_INFUSED_IRON_BLOCK = registerBlock("arcane_infused_iron_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50075_).sounds(SoundType.f_56743_)));
    /**
     * copyOf takes the settings of Blocks.f_50075_, and .sounds replaces only the sound with
     * SoundType.f_56743_, so each iron block gets its own settings object built the same way.
     */
    public static final Block FIRE_INFUSED_IRON_BLOCK = registerBlock("fire_infused_iron_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50075_).sounds(SoundType.f_56743_)));
    public static final Block FROST_INFUSED_IRON_BLOCK = registerBlock("frost_infused_iron_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50075_).sounds(SoundType.f_56743_)));
    public static final Block HEALING_INFUSED_IRON_BLOCK = registerBlock("healing_infused_iron_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50075_).sounds(SoundType.f_56743_)));
    public static final Block LIGHTNING_INFUSED_IRON_BLOCK = registerBlock("lightning_infused_iron_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50075_).sounds(SoundType.f_56743_)));
    public static final Block SOUL_INFUSED_IRON_BLOCK = registerBlock("soul_infused_iron_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50075_).sounds(SoundType.f_56743_)));

    // Netherite Blocks
    public static final Block ARCANE_INFUSED_NETHERITE_BLOCK = registerBlock("arcane_infused_netherite_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50721_).sounds(SoundType.f_56725_)));
    /**
     * Netherite variants copy Blocks.f_50721_ instead and override the sound with
     * SoundType.f_56725_; both families go through the same registerBlock path.
     */
    public static final Block FIRE_INFUSED_NETHERITE_BLOCK = registerBlock("fire_infused_netherite_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50721_).sounds(SoundType.f_56725_)));
    public static final Block FROST_INFUSED_NETHERITE_BLOCK = registerBlock("frost_infused_netherite_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50721_).sounds(SoundType.f_56725_)));
    public static final Block HEALING_INFUSED_NETHERITE_BLOCK = registerBlock("healing_infused_netherite_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50721_).sounds(SoundType.f_56725_)));
    public static final Block LIGHTNING_INFUSED_NETHERITE_BLOCK = registerBlock("lightning_infused_netherite_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50721_).sounds(SoundType.f_56725_)));
    public static final Block SOUL_INFUSED_NETHERITE_BLOCK = registerBlock("soul_infused_netherite_block",
            new Block(FabricBlockSettings.copyOf(Blocks.f_50721_).sounds(SoundType.f_56725_)));

    /**
     * Registers the block item first, then the block, both under elemental_metals:<name>. For
     * example, "soul_infused_iron_block" yields that id in BuiltInRegistries.f_257033_ and in
     * BuiltInRegistries.f_256975_. The field receives what Registry.m_122965_ returns for the
     * block, not for the item.
     */
    private static Block registerBlock(String name, Block block) {
        registerBlockItem(name, block);
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation("elemental_metals", name), block);
    }

    /**
     * The item id lands in the same registry ModItems uses, so a block name here must not repeat
     * an ingot or nugget name there.
     */
    private static Item registerBlockItem(String name, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("elemental_metals", name),
                new BlockItem(block, new FabricItemSettings()));
    }

    /**
     * Entries are appended in call order, iron six then netherite six, so reordering these calls
     * reorders the tab. The fields are already set here because the listener is only subscribed
     * after class initialisation.
     */
    private static void addItemsToBlocksItemGroup(FabricItemGroupEntries entries) {
        // Add Iron Blocks to the item group
        entries.m_246326_(ARCANE_INFUSED_IRON_BLOCK);
        entries.m_246326_(FIRE_INFUSED_IRON_BLOCK);
        entries.m_246326_(FROST_INFUSED_IRON_BLOCK);
        entries.m_246326_(HEALING_INFUSED_IRON_BLOCK);
        entries.m_246326_(LIGHTNING_INFUSED_IRON_BLOCK);
        entries.m_246326_(SOUL_INFUSED_IRON_BLOCK);

        // Add Netherite Blocks to the item group
        entries.m_246326_(ARCANE_INFUSED_NETHERITE_BLOCK);
        entries.m_246326_(FIRE_INFUSED_NETHERITE_BLOCK);
        entries.m_246326_(FROST_INFUSED_NETHERITE_BLOCK);
        entries.m_246326_(HEALING_INFUSED_NETHERITE_BLOCK);
        entries.m_246326_(LIGHTNING_INFUSED_NETHERITE_BLOCK);
        entries.m_246326_(SOUL_INFUSED_NETHERITE_BLOCK);
    }

    public static void registerModBlocks() {
        ElementalMetalsMod.LOGGER.debug("Registering ModBlocks for elemental_metals");

        // Add all blocks to the creative tab
        ItemGroupEvents.modifyEntriesEvent(CreativeModeTabs.f_256788_).register(ModBlocks::addItemsToBlocksItemGroup);
    }
}
