package net.caltavan.morewizardsmod.item.armor;

import java.util.ArrayList;
import java.util.Map;

import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.caltavan.morewizardsmod.item.ModGroup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.spell_engine.api.item.ItemConfig;
import net.spell_engine.api.item.armor.Armor;
import net.spell_power.api.SpellSchools;

public class Armors {
    /**
     * One entry per armor set, in declaration order; register() registers them in this order.
     */
    public static final ArrayList<Armor.Entry> entries = new ArrayList<>();

    private interface Piece<A extends ArmorItem> {
        A create(Armor.CustomMaterial material, ArmorItem.Type type, Item.Properties settings);
    }

    /**
     * A set of four pieces of one material named after the set, each piece with its armor (head, chest, legs, feet)
     * and the same spell power bonus of the school by default.
     */
    private static <A extends ArmorItem> Armor.Entry create(String name, int durability, Piece<A> piece,
                                                            ResourceLocation school, float spellPower, int... armor) {
        var material = new Armor.CustomMaterial(name, durability);
        var set = new Armor.Set<>(piece.create(material, ArmorItem.Type.HELMET, new Item.Properties()),
                piece.create(material, ArmorItem.Type.CHESTPLATE, new Item.Properties()),
                piece.create(material, ArmorItem.Type.LEGGINGS, new Item.Properties()),
                piece.create(material, ArmorItem.Type.BOOTS, new Item.Properties()));
        var pieces = new ItemConfig.ArmorSet.Piece[4];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = new ItemConfig.ArmorSet.Piece(armor[i]);
            pieces[i].attributes.add(ItemConfig.Attribute.bonus(school, spellPower));
        }
        var entry = new Armor.Entry(MoreWizardsMod.MOD_ID, material, set,
                new ItemConfig.ArmorSet(pieces[0], pieces[1], pieces[2], pieces[3]));
        entries.add(entry);
        return entry;
    }

    /**
     * Tier 1 lasts like iron armor and tier 2 like netherite; tier 2 gives more armor and spell power.
     */
    public static final Armor.Entry LIGHTNING_APPRENTICE_ROBE = create("lightning_apprentice_robe", 15,
            LightningWizardsArmorT1::new, SpellSchools.LIGHTNING.id, 1f, 1, 3, 2, 1);
    public static final Armor.Entry LIGHTNING_WIZARD_ROBE = create("lightning_wizard_robe", 37,
            LightningWizardsArmorT2::new, SpellSchools.LIGHTNING.id, 2f, 2, 4, 3, 2);
    public static final Armor.Entry SOUL_APPRENTICE_ROBE = create("soul_apprentice_robe", 15,
            SoulWizardsArmorT1::new, SpellSchools.SOUL.id, 1f, 1, 3, 2, 1);
    public static final Armor.Entry SOUL_WIZARD_ROBE = create("soul_wizard_robe", 37,
            SoulWizardsArmorT2::new, SpellSchools.SOUL.id, 2f, 2, 4, 3, 2);

    public static void register(Map<String, ItemConfig.ArmorSet> configs) {
        // Applies each set's config by name and places the pieces in the more_wizards tab.
        Armor.register(configs, entries, ModGroup.KEY);
    }
}
