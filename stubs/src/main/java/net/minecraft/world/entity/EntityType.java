// Stand-in for Minecraft's EntityType: a kind of entity, registered by id at bootstrap (the kinds the mods name).
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class EntityType {
    /** PLAYER */
    public static final EntityType f_20532_ = register("player");
    /** VILLAGER */
    public static final EntityType f_20492_ = register("villager");

    static {
        for (String id : "zombie skeleton creeper spider cow pig chicken".split(" ")) register(id);
    }

    private static EntityType register(String id) {
        return Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation(id), new EntityType());
    }

    /** getKey */
    public static ResourceLocation m_20613_(EntityType type) {
        return BuiltInRegistries.f_256780_.m_7981_(type);
    }
}
