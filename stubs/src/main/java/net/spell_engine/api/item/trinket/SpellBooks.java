// Stand-in for Spell Engine's SpellBooks: one spell book item per spell pool, registered under the pool's id.
package net.spell_engine.api.item.trinket;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class SpellBooks {
    public static Item createAndRegister(ResourceLocation poolId, ResourceKey<CreativeModeTab> tab) {
        Item book = Registry.m_122965_(BuiltInRegistries.f_257033_, poolId, new Item(new Item.Properties().m_41487_(1)));
        ItemGroupEvents.modifyEntriesEvent(tab).register(entries -> entries.m_246326_(book));
        return book;
    }
}
