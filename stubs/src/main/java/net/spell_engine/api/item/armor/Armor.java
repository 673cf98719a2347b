// Stand-in for Spell Engine's armor API: armor sets of one material and their registration with the configured armor and attributes.
package net.spell_engine.api.item.armor;

import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.spell_engine.api.item.ConfigurableAttributes;
import net.spell_engine.api.item.ItemConfig;

public class Armor {
    private static final String[] PIECES = {"head", "chest", "legs", "feet"};

    /** A material named after its set; a piece lasts the durability multiplier times its type's base durability. */
    public record CustomMaterial(String name, int durabilityMultiplier) implements ArmorMaterial {
        private static final int[] BASE_DURABILITY = {11, 16, 15, 13};

        @Override
        public int m_266425_(ArmorItem.Type type) {
            return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
        }
    }

    public record Set<A extends ArmorItem>(A head, A chest, A legs, A feet) {
    }

    public record Entry(String namespace, CustomMaterial material, Set<?> armorSet, ItemConfig.ArmorSet defaults) {
        public String name() {
            return material.name();
        }
    }

    /** Registers each set's pieces as namespace:name_head, _chest, _legs, _feet into the tab, each with the armor and
     * attributes of its piece in the config of the set's name (the entry's defaults when the config has none). */
    public static void register(Map<String, ItemConfig.ArmorSet> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (Entry entry : entries) {
            ItemConfig.ArmorSet config = configs.getOrDefault(entry.name(), entry.defaults());
            Set<?> set = entry.armorSet();
            List<ArmorItem> items = List.of(set.head(), set.chest(), set.legs(), set.feet());
            List<ItemConfig.ArmorSet.Piece> pieces = List.of(config.head, config.chest, config.legs, config.feet);
            for (int i = 0; i < PIECES.length; i++) {
                ArmorItem item = items.get(i);
                ConfigurableAttributes.set(item, Map.of("minecraft:generic.armor", pieces.get(i).armor), pieces.get(i).attributes);
                Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(entry.namespace(), entry.name() + "_" + PIECES[i]), item);
                ItemGroupEvents.modifyEntriesEvent(tab).register(content -> content.m_246326_(item));
            }
        }
    }
}
