// Stand-in for Minecraft's Items: only the vanilla items the mods name, registered at bootstrap.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    /**
     * Air is a plain BlockItem here; the game makes it an AirItem.
     */
    public static final Item f_41852_ = registerBlock(Blocks.f_50016_);
    public static final Item f_41913_ = registerBlock(Blocks.f_50075_);
    public static final Item f_42065_ = registerBlock(Blocks.f_50721_);
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42526_ = register("cod", new Item(new Item.Properties()));

    static {
        // the other items that VillagerType of 006 asks for, by id
        for (String name : new String[] {"carrot", "potato", "paper", "book", "rotten_flesh", "gold_ingot", "coal",
                "iron_ingot", "porkchop", "chicken", "white_wool", "string", "clay_ball", "leather"})
            register(name, new Item(new Item.Properties()));
    }

    private static Item registerBlock(Block block) {
        return register(BuiltInRegistries.f_256975_.m_7981_(block).m_135815_(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(name), item);
    }
}
