package fr.vallavel.villagerquests.events;

import fr.vallavel.villagerquests.VillagerQuests;
import fr.vallavel.villagerquests.gui.VillagerQuestDialog;
import fr.vallavel.villagerquests.network.RequestOpenQuestMenuPacket;
import fr.vallavel.villagerquests.quest.Quest;
import fr.vallavel.villagerquests.quest.QuestManager;
import fr.vallavel.villagerquests.villager.VillagerType;

import java.lang.reflect.Field;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Gestionnaire client pour intercepter les menus de villageois et ajouter le bouton Quête
 */
@Mod.EventBusSubscriber(modid = "villagerquests", value = Dist.CLIENT)
public class ClientGuiHandler {

    // Dernières données du villageois reçues
    private static String lastVillagerProfession = null;
    /**
     * These static fields hold the data from the most recent setLastVillagerData call. Each call
     * overwrites all three values.
     */
    private static String lastVillagerType = null;
    /**
     * Level is 1 until data is first set. Profession and type start as null.
     */
    private static int lastVillagerLevel = 1;
    
    /**
     * Méthode publique pour définir les données du villageois
     */
    public static void setLastVillagerData(String profession, String type, int level) {
        lastVillagerProfession = profession;
        lastVillagerType = type;
        lastVillagerLevel = level;
    }
    
    /**
     * Récupère le dernier type du villageois
     */
    public static String getLastVillagerType() {
        return lastVillagerType;
    }
    
    /**
     * Récupère la dernière profession du villageois
     */
    public static String getLastVillagerProfession() {
        return lastVillagerProfession;
    }
    
    /**
     * Récupère le dernier niveau du villageois
     */
    public static int getLastVillagerLevel() {
        return lastVillagerLevel;
    }

    /**
     * -1 means no villager entity id has been set.
     */
    private static int pendingQuestButtonVillagerId = -1;

    public static void setPendingQuestButtonVillagerId(int villagerEntityId) {
        pendingQuestButtonVillagerId = villagerEntityId;
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init event) {
        // Only merchant screens get the quest button. Every other screen is left untouched.
        if (!(event.getScreen() instanceof MerchantScreen merchantScreen)) return;
        // Essayer de récupérer le villageois via le MerchantMenu
        Villager realVillager = null;

        // Any reflection failure leaves realVillager null. The button is still added either way.
        try {
            MerchantMenu menu = merchantScreen.m_6262_();

            // Test direct du champ 'trader' si accessible
            Field traderField = null;
            try {
                // The field is looked up by name, first "trader" and then "f_". If neither name
                // exists, traderField stays null.
                traderField = menu.getClass().getDeclaredField("trader");
            } catch (NoSuchFieldException e1) {
                // Essai avec un autre nom de champ
                try {
                    traderField = menu.getClass().getDeclaredField("f_");
                } catch (NoSuchFieldException e2) {
                }
            }

            if (traderField != null) {
                // This is needed to read a field through reflection when it is not accessible from
                // this class.
                traderField.setAccessible(true);
                Object traderObj = traderField.get(menu);

                // A trader that is not a Villager is ignored.
                if (traderObj instanceof Villager) {
                    realVillager = (Villager) traderObj;
                }
            }

        } catch (Exception e) {
        }
        // Si on a trouvé le vrai villager, récupérer son UUID
        UUID villagerUUID = (realVillager != null) ? realVillager.m_20148_() : null;
        // --- Placement du bouton Quête à gauche du menu Villager ---
        // Récupérer les coordonnées du menu Villager
        int menuWidth = 276; // Largeur du menu Villager
        // The menu is assumed to be centred with this fixed size. For a 480x270 screen, menuLeft
        // is 240 - 138 = 102 and menuTop is 135 - 83 = 52. That puts the button at x 37 and y 70.
        int menuHeight = 166;
        int screenCenterX = merchantScreen.f_96543_ / 2;
        int screenCenterY = merchantScreen.f_96544_ / 2;
        int menuLeft = screenCenterX - menuWidth / 2;
        int menuTop = screenCenterY - menuHeight / 2;
        // Placer le bouton à 5 pixels à gauche du bord gauche du menu
        int questButtonX = menuLeft - 65; // largeur du bouton (60) + marge (5)
        // The button sits 18 pixels below the top of the menu.
        int questButtonY = menuTop + 18;

        event.addListener(
            Button.m_253074_(Component.m_237115_("villagerquests.button.quest"), btn -> {
                // The packet carries no villager data. What opens in response depends on the
                // server's handling.
                VillagerQuests.NETWORK.sendToServer(new RequestOpenQuestMenuPacket());
            })
            .m_252987_(questButtonX, questButtonY, 60, 20)
            .m_253136_()
        );
    }
    
