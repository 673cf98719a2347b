/*
 * Keeps quest state per player in static concurrent maps: a list read from saved data, and one
 * entry per villager that moves between AVAILABLE, ACCEPTED, REFUSED and COMPLETED. Quests are
 * built at random from a VillagerType: one gather objective, a 50% chance of one extra objective,
 * 1 to 3 random registry items as rewards, and the type's experience. Forge events drive progress.
 * Each player tick recounts item objectives from the inventory and saves every 200 ticks, while
 * deaths and block breaks add one to matching objectives. Login loads and logout saves through the
 * player's persistent data.
 */
package fr.vallavel.villagerquests.quest;

import com.mojang.logging.LogUtils;

import fr.vallavel.villagerquests.utils.QuestUtils;
import fr.vallavel.villagerquests.villager.VillagerType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Gère les quêtes des joueurs
 */
@Mod.EventBusSubscriber(modid = "villagerquests")
public class QuestManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // Map pour stocker les quêtes des joueurs
    private static final Map<UUID, List<Quest>> playerQuests = new ConcurrentHashMap<>();
    
    // Map pour stocker les quêtes des villageois
    private static final Map<String, List<Quest>> villagerQuests = new ConcurrentHashMap<>();

    /**
     * Villager quest entries for each player UUID, keyed by villager id. Inner maps are created by
     * getOrCreateQuestData or replaced whole by loadPlayerQuests. getPlayerQuests,
     * advanceObjectives and updateInventoryObjectives read the ACCEPTED entries from here.
     */
    private static final Map<UUID, Map<String, PlayerVillagerQuestData>> playerVillagerQuests = new ConcurrentHashMap<>();

    /**
     * State changes: acceptQuest moves AVAILABLE or REFUSED to ACCEPTED, and refuseQuest moves
     * AVAILABLE to REFUSED. abandonQuest moves ACCEPTED to REFUSED. completeQuest sets COMPLETED
     * from any state. getOrCreateQuestData puts COMPLETED back to AVAILABLE with a fresh quest
     * after 10 minutes.
     */
    public static class PlayerVillagerQuestData {
        /**
         * This is null after loading a saved entry that had no Quest tag. getPlayerQuests,
         * getActiveQuestsWithVillagerIds and completeQuest skip such entries, and savePlayerQuests
         * then writes no Quest tag for them.
         */
        public Quest quest;
        public State state;
        public long completionTimestamp; // pour les quêtes complétées
        public enum State { AVAILABLE, ACCEPTED, COMPLETED, REFUSED }
        /**
         * completionTimestamp starts at 0; only completeQuest and loadPlayerQuests set a non-zero
         * value.
         */
        public PlayerVillagerQuestData(Quest quest, State state) {
            this.quest = quest;
            this.state = state;
            this.completionTimestamp = 0;
        }
    }
    
    /**
     * Initialise le gestionnaire de quêtes
     */
    public static void init() {
        // This only logs; the static maps are ready without calling it.
        LOGGER.info("Initialisation du système de quêtes...");
    }
    
    /**
     * Génère une quête aléatoire pour un villageois
     */
    public static Quest generateRandomQuest(String villagerId, VillagerType villagerType) {
        // Génère un ID unique pour la quête
        String questId = villagerType.getId() + "_quest_" + System.currentTimeMillis();
        
        // Génère un titre et une description basés sur le type de villageois (maintenant Components)
        Component title = QuestUtils.getQuestTitleComponent(villagerType);
        // Both texts are turned into plain strings with getString below, so the quest stores fixed
        // text rather than Components.
        Component description = QuestUtils.getQuestDescComponent(villagerType);
        
        // Crée la quête avec les strings traduites
        Quest quest = new Quest(questId, title.getString(), description.getString(), QuestType.GATHER, villagerId);
        
        // Ajoute des objectifs basés sur le type de villageois (AVEC 50% de chance d'un second objectif)
        List<QuestObjective> objectives = new ArrayList<>();
        // An empty list skips the gather objective. If the extra roll below also fails, the quest
        // ends up with no objectives at all.
        List<ItemStack> requestedItems = villagerType.getRequestedItems();
        
        // Toujours ajouter l'objectif principal (récolte d'items)
        if (!requestedItems.isEmpty()) {
            // With one objective wanted, the loop runs once: the first pick lands in an empty
            // list, so the duplicate check cannot reject it. A larger count would redraw until
            // that many distinct items, compared with ItemStack.m_150942_, were picked. That needs
            // at least as many distinct entries in requestedItems, or the loop never ends.
            int numObjectives = 1;
            List<ItemStack> selectedItems = new ArrayList<>();
            Random rand = new Random();
            while (selectedItems.size() < numObjectives) {
                ItemStack item = requestedItems.get(rand.nextInt(requestedItems.size()));
                boolean already = false;
                for (ItemStack it : selectedItems) {
                    if (ItemStack.m_150942_(it, item)) {
                        already = true;
                        break;
                    }
                }
                if (!already) selectedItems.add(item);
            }
            for (ItemStack item : selectedItems) {
                // The id is the lowercased toString of item.m_41720_() with any "minecraft:" text
                // removed; a value of "minecraft:wheat" would give "gather_wheat".
                String objectiveId = "gather_" + item.m_41720_().toString().toLowerCase().replace("minecraft:", "");
                int requiredAmount = QuestUtils.getRequiredAmountForItem(item);
                // The name comes from the stack's own m_41786_ text, while
                // generateObjectivesForVillagerType uses QuestUtils.getItemDisplayName instead.
                String itemName = item.m_41786_().getString();
                QuestObjective objective = new QuestObjective(objectiveId, "quest.objective.gather", ObjectiveType.GATHER_ITEM, requiredAmount, requiredAmount, itemName);
                // updateInventoryObjectives later matches this target stack against the player's
                // inventory to set the objective's progress.
                objective.setTargetItem(item);
                objectives.add(objective);
            }
        }
        
        // 50% de chance d'ajouter un second objectif inhabituel
        Random rand = new Random();
        // nextInt(100) gives 0 to 99, and only 0 to 49 pass: 50 of the 100 outcomes.
        int extraObjectiveChance = rand.nextInt(100);
        if (extraObjectiveChance < 50) {
            // Each case adds exactly one objective. WEAPONSMITH, TOOLSMITH, ARMORER and every type
            // without its own case get the same random kill objective.
            switch (villagerType) {
                case MASON: {
                    // This is a name, not a registry id. advanceObjectives reads BREAK_BLOCK
                    // targets through getTargetBlock and compares this text, ignoring case, with
                    // two forms of the broken block's id.
                    String blockName = "Stone";
                    int requiredAmount = 8;
                    QuestObjective objective = new QuestObjective(
                        "break_stone",
                        "quest.objective.break",
                        ObjectiveType.BREAK_BLOCK,
                        requiredAmount,
                        requiredAmount,
                        blockName
                    );
                    objective.setTargetBlock(blockName);
                    objectives.add(objective);
                    break;
                }
                case FARMER: {
                    QuestObjective farmObjective = new QuestObjective(
                        "farm_wheat",
                        "quest.objective.farm",
                        ObjectiveType.FARM_CROP,
                        5,
                        5,
                        "Blé"
                    );
                    // FARM_CROP progress comes from no event: updateInventoryObjectives sets it
                    // each tick to how many of this item the player holds.
                    farmObjective.setTargetItem(new ItemStack(Items.f_42405_));
                    objectives.add(farmObjective);
                    break;
                }
                case FISHERMAN: {
                    QuestObjective fishObjective = new QuestObjective(
                        "fish_fish",
                        "quest.objective.fish",
                        ObjectiveType.FISH_ITEM,
                        2,
                        2,
                        "Poisson"
                    );
                    // Like the farm objective, this one is counted from the inventory on each tick
                    // rather than from fishing events.
                    fishObjective.setTargetItem(new ItemStack(Items.f_42526_));
                    objectives.add(fishObjective);
                    break;
                }
                case BUTCHER: {
                    // The two arrays are parallel: one index picks both the entity id and its
                    // French name, so their order and length must stay aligned.
                    String[] animals = {"minecraft:cow", "minecraft:pig", "minecraft:chicken"};
                    String[] animalNames = {"Vache", "Cochon", "Poulet"};
                    int animalIndex = rand.nextInt(animals.length);
                    String animalEntity = animals[animalIndex];
                    String animalName = animalNames[animalIndex];
                    // nextInt(3) yields 0 to 2, giving 2 to 4 kills. The objective id uses the
                    // lowercased name, for example "hunt_vache".
                    int huntAmount = 2 + rand.nextInt(3);
                    QuestObjective huntObjective = new QuestObjective(
                        "hunt_" + animalName.toLowerCase(),
                        "quest.objective.hunt",
                        ObjectiveType.HUNT_ANIMAL,
                        huntAmount,
                        huntAmount,
                        animalName
                    );
                    // onEntityKilled passes both KILL_ENTITY and HUNT_ANIMAL, so this full id
                    // advances the objective when an entity with a matching registry id dies.
                    huntObjective.setTargetEntity(animalEntity);
                    objectives.add(huntObjective);
                    break;
                }
                case WEAPONSMITH:
                case TOOLSMITH:
                case ARMORER: {
                    // Each row holds an entity id, used as the kill target, and a translation key,
                    // passed to the objective. The id with "minecraft:" removed forms the
                    // objective id, for example "kill_zombie".
                    String[][] mobs = {{"minecraft:zombie", "entity.minecraft.zombie"}, {"minecraft:skeleton", "entity.minecraft.skeleton"}, {"minecraft:creeper", "entity.minecraft.creeper"}, {"minecraft:spider", "entity.minecraft.spider"}};
                    int mobIndex = rand.nextInt(mobs.length);
                    String entityName = mobs[mobIndex][0];
                    String translationKey = mobs[mobIndex][1];
                    int killRequiredAmount = 3;
                    QuestObjective killObjective = new QuestObjective(
                        "kill_" + entityName.replace("minecraft:", ""),
                        "quest.objective.kill",
                        ObjectiveType.KILL_ENTITY,
                        killRequiredAmount,
                        translationKey
                    );
                    killObjective.setTargetEntity(entityName);
                    objectives.add(killObjective);
                    break;
                }
                default: {
                    // This uses the same table, count and objective as the smith case, so any
                    // other villager type also gets one of these four kills.
                    String[][] mobs = {{"minecraft:zombie", "entity.minecraft.zombie"}, {"minecraft:skeleton", "entity.minecraft.skeleton"}, {"minecraft:creeper", "entity.minecraft.creeper"}, {"minecraft:spider", "entity.minecraft.spider"}};
                    int mobIndex = rand.nextInt(mobs.length);
                    String entityName = mobs[mobIndex][0];
                    String translationKey = mobs[mobIndex][1];
                    int killRequiredAmount = 3;
                    QuestObjective killObjective = new QuestObjective(
                        "kill_" + entityName.replace("minecraft:", ""),
                        "quest.objective.kill",
                        ObjectiveType.KILL_ENTITY,
                        killRequiredAmount,
                        translationKey
                    );
                    killObjective.setTargetEntity(entityName);
                    objectives.add(killObjective);
                    break;
                }
            }
        }
        
        // Ajoute les objectifs à la quête
        for (QuestObjective objective : objectives) {
            // Objectives are added in order: the gather objective first, then any extra one.
            quest.addObjective(objective);
        }
        
        // Génère les récompenses dynamiquement depuis le registre
        List<ItemStack> rewards = generateRewardsForVillagerType(villagerType);
        for (ItemStack reward : rewards) {
            quest.addReward(reward);
        }
        
        // Génère l'expérience dynamiquement
        int experienceReward = generateExperienceReward(villagerType);
        quest.setExperienceReward(experienceReward);
        
        return quest;
    }
    
    /**
     * Génère les objectifs pour une quête en fonction du type de villageois
     */
    private static List<QuestObjective> generateObjectivesForVillagerType(VillagerType villagerType) {
        // This builds only the gather objective, in the same way as generateRandomQuest, without
        // the random extra objective.
        List<QuestObjective> objectives = new ArrayList<>();
        
        // Ajoute un objectif de récolte pour les items demandés
        List<ItemStack> requestedItems = villagerType.getRequestedItems();
        if (!requestedItems.isEmpty()) {
            // Ne sélectionner qu'un seul item demandé au hasard
            int numObjectives = 1;
            List<ItemStack> selectedItems = new ArrayList<>();
            Random rand = new Random();
            while (selectedItems.size() < numObjectives) {
                ItemStack item = requestedItems.get(rand.nextInt(requestedItems.size()));
                boolean already = false;
                for (ItemStack it : selectedItems) {
                    if (ItemStack.m_150942_(it, item)) {
                        already = true;
                        break;
                    }
                }
                if (!already) selectedItems.add(item);
            }
            for (ItemStack item : selectedItems) {
                String objectiveId = "gather_" + item.m_41720_().toString().toLowerCase().replace("minecraft:", "");
                int requiredAmount = QuestUtils.getRequiredAmountForItem(item);
                String itemName = QuestUtils.getItemDisplayName(item).getString();
                QuestObjective objective = new QuestObjective(objectiveId, "quest.objective.gather", ObjectiveType.GATHER_ITEM, requiredAmount, requiredAmount, itemName);
                objective.setTargetItem(item);
                objectives.add(objective);
            }
        }
        return objectives;
    }
    
    /**
     * Génère les récompenses pour une quête en fonction du type de villageois
     */
    private static List<ItemStack> generateRewardsForVillagerType(VillagerType villagerType) {
        List<ItemStack> rewards = new ArrayList<>();
        
        // Récompense aléatoire parmi tous les items du registre
        Collection<Item> allItems = ForgeRegistries.ITEMS.getValues();
        // The registry values are copied to a list so that a random index can pick from them.
        // Every registered item can be chosen, and the same item may come up more than once.
        List<Item> itemList = new ArrayList<>(allItems);
        if (!itemList.isEmpty()) {
            Random rand = new Random();
            // 1 + nextInt(3) gives 1 to 3 stacks, each holding 1 + nextInt(5), that is 1 to 5
            // items. For example, rolls of 1 and then 4 give two rewards, the first holding 5
            // items.
            int numRewards = 1 + rand.nextInt(3); // 1 à 3 récompenses
            for (int i = 0; i < numRewards; i++) {
                Item randomItem = itemList.get(rand.nextInt(itemList.size()));
                int amount = 1 + rand.nextInt(5);
                ResourceLocation key = ForgeRegistries.ITEMS.getKey(randomItem);
                // The key only feeds the log line; the stack is added whether or not a key is
                // found.
                if (key != null) {
                    LOGGER.info("Récompense générée : {} x{}", key, amount);
                }
                rewards.add(new ItemStack(randomItem, amount));
            }
        }
        return rewards;
    }
    
    /**
     * Génère l'expérience pour une quête en fonction du type de villageois
     */
    private static int generateExperienceReward(VillagerType villagerType) {
        // Utiliser la logique déjà présente dans VillagerType
        return villagerType.getExperienceReward();
    }
    
    /**
     * Supprime toutes les quêtes d'un joueur, aussi de ses données sauvegardées
     */
    public static void clearPlayerQuests(ServerPlayer player) {
        // Keys are the player's UUID. Once both in-memory maps are emptied and the two tags
        // removed, the next savePlayerQuests finds nothing and writes neither key back, unless a
        // new entry is created in the meantime.
        playerQuests.remove(player.m_20148_());
        playerVillagerQuests.remove(player.m_20148_());
        player.getPersistentData().m_128473_("VillagerQuests");
        player.getPersistentData().m_128473_("VillagerQuestsPersistent");
    }

    /**
     * Récupère les quêtes d'un joueur
     */
    public static List<Quest> getPlayerQuests(UUID playerId) {
        // Each call returns a new list, so callers can change it freely. It holds the same Quest
        // objects as the maps, so progress changed through it, as updateInventoryObjectives and
        // advanceObjectives do, is kept.
        List<Quest> result = new ArrayList<>();
        // Quêtes "classiques" (ex: quêtage générique)
        List<Quest> legacy = playerQuests.getOrDefault(playerId, new ArrayList<>());
        result.addAll(legacy);
        // Quêtes de villageois acceptées
        Map<String, PlayerVillagerQuestData> villagerMap = playerVillagerQuests.get(playerId);
        if (villagerMap != null) {
            for (PlayerVillagerQuestData data : villagerMap.values()) {
                if (data.state == PlayerVillagerQuestData.State.ACCEPTED && data.quest != null) {
                    result.add(data.quest);
                }
            }
        }
        return result;
    }



    /**
     * Pairs each ACCEPTED quest with its villager id, so callers can name the villager in
     * abandonQuest or completeQuest. Unlike getPlayerQuests, it leaves out the playerQuests list.
     */
    public static List<Map.Entry<String, Quest>> getActiveQuestsWithVillagerIds(UUID playerId) {
        List<Map.Entry<String, Quest>> result = new ArrayList<>();
        
        Map<String, PlayerVillagerQuestData> villagerMap = playerVillagerQuests.get(playerId);
        if (villagerMap != null) {
            for (Map.Entry<String, PlayerVillagerQuestData> entry : villagerMap.entrySet()) {
                if (entry.getValue().state == PlayerVillagerQuestData.State.ACCEPTED && entry.getValue().quest != null) {
                    // Map.entry builds an immutable pair and rejects nulls; the null-quest check
                    // just above keeps that from being hit.
                    result.add(Map.entry(entry.getKey(), entry.getValue().quest));
                }
            }
        }
        
        return result;
    }



    /**
     * Only an ACCEPTED quest can be abandoned. It becomes REFUSED and keeps the same quest.
     * acceptQuest can accept it again.
     */
    public static boolean abandonQuest(UUID playerId, String villagerId) {
        Map<String, PlayerVillagerQuestData> villagerMap = playerVillagerQuests.get(playerId);
        if (villagerMap != null) {
            PlayerVillagerQuestData data = villagerMap.get(villagerId);
            if (data != null && data.state == PlayerVillagerQuestData.State.ACCEPTED) {
                data.state = PlayerVillagerQuestData.State.REFUSED;
                LOGGER.info("Quête abandonnée pour le joueur {} et villageois {}", playerId, villagerId);
                // Returns true only when the state changed. A missing player map, an unknown
                // villager id or any other state returns false.
                return true;
            }
        }
        return false;
    }

    /**
     * Termine une quête pour un joueur et distribue les récompenses
     */
    public static void completeQuest(UUID playerId, String villagerId, ServerPlayer player) {
        // This passes a null villagerType. getOrCreateQuestData hands it to generateRandomQuest
        // only for a missing entry or a COMPLETED one past its cooldown, so callers should have an
        // entry in some other state.
        PlayerVillagerQuestData data = getOrCreateQuestData(playerId, villagerId, null);
        if (data != null && data.quest != null) {
            // Distribue des copies des récompenses (addItem vide la pile donnée, la quête garde les siennes)
            for (ItemStack reward : data.quest.getRewards()) {
                ItemStack copy = reward.m_41777_();
                if (!player.m_36356_(copy)) player.m_36176_(copy, false);
            }
            
            // Distribue l'expérience
            if (data.quest.getExperienceReward() > 0) {
                // A zero or negative reward grants no experience.
                player.m_6756_(data.quest.getExperienceReward());
            }
            
            // Marque la quête comme complétée
            data.state = PlayerVillagerQuestData.State.COMPLETED;
            // The timestamp starts the cooldown that offerQuestToPlayer and getOrCreateQuestData
            // measure. For a quest completed at time T, a new quest comes only from T + 600000 ms
            // on.
            data.completionTimestamp = System.currentTimeMillis();
            
            // Envoie un message de félicitations
            player.m_213846_(Component.m_237113_("§aQuête terminée : " + data.quest.getTitle()));
            player.m_213846_(Component.m_237113_("§6Récompenses reçues !"));
            
            LOGGER.info("Quête terminée par {}: {}", player.m_7755_().getString(), data.quest.getTitle());
        }
    }
    
    /**
     * Propose une quête au joueur selon la logique persistante
     */
    public static boolean offerQuestToPlayer(ServerPlayer player, String villagerId, VillagerType villagerType) {
        UUID playerId = player.m_20148_();
        // getOrCreateQuestData runs first. It creates a missing entry as AVAILABLE and resets a
        // COMPLETED entry past its cooldown before the switch reads the state.
        PlayerVillagerQuestData data = getOrCreateQuestData(playerId, villagerId, villagerType);
        long now = System.currentTimeMillis();
        long cooldown = 10 * 60 * 1000L; // 10 min
        // Returns true whenever a quest is shown and false only while a COMPLETED entry is still
        // cooling down. Showing a quest never changes its state; acceptQuest and refuseQuest do
        // that.
        switch (data.state) {
            case AVAILABLE:
                player.m_213846_(Component.m_237113_("§eQuête disponible : " + data.quest.getTitle()));
                player.m_213846_(Component.m_237113_("§7" + data.quest.getDescription()));
                return true;
            case ACCEPTED:
                player.m_213846_(Component.m_237113_("§aQuête en cours : " + data.quest.getTitle()));
                for (QuestObjective obj : data.quest.getObjectives()) {
                    // Each objective line shows a tick or a circle, then the objective's
                    // description and its progress text.
                    String status = obj.isCompleted() ? "§a✓" : "§e○";
                    player.m_213846_(Component.m_237113_(String.format("  %s %s §7(%s)", status, obj.getDescription(), obj.getProgressText())));
                }
                return true;
            case COMPLETED:
                // For a quest completed 4 minutes ago, 240000 < 600000, so the player is told to
                // come back later and false is returned.
                if (now - data.completionTimestamp < cooldown) {
                    player.m_213846_(Component.m_237113_("§7Le villageois n'a besoin de rien pour le moment. Revenez plus tard !"));
                    return false;
                } else {
                    // Générer une nouvelle quête et la proposer
                    Quest newQuest = generateRandomQuest(villagerId, villagerType);
                    data.quest = newQuest;
                    data.state = PlayerVillagerQuestData.State.AVAILABLE;
                    data.completionTimestamp = 0;
                    player.m_213846_(Component.m_237113_("§eNouvelle quête disponible : " + newQuest.getTitle()));
                    player.m_213846_(Component.m_237113_("§7" + newQuest.getDescription()));
                    return true;
                }
            // A refused quest is shown again as available, and acceptQuest accepts it.
            case REFUSED:
                player.m_213846_(Component.m_237113_("§eQuête disponible : " + data.quest.getTitle()));
                player.m_213846_(Component.m_237113_("§7" + data.quest.getDescription()));
                return true;
        }
        return false;
    }
    
    /**
     * Sauvegarde les quêtes d'un joueur
     */
    public static void savePlayerQuests(UUID playerId, CompoundTag playerData) {
        LOGGER.info("Sauvegarde des quêtes pour le joueur: {}", playerId);
        
        // Sauvegarder les quêtes "classiques" (ex: quêtage générique)
        List<Quest> quests = playerQuests.get(playerId);
        // "VillagerQuests" is written only for a non-empty list; otherwise any earlier tag under
        // that key stays in playerData.
        if (quests != null && !quests.isEmpty()) {
            ListTag questsTag = new ListTag();
            for (Quest quest : quests) {
                questsTag.add(quest.save());
            }
            playerData.m_128365_("VillagerQuests", questsTag);
            LOGGER.info("Sauvegardé {} quêtes anciennes", quests.size());
        }
        
        // Sauvegarder les quêtes persistantes (villageois)
        Map<String, PlayerVillagerQuestData> villagerMap = playerVillagerQuests.get(playerId);
        // Each entry becomes a compound with VillagerId, the State name, CompletionTimestamp and,
        // when present, the saved Quest; loadPlayerQuests reads the same keys back. With no
        // entries, any earlier VillagerQuestsPersistent tag is left as it is.
        if (villagerMap != null && !villagerMap.isEmpty()) {
            ListTag villagerQuestsTag = new ListTag();
            for (Map.Entry<String, PlayerVillagerQuestData> entry : villagerMap.entrySet()) {
                CompoundTag tag = new CompoundTag();
                tag.m_128359_("VillagerId", entry.getKey());
                // The state is saved by name(), so renaming a State constant stops valueOf in
                // loadPlayerQuests from reading data saved under the old name.
                tag.m_128359_("State", entry.getValue().state.name());
                tag.m_128356_("CompletionTimestamp", entry.getValue().completionTimestamp);
                if (entry.getValue().quest != null) {
                    tag.m_128365_("Quest", entry.getValue().quest.save());
                }
                villagerQuestsTag.add(tag);
            }
            playerData.m_128365_("VillagerQuestsPersistent", villagerQuestsTag);
            LOGGER.info("Sauvegardé {} quêtes persistantes", villagerMap.size());
        } else {
            LOGGER.info("Aucune quête persistante à sauvegarder");
        }
    }
    
    /**
     * Charge les quêtes d'un joueur
     */
    public static void loadPlayerQuests(UUID playerId, CompoundTag playerData) {
        LOGGER.info("Chargement des quêtes pour le joueur: {}", playerId);
        
        // Charger les quêtes "classiques" (ex: quêtage générique)
        if (playerData.m_128441_("VillagerQuests")) {
            ListTag questsTag = playerData.m_128437_("VillagerQuests", 10);
            List<Quest> quests = new ArrayList<>();
            for (int i = 0; i < questsTag.size(); i++) {
                CompoundTag questTag = questsTag.m_128728_(i);
                quests.add(Quest.load(questTag));
            }
            // put replaces any list already held for this player rather than merging with it.
            playerQuests.put(playerId, quests);
            LOGGER.info("Chargé {} quêtes anciennes", quests.size());
        }
        
        // Charger les quêtes persistantes (villageois)
        if (playerData.m_128441_("VillagerQuestsPersistent")) {
            ListTag villagerQuestsTag = playerData.m_128437_("VillagerQuestsPersistent", 10);
            // The map is filled completely and then put in, replacing any entries made earlier in
            // the session for this player.
            Map<String, PlayerVillagerQuestData> villagerMap = new ConcurrentHashMap<>();
            for (int i = 0; i < villagerQuestsTag.size(); i++) {
                CompoundTag tag = villagerQuestsTag.m_128728_(i);
                String villagerId = tag.m_128461_("VillagerId");
                // The stored text must be the name() of a State constant; otherwise valueOf throws
                // IllegalArgumentException, which ends the load.
                PlayerVillagerQuestData.State state = PlayerVillagerQuestData.State.valueOf(tag.m_128461_("State"));
                long completionTimestamp = tag.m_128454_("CompletionTimestamp");
                Quest quest = null;
                // Without a Quest tag the entry keeps a null quest, which the readers of the map
                // skip.
                if (tag.m_128441_("Quest")) {
                    quest = Quest.load(tag.m_128469_("Quest"));
                }
                PlayerVillagerQuestData data = new PlayerVillagerQuestData(quest, state);
                data.completionTimestamp = completionTimestamp;
                villagerMap.put(villagerId, data);
            }
            playerVillagerQuests.put(playerId, villagerMap);
            LOGGER.info("Chargé {} quêtes persistantes", villagerMap.size());
        } else {
            LOGGER.info("Aucune quête persistante trouvée dans les données");
        }
    }
    
    /**
     * Charge les quêtes quand un joueur se connecte
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server players are handled. The same persistent-data tag is written again on logout
        // and every 200 ticks.
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag playerData = player.getPersistentData();
            loadPlayerQuests(player.m_20148_(), playerData);
            LOGGER.info("Quêtes chargées pour le joueur: {}", player.m_7755_().getString());
        }
    }
    
    /**
     * Sauvegarde les quêtes quand un joueur se déconnecte
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag playerData = player.getPersistentData();
            // The in-memory entries stay in the maps after logout; only the tag is written.
            savePlayerQuests(player.m_20148_(), playerData);
            LOGGER.info("Quêtes sauvegardées pour le joueur: {}", player.m_7755_().getString());
        }
    }
    
    /**
     * Sauvegarde périodique des quêtes des joueurs en ligne
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick for each player. Inventory
        // objectives are recounted before the save, so a save stores the fresh counts.
        if (event.player instanceof ServerPlayer player && event.phase == TickEvent.Phase.END) {
            // Sauvegarde toutes les 10 secondes (200 ticks)
            updateInventoryObjectives(player);
            if (player.f_19797_ % 200 == 0) {
                CompoundTag playerData = player.getPersistentData();
                savePlayerQuests(player.m_20148_(), playerData);
            }
        }
    }

    /**
     * Les objectifs d'objets (collecte, récolte, pêche) suivent ce que le joueur a dans son inventaire
     */
    public static void updateInventoryObjectives(ServerPlayer player) {
        // getPlayerQuests returns the stored Quest objects, so amounts set here change the live
        // progress.
        for (Quest quest : getPlayerQuests(player.m_20148_())) {
            for (QuestObjective objective : quest.getObjectives()) {
                ObjectiveType type = objective.getType();
                // Only item objectives that have a target are recounted; kill, hunt and break
                // progress is left to the event handlers.
                if (objective.getTargetItem() != null && (type == ObjectiveType.GATHER_ITEM || type == ObjectiveType.FARM_CROP || type == ObjectiveType.FISH_ITEM)) {
                    int count = 0;
                    for (ItemStack stack : player.m_150109_().f_35974_) {
                        // Every matching stack is summed, using the same ItemStack.m_150942_ test
                        // as quest generation. Stacks of 3 and 5 give 8, and dropping items lowers
                        // the amount.
                        if (ItemStack.m_150942_(stack, objective.getTargetItem())) count += stack.m_41613_();
                    }
                    // The amount is set, not added, so it follows the current inventory rather
                    // than piling up across ticks.
                    objective.setCurrentAmount(count);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityKilled(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            // A death counts only when the source's m_7639_ is a server player. Both kill and hunt
            // types are passed, so either kind of objective advances from the same death.
            advanceObjectives(player, EntityType.m_20613_(event.getEntity().m_6095_()), ObjectiveType.KILL_ENTITY, ObjectiveType.HUNT_ANIMAL);
        }
    }

    @SubscribeEvent
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            // BREAK_BLOCK is passed as both types, so only break objectives can match.
            advanceObjectives(player, ForgeRegistries.BLOCKS.getKey(event.getState().m_60734_()), ObjectiveType.BREAK_BLOCK, ObjectiveType.BREAK_BLOCK);
        }
    }

    /**
     * Un de plus aux objectifs de ces types dont la cible (un id comme "minecraft:zombie", ou un nom comme "Stone")
     * désigne cet id
     */
    private static void advanceObjectives(ServerPlayer player, ResourceLocation id, ObjectiveType type, ObjectiveType otherType) {
        for (Quest quest : getPlayerQuests(player.m_20148_())) {
            for (QuestObjective objective : quest.getObjectives()) {
                // Break objectives compare their block target; every other type compares its
                // entity target.
                String target = objective.getType() == ObjectiveType.BREAK_BLOCK ? objective.getTargetBlock() : objective.getTargetEntity();
                // A target matches when it equals, ignoring case, either id.toString() or
                // id.m_135815_(); "minecraft:zombie" matches the first form. Each match adds 1,
                // and nothing here checks the count against the required amount.
                if ((objective.getType() == type || objective.getType() == otherType) && target != null
                        && (target.equalsIgnoreCase(id.toString()) || target.equalsIgnoreCase(id.m_135815_()))) {
                    objective.incrementProgress(1);
                }
            }
        }
    }

    // Méthode utilitaire pour obtenir ou créer les données persistantes
    public static PlayerVillagerQuestData getOrCreateQuestData(UUID playerId, String villagerId, VillagerType villagerType) {
        // computeIfAbsent gives each player a map on first use, and a missing entry is created
        // below, so this method always returns non-null data.
        Map<String, PlayerVillagerQuestData> villagerMap = playerVillagerQuests.computeIfAbsent(playerId, k -> new ConcurrentHashMap<>());
        PlayerVillagerQuestData data = villagerMap.get(villagerId);
        if (data == null) {
            // A missing entry gets a fresh AVAILABLE quest. villagerType must be non-null on this
            // path and on the reset below.
            Quest quest = generateRandomQuest(villagerId, villagerType);
            data = new PlayerVillagerQuestData(quest, PlayerVillagerQuestData.State.AVAILABLE);
            villagerMap.put(villagerId, data);
        } else if (data.state == PlayerVillagerQuestData.State.COMPLETED) {
            // Vérifier si le cooldown est passé
            long now = System.currentTimeMillis();
            long cooldown = 10 * 60 * 1000L; // 10 min
            // For a quest completed at T, a call at T + 10 minutes or later gives 600000 >= 600000
            // and replaces the quest. An earlier call returns the COMPLETED entry unchanged.
            if (now - data.completionTimestamp >= cooldown) {
                // Générer une nouvelle quête
                data.quest = generateRandomQuest(villagerId, villagerType);
                data.state = PlayerVillagerQuestData.State.AVAILABLE;
                data.completionTimestamp = 0;
            }
        }
        return data;
    }

    // Fonction pour accepter une quête
    public static void acceptQuest(UUID playerId, String villagerId) {
        // Nothing happens unless an entry exists, and only getOrCreateQuestData and
        // loadPlayerQuests create entries. A REFUSED entry is accepted again with the same quest
        // object.
        Map<String, PlayerVillagerQuestData> villagerMap = playerVillagerQuests.get(playerId);
        if (villagerMap != null) {
            PlayerVillagerQuestData data = villagerMap.get(villagerId);
            if (data != null && (data.state == PlayerVillagerQuestData.State.AVAILABLE || data.state == PlayerVillagerQuestData.State.REFUSED)) {
                data.state = PlayerVillagerQuestData.State.ACCEPTED;
                LOGGER.info("Quête acceptée pour le joueur {} et villageois {}", playerId, villagerId);
            }
        }
    }

    // Fonction pour refuser une quête
    public static void refuseQuest(UUID playerId, String villagerId) {
        // Any other state, or a missing entry, changes nothing, and the caller gets no signal
        // because the method returns void.
        Map<String, PlayerVillagerQuestData> villagerMap = playerVillagerQuests.get(playerId);
        if (villagerMap != null) {
            PlayerVillagerQuestData data = villagerMap.get(villagerId);
            if (data != null && data.state == PlayerVillagerQuestData.State.AVAILABLE) {
                data.state = PlayerVillagerQuestData.State.REFUSED;
                LOGGER.info("Quête refusée pour le joueur {} et villageois {}", playerId, villagerId);
            }
        }
    }
}
