// Stand-in for Spell Engine's Weapon: weapon entries, their materials, and their registration with the configured attributes.
package net.spell_engine.api.item.weapon;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.api.item.ConfigurableAttributes;
import net.spell_engine.api.item.ItemConfig;

public class Weapon {
    public record Entry(String namespace, String name, CustomMaterial material, Item item, ItemConfig.Weapon defaults,
                        String requiredMod) {
        public Entry attribute(ItemConfig.Attribute attribute) {
            defaults.attributes.add(attribute);
            return this;
        }

        public boolean isRequiredModInstalled() {
            return requiredMod == null || FabricLoader.getInstance().isModLoaded(requiredMod);
        }
    }

    /** A vanilla tier's numbers with another repair ingredient, looked up each time it is asked for. */
    public static class CustomMaterial implements Tier {
        private final Tier vanilla;
        private final Supplier<Ingredient> repairIngredient;

        private CustomMaterial(Tier vanilla, Supplier<Ingredient> repairIngredient) {
            this.vanilla = vanilla;
            this.repairIngredient = repairIngredient;
        }

        public static CustomMaterial matching(Tier vanilla, Supplier<Ingredient> repairIngredient) {
            return new CustomMaterial(vanilla, repairIngredient);
        }

        public int m_6609_() { return vanilla.m_6609_(); }

        public float m_6624_() { return vanilla.m_6624_(); }

        public float m_6631_() { return vanilla.m_6631_(); }

        public int m_6604_() { return vanilla.m_6604_(); }

        public int m_6601_() { return vanilla.m_6601_(); }

        public Ingredient m_6282_() { return repairIngredient.get(); }
    }

    /** Registers each entry's item as namespace:name into the tab, with the damage, speed and attributes of the config
     * of its name (the entry's defaults when the config has none). */
    public static void register(Map<String, ItemConfig.Weapon> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (Entry entry : entries) {
            ItemConfig.Weapon config = configs.getOrDefault(entry.name(), entry.defaults());
            ConfigurableAttributes.set(entry.item(), Map.of("minecraft:generic.attack_damage", config.attack_damage,
                    "minecraft:generic.attack_speed", config.attack_speed), config.attributes);
            Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(entry.namespace(), entry.name()), entry.item());
            ItemGroupEvents.modifyEntriesEvent(tab).register(content -> content.m_246326_(entry.item()));
        }
    }
}
