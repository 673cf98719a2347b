// Stand-in for Spell Engine's StaffItem: a staff of a tier; Weapon.register gives it its attributes.
package net.spell_engine.api.item.weapon;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;

public class StaffItem extends TieredItem {
    public StaffItem(Tier material, Properties settings) {
        super(material, settings);
    }
}
