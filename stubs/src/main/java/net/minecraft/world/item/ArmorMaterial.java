// Stand-in for Minecraft's ArmorMaterial: what armor pieces are made of.
package net.minecraft.world.item;

public interface ArmorMaterial {
    /** getDurabilityForType */
    int m_266425_(ArmorItem.Type type);
}
