// Stand-in for Minecraft's VillagerData: a villager's biome type (here its id), profession and level.
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final String type;
    private final VillagerProfession profession;
    private final int level;

    public VillagerData(String type, VillagerProfession profession, int level) {
        this.type = type;
        this.profession = profession;
        this.level = level;
    }

    /** getType */
    public String m_35560_() {
        return type;
    }

    /** getProfession */
    public VillagerProfession m_35571_() {
        return profession;
    }

    /** getLevel */
    public int m_35576_() {
        return level;
    }
}
