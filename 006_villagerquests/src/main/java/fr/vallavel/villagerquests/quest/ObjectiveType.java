/*
 * Lists the kinds of quest objective. Each constant carries a fixed identifier string and a French
 * display name, both set through the constructor. toString returns the display name, so joining a
 * constant into text or formatting it shows that name rather than the constant's name.
 */
package fr.vallavel.villagerquests.quest;

public enum ObjectiveType {
    GATHER_ITEM("GatherItem", "Collecter des objets"),
    KILL_ENTITY("KillEntity", "Tuer des créatures"),
    CRAFT_ITEM("CraftItem", "Fabriquer des objets"),
    PLACE_BLOCK("PlaceBlock", "Placer des blocs"),
    BREAK_BLOCK("BreakBlock", "Casser des blocs"),
    VISIT_LOCATION("VisitLocation", "Visiter un endroit"),
    INTERACT_WITH_ENTITY("InteractWithEntity", "Interagir avec une créature"),
    FISH_ITEM("FishItem", "Pêcher des objets"),
    FARM_CROP("FarmCrop", "Cultiver des plantes"),
    DELIVER_ITEM("DeliverItem", "Livrer des objets"),
    HUNT_ANIMAL("HuntAnimal", "Chasser des animaux"),
    FIND_SPECIAL_ITEM("FindSpecialItem", "Trouver un objet spécial");

    /**
     * This identifier is separate from name(). getId returns it, and nothing in this enum maps it
     * back to a constant.
     */
    private final String id;
    private final String displayName;

    ObjectiveType(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
