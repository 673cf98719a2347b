// Stand-in for Minecraft's CreativeModeTabs: the vanilla tabs the mods add to, registered at bootstrap, empty of vanilla items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = register("building_blocks", "itemGroup.buildingBlocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = register("tools_and_utilities", "itemGroup.tools");
    public static final ResourceKey<CreativeModeTab> f_256797_ = register("combat", "itemGroup.combat");
    public static final ResourceKey<CreativeModeTab> f_256968_ = register("ingredients", "itemGroup.ingredients");

    private static ResourceKey<CreativeModeTab> register(String name, String title) {
        ResourceLocation id = new ResourceLocation(name);
        // Only a title is set, so the icon here is the empty stack, unlike the game's tabs, which
        // each show an item.
        Registry.m_122965_(BuiltInRegistries.f_279662_, id, CreativeModeTab.m_257815_().m_257941_(Component.m_237115_(title)).m_257652_());
        return ResourceKey.m_135785_(BuiltInRegistries.f_279662_.m_123023_(), id);
    }
}