    /**
     * Récupérer le type de villageois
     */
    private static VillagerType getVillagerType(Villager villager) {
        // A null villager maps to FARMER.
        if (villager == null) return VillagerType.FARMER;
        
        VillagerProfession profession = villager.m_7141_().m_35571_();
        // The profession text is lowercased and matched by substring. The first check that matches
        // wins, and FARMER is returned when nothing matches.
        String profName = profession != null ? profession.toString().toLowerCase() : "";
        
        // Every call sends the detected profession to the local player's chat.
        Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("Profession d\u00e9tect\u00e9e : " + profName));
        
        // Correspondance par nom de profession
        if (profName.contains("farmer")) return VillagerType.FARMER;
        if (profName.contains("librarian")) return VillagerType.LIBRARIAN;
        if (profName.contains("cleric")) return VillagerType.CLERIC;
        if (profName.contains("armorer")) return VillagerType.ARMORER;
        if (profName.contains("butcher")) return VillagerType.BUTCHER;
        if (profName.contains("shepherd")) return VillagerType.SHEPHERD;
        if (profName.contains("fisherman")) return VillagerType.FISHERMAN;
        if (profName.contains("mason")) return VillagerType.MASON;
        if (profName.contains("toolsmith")) return VillagerType.TOOLSMITH;
        if (profName.contains("weaponsmith")) return VillagerType.WEAPONSMITH;
        if (profName.contains("leatherworker")) return VillagerType.LEATHERWORKER;
        if (profName.contains("cartographer")) return VillagerType.CARTOGRAPHER;
        if (profName.contains("nitwit")) return VillagerType.NITWIT;
        // Si aucune correspondance, FARMER par défaut
        return VillagerType.FARMER;
    }
    
    /**
     * Récupérer le type de villageois depuis la profession synchronisée
     */
    public static VillagerType getVillagerTypeFromSyncedProfession() {
        // If no profession has been set yet, the empty string matches nothing and the result is
        // FARMER.
        String profName = lastVillagerProfession != null ? lastVillagerProfession.toLowerCase() : "";
        
        if (profName.contains("farmer")) return VillagerType.FARMER;
        if (profName.contains("librarian")) return VillagerType.LIBRARIAN;
        if (profName.contains("cleric")) return VillagerType.CLERIC;
        if (profName.contains("armorer")) return VillagerType.ARMORER;
        if (profName.contains("butcher")) return VillagerType.BUTCHER;
        if (profName.contains("shepherd")) return VillagerType.SHEPHERD;
        if (profName.contains("fisherman")) return VillagerType.FISHERMAN;
        if (profName.contains("mason")) return VillagerType.MASON;
        if (profName.contains("toolsmith")) return VillagerType.TOOLSMITH;
        if (profName.contains("weaponsmith")) return VillagerType.WEAPONSMITH;
        if (profName.contains("leatherworker")) return VillagerType.LEATHERWORKER;
        if (profName.contains("cartographer")) return VillagerType.CARTOGRAPHER;
        if (profName.contains("nitwit")) return VillagerType.NITWIT;
        // Par défaut, utiliser FARMER
        return VillagerType.FARMER;
    }
    
    /**
     * Ouvrir le menu de quête à la réception du paquet
     */
    public static void openQuestMenuFromPacket(UUID villagerUUID, VillagerType villagerType, int villagerEntityId) {
        Minecraft mc = Minecraft.m_91087_();
        // Does nothing when there is no local player, such as before joining a world.
        if (mc.f_91074_ == null) return;
        
        // villagerUUID must be non-null, because toString is called on it.
        String villagerId = villagerUUID.toString();
        // Quest data is keyed on the client by the local player's UUID and the villager UUID as a
        // string.
        Quest quest = QuestManager.getOrCreateQuestData(mc.f_91074_.m_20148_(), villagerId, villagerType).quest;
        
        // The dialog is opened with null as its first argument and replaces the current screen.
        mc.m_91152_(new VillagerQuestDialog(null, villagerUUID, villagerEntityId, quest, villagerType));
    }
}
