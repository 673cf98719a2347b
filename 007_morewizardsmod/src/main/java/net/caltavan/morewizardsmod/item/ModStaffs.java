/*
 * Defines six staffs as static Weapon.Entry constants: each is built as a StaffItem with shared
 * base stats, added to entries if its required-mod check passes, and given a spell-school bonus.
 * Default reads entries for config defaults, and register later hands them, with the loaded config
 * and ModGroup.KEY, to Spell Engine.
 */
package net.caltavan.morewizardsmod.item;

import java.util.ArrayList;
import java.util.Map;

import net.caltavan.elemental_metals.item.ModItems;
import net.caltavan.morewizardsmod.MoreWizardsMod;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.spell_engine.api.item.ItemConfig;
import net.spell_engine.api.item.weapon.StaffItem;
import net.spell_engine.api.item.weapon.Weapon;
import net.spell_power.api.SpellSchools;

public class ModStaffs {
    /**
     * Must be declared before the staff constants, because their initializers append to it while
     * the class loads; a staff that fails the check keeps its constant but is neither defaulted
     * nor registered.
     */
    public static final ArrayList<Weapon.Entry> entries = new ArrayList<>();

    private static Weapon.Entry entry(String name, Weapon.CustomMaterial material, Item item, ItemConfig.Weapon defaults) {
        return entry(null, name, material, item, defaults);
    }
    private static Weapon.Entry entry(String requiredMod, String name, Weapon.CustomMaterial material, Item item, ItemConfig.Weapon defaults) {
        var entry = new Weapon.Entry(MoreWizardsMod.MOD_ID, name, material, item, defaults, null);
        if (entry.isRequiredModInstalled()) {
            entries.add(entry);
        }
        return entry;
    }

    private static final float staffAttackDamage = 4F;
    private static final float staffAttackSpeed = -3F;
    private static Weapon.Entry staff(String name, Weapon.CustomMaterial material) {
        return staff(null, name, material);
    }
    private static Weapon.Entry staff(String requiredMod, String name, Weapon.CustomMaterial material) {
        // Each staff gets fresh default properties, and its config default is the shared 4 attack
        // damage and -3 attack speed.
        var settings = new Item.Properties();
        var item = new StaffItem(material, settings);
        return entry(requiredMod, name, material, item, new ItemConfig.Weapon(staffAttackDamage, staffAttackSpeed));
    }
    /**
     * The repair ingredient is a supplier, so the lightning-infused ingot is read only when it is
     * called; bonuses rise by tier, 4 for iron, 5 for netherite, 6 for starforged.
     */
    public static final Weapon.Entry LIGHTNING_STAFF = staff("lightning_staff", Weapon.CustomMaterial.matching(
            Tiers.IRON, () -> Ingredient.m_43929_(new ItemLike[]{ModItems.LIGHTNING_INFUSED_IRON_INGOT}))
    ).attribute(ItemConfig.Attribute.bonus(SpellSchools.LIGHTNING.id, 4f));
    public static final Weapon.Entry NETHERITE_LIGHTNING_STAFF = staff("netherite_lightning_staff", Weapon.CustomMaterial.matching(
            Tiers.NETHERITE, () -> Ingredient.m_43929_(new ItemLike[]{ModItems.LIGHTNING_INFUSED_NETHERITE_INGOT}))
    ).attribute(ItemConfig.Attribute.bonus(SpellSchools.LIGHTNING.id, 5f));
    /**
     * Starforged staffs use the netherite tier with the dragonsteel star-alloy ingot, for both
     * schools.
     */
    public static final Weapon.Entry STARFORGED_LIGHTNING_STAFF = staff("starforged_lightning_staff", Weapon.CustomMaterial.matching(
            Tiers.NETHERITE, () -> Ingredient.m_43929_(new ItemLike[]{net.caltavan.dragonsteel.item.ModItems.STAR_ALLOY_INGOT}))
    ).attribute(ItemConfig.Attribute.bonus(SpellSchools.LIGHTNING.id, 6f));

    /**
     * Soul staffs mirror the lightning ones, with the same tiers and bonuses but for the soul
     * school and soul-infused ingots.
     */
    public static final Weapon.Entry SOUL_STAFF = staff("soul_staff", Weapon.CustomMaterial.matching(
            Tiers.IRON, () -> Ingredient.m_43929_(new ItemLike[]{ModItems.SOUL_INFUSED_IRON_INGOT}))
    ).attribute(ItemConfig.Attribute.bonus(SpellSchools.SOUL.id, 4f));
    public static final Weapon.Entry NETHERITE_SOUL_STAFF = staff("netherite_soul_staff", Weapon.CustomMaterial.matching(
            Tiers.NETHERITE, () -> Ingredient.m_43929_(new ItemLike[]{ModItems.SOUL_INFUSED_NETHERITE_INGOT}))
    ).attribute(ItemConfig.Attribute.bonus(SpellSchools.SOUL.id, 5f));
    public static final Weapon.Entry STARFORGED_SOUL_STAFF = staff("starforged_soul_staff", Weapon.CustomMaterial.matching(
            Tiers.NETHERITE, () -> Ingredient.m_43929_(new ItemLike[]{net.caltavan.dragonsteel.item.ModItems.STAR_ALLOY_INGOT}))
    ).attribute(ItemConfig.Attribute.bonus(SpellSchools.SOUL.id, 6f));

    /**
     * configs is the loaded weapons map; reading ModGroup.KEY here also loads ModGroup, creating
     * the creative tab if it does not exist yet.
     */
    public static void register(Map<String, ItemConfig.Weapon> configs) {
        Weapon.register(configs, entries, ModGroup.KEY);
    }
}
