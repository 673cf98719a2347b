package fr.vallavel.villagerquests.villager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Les métiers des villageois, avec les objets que chacun demande et l'expérience que rapportent ses quêtes.
 */
public enum VillagerType {
    FARMER(15, "wheat", "carrot", "potato"),
    LIBRARIAN(25, "paper", "book"),
    CLERIC(25, "rotten_flesh", "gold_ingot"),
    ARMORER(30, "coal", "iron_ingot"),
    BUTCHER(20, "porkchop", "chicken"),
    SHEPHERD(15, "white_wool", "string"),
    FISHERMAN(20, "cod", "string"),
    MASON(20, "clay_ball"),
    TOOLSMITH(30, "coal", "iron_ingot"),
    WEAPONSMITH(30, "coal", "iron_ingot"),
    LEATHERWORKER(20, "leather"),
    CARTOGRAPHER(25, "paper"),
    NITWIT(5); // ne commerce pas, ne demande rien

    private final int experienceReward;
    private final String[] requestedItems;

    VillagerType(int experienceReward, String... requestedItems) {
        this.experienceReward = experienceReward;
        this.requestedItems = requestedItems;
    }

    public String getId() {return name().toLowerCase(Locale.ROOT);}
    public int getExperienceReward() {return experienceReward;}

    /**
     * Un exemplaire de chaque objet demandé, pris dans le registre des objets.
     */
    public List<ItemStack> getRequestedItems() {
        List<ItemStack> items = new ArrayList<>();
        for (String id : requestedItems) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item != null) items.add(new ItemStack(item));
        }
        return items;
    }
}
