// Stand-in for Minecraft's Entity: its type, id, UUID, tick count, Forge's persistent data, and saving to NBT.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Team;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Entity {
    private static int lastId;
    private final EntityType type;
    private final int id = ++lastId;
    /** tickCount */
    public int f_19797_;
    /** uuid */
    protected UUID f_19820_ = UUID.randomUUID();
    private CompoundTag persistentData;

    public Entity(EntityType type) {
        this.type = type;
    }

    /** getType */
    public EntityType m_6095_() {
        return type;
    }

    /** getId: this session's number of the entity */
    public int m_19879_() {
        return id;
    }

    /** tick */
    public void m_8119_() {
        f_19797_++;
    }

    private boolean shiftKeyDown;

    /** setShiftKeyDown */
    public void m_20260_(boolean down) {
        shiftKeyDown = down;
    }

    /** isDiscrete: sneaking */
    public boolean m_20163_() {
        return shiftKeyDown;
    }

    /** getNameTagOffsetY: half a block above the 1.8-block height */
    public float m_278726_() {
        return 1.8F + 0.5F;
    }

    /** getTeam: the stand-in has no scoreboard teams */
    public Team m_5647_() {
        return null;
    }

    /** isInvisibleTo: the stand-in has no invisibility */
    public boolean m_20177_(Player player) {
        return false;
    }

    /** isVehicle: nothing rides an entity here */
    public boolean m_20160_() {
        return false;
    }

    /** getUUID */
    public UUID m_20148_() {
        return f_19820_;
    }

    /** getName */
    public Component m_7755_() {
        ResourceLocation key = EntityType.m_20613_(type);
        return Component.m_237115_("entity." + key.m_135827_() + "." + key.m_135815_());
    }

    /** sendSystemMessage: an entity that is no player ignores it */
    public void m_213846_(Component message) {
    }

    /** Forge: data mods keep on the entity, saved with it as ForgeData */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /** saveWithoutId */
    public CompoundTag m_20240_(CompoundTag tag) {
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData);
        return tag;
    }

    /** load */
    public void m_20258_(CompoundTag tag) {
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
    }
}
