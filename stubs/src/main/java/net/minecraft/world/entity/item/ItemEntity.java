// Stand-in for Minecraft's ItemEntity: a dropped item stack that ages each tick and bobs and spins while it lies.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

public class ItemEntity {
    /** bobOffs: the phase of the bobbing (the game starts each at a random phase) */
    public final float f_31983_ = 0;
    private final ItemStack stack;
    private int age;

    public ItemEntity(ItemStack stack) {
        this.stack = stack;
    }

    /** getItem */
    public ItemStack m_32055_() {
        return stack;
    }

    /** tick */
    public void m_8119_() {
        age++;
    }

    /** getAge */
    public int m_32059_() {
        return age;
    }

    /** getSpin */
    public float m_32008_(float partialTicks) {
        return (age + partialTicks) / 20.0F + f_31983_;
    }
}
