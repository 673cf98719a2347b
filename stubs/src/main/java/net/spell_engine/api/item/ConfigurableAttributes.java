// Stand-in for Spell Engine's configurable item attributes: the amounts (attribute id -> amount) an item config gave each item.
package net.spell_engine.api.item;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.Item;

public final class ConfigurableAttributes {
    private static final Map<Item, Map<String, Float>> ATTRIBUTES = new IdentityHashMap<>();

    /** Replaces the item's attributes with the base ones plus each bonus; bonuses of one id add up. */
    public static void set(Item item, Map<String, Float> base, List<ItemConfig.Attribute> bonuses) {
        Map<String, Float> all = new LinkedHashMap<>(base);
        for (ItemConfig.Attribute bonus : bonuses) all.merge(bonus.id, bonus.value, Float::sum);
        ATTRIBUTES.put(item, all);
    }

    public static Map<String, Float> of(Item item) {
        return ATTRIBUTES.getOrDefault(item, Map.of());
    }
}
