// Stand-in for Spell Engine's ItemConfig: the weapon and armor set settings of a mod's item config file, by name.
package net.spell_engine.api.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ItemConfig {
    public Map<String, Weapon> weapons = new LinkedHashMap<>();
    public Map<String, ArmorSet> armor_sets = new LinkedHashMap<>();

    /** An attribute bonus: the attribute's id and the amount added. */
    public static class Attribute {
        public String id;
        public float value;

        /**
         * This Attribute holds only an amount and no operation, so ConfigurableAttributes.set sums
         * every bonus with any others of the same id; Spell Engine's Attribute also records an
         * operation.
         */
        public static Attribute bonus(ResourceLocation id, float value) {
            Attribute attribute = new Attribute();
            attribute.id = id.toString();
            attribute.value = value;
            return attribute;
        }
    }

    public static class Weapon {
        public float attack_damage;
        public float attack_speed;
        public List<Attribute> attributes = new ArrayList<>();

        public Weapon(float attack_damage, float attack_speed) {
            this.attack_damage = attack_damage;
            this.attack_speed = attack_speed;
        }
    }

    public static class ArmorSet {
        public Piece head, chest, legs, feet;

        public ArmorSet(Piece head, Piece chest, Piece legs, Piece feet) {
            this.head = head;
            this.chest = chest;
            this.legs = legs;
            this.feet = feet;
        }

        public static class Piece {
            public float armor;
            public List<Attribute> attributes = new ArrayList<>();

            public Piece(float armor) {
                this.armor = armor;
            }
        }
    }
}
