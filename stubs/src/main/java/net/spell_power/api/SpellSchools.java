// Stand-in for Spell Power's SpellSchools: the magic schools, each with the id of its spell power attribute.
package net.spell_power.api;

import net.minecraft.resources.ResourceLocation;

public class SpellSchools {
    public static final SpellSchool LIGHTNING = new SpellSchool("lightning");
    public static final SpellSchool SOUL = new SpellSchool("soul");

    public static class SpellSchool {
        public final ResourceLocation id;

        SpellSchool(String name) {
            this.id = new ResourceLocation("spell_power", name);
        }
    }
}
