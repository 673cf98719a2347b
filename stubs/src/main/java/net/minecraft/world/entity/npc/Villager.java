// Stand-in for Minecraft's Villager: a villager with its data; the one of a profession keeps its UUID across sessions.
package net.minecraft.world.entity.npc;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.Merchant;

public class Villager extends Entity implements Merchant {
    private final VillagerData data;

    public Villager(VillagerData data) {
        super(EntityType.f_20492_);
        this.data = data;
        this.f_19820_ = UUID.nameUUIDFromBytes(("villager:" + data.m_35571_()).getBytes(StandardCharsets.UTF_8));
    }

    /** getVillagerData */
    public VillagerData m_7141_() {
        return data;
    }

    /** getName: e.g. "Farmer" */
    @Override
    public Component m_7755_() {
        return Component.m_237115_("entity.minecraft.villager." + data.m_35571_());
    }
}
