/*
 * Defines two tool tiers as enum constants. Each Tier method returns its stored number unchanged,
 * and the repair ingredient is built from a supplier only when it is requested.
 */
package net.caltavan.dragonsteel.item;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Both materials outdo netherite (level 4, 2031 uses, speed 9, damage bonus 4, enchantability 15).
 * The repair item is looked up on use, since ModItems is still initializing when the tools take
 * their material.
 */
public enum ModToolMaterial implements Tier {
    /**
     * The arguments run mining level, uses, speed, damage bonus, enchantability, then the repair
     * supplier, matching the constructor order.
     */
    DRAGONSTEEL(5, 2500, 10.0F, 5.0F, 18, () -> ModItems.ENDER_DRAGONSTEEL_INGOT),
    STAR_ALLOY(5, 3000, 11.0F, 6.0F, 20, () -> ModItems.STAR_ALLOY_INGOT);

    private final int miningLevel;
    private final int itemDurability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;
    private final Supplier<Item> repairItem;

    /**
     * The stats are fixed per constant; only the repair item is deferred through the supplier.
     */
    ModToolMaterial(int miningLevel, int itemDurability, float miningSpeed, float attackDamage, int enchantability,
                    Supplier<Item> repairItem) {
        this.miningLevel = miningLevel;
        this.itemDurability = itemDurability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
        this.repairItem = repairItem;
    }

    @Override
    public int m_6609_() {
        return itemDurability;
    }

    @Override
    public float m_6624_() {
        return miningSpeed;
    }

    @Override
    public float m_6631_() {
        return attackDamage;
    }

    @Override
    public int m_6604_() {
        return miningLevel;
    }

    @Override
    public int m_6601_() {
        return enchantability;
    }

    @Override
    public Ingredient m_6282_() {
        // The supplier is read on every call, so the ingredient reflects the ingot field as it
        // stands at call time, not when the enum was created.
        return Ingredient.m_43929_(repairItem.get());
    }
}
