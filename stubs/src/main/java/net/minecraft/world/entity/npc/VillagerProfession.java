// Stand-in for Minecraft's VillagerProfession: a profession by name (its text is the name, e.g. "farmer").
package net.minecraft.world.entity.npc;

public record VillagerProfession(String name) {
    @Override
    public String toString() {
        return name;
    }
}
