/*
 * Registers a /quest command tree when Forge fires its command-registration event, and sends each
 * subcommand to a static handler that reads or changes player quest state through QuestManager.
 * The list, info, abandon and complete subcommands need the source to be a ServerPlayer. They pick
 * a quest by its 1-based position in a list fetched from QuestManager. The admin subcommands need
 * permission level 2 and act on a target player instead. List, info and complete refresh
 * inventory-based objectives before reading, so the progress they show or check matches what the
 * player holds right now. Each handler returns 0 on failure and a positive count on success, and
 * Brigadier reports that number as the command result.
 */
package fr.vallavel.villagerquests.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import fr.vallavel.villagerquests.quest.Quest;
import fr.vallavel.villagerquests.quest.QuestManager;
import fr.vallavel.villagerquests.quest.QuestObjective;
import fr.vallavel.villagerquests.villager.VillagerType;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Commandes pour gérer les quêtes des villageois
 */
@Mod.EventBusSubscriber(modid = "villagerquests")
public class QuestCommand {
    
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        
        // The requires on the admin literal guards that node and everything under it, so only
        // level-2 sources reach give and clear, while level 0 on the root lets anyone run the
        // other subcommands. IntegerArgumentType.integer(1) rejects ids below 1 while parsing; the
        // upper bound depends on how many quests the player has, so each handler checks it.
        dispatcher.register(
            Commands.m_82127_("quest")
                .requires(source -> source.m_6761_(0)) // Tous les joueurs peuvent utiliser
                .then(Commands.m_82127_("list")
                    .executes(context -> listQuests(context.getSource())))
                .then(Commands.m_82127_("info")
                    .then(Commands.m_82129_("questId", IntegerArgumentType.integer(1))
                        .executes(context -> showQuestInfo(context.getSource(), 
                            IntegerArgumentType.getInteger(context, "questId")))))
                .then(Commands.m_82127_("abandon")
                    .then(Commands.m_82129_("questId", IntegerArgumentType.integer(1))
                        .executes(context -> abandonQuest(context.getSource(), 
                            IntegerArgumentType.getInteger(context, "questId")))))
                .then(Commands.m_82127_("complete")
                    .then(Commands.m_82129_("questId", IntegerArgumentType.integer(1))
                        .executes(context -> completeQuest(context.getSource(), 
                            IntegerArgumentType.getInteger(context, "questId")))))
                .then(Commands.m_82127_("admin") // Commandes d'administration
                    .requires(source -> source.m_6761_(2)) // Ops seulement
                    .then(Commands.m_82127_("give")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                            .executes(context -> giveQuestToPlayer(context.getSource(),
                                EntityArgument.m_91474_(context, "player")))))
                    .then(Commands.m_82127_("clear")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                            .executes(context -> clearPlayerQuests(context.getSource(),
                                EntityArgument.m_91474_(context, "player")))))
                )
        );
    }
    
    /**
     * Liste les quêtes actives du joueur
     */
    private static int listQuests(CommandSourceStack source) {
        // Only a player has quests, so a console or command-block source gets an error message and
        // a result of 0.
        if (source.m_81373_() instanceof ServerPlayer player) {
            UUID playerId = player.m_20148_();
            // The refresh must happen before reading, otherwise completion marks and percentages
            // could lag behind the items the player currently carries.
            QuestManager.updateInventoryObjectives(player);
            // Each entry's key is the villager id and its value is the quest; the order of this
            // list fixes the numbers printed here, which info and abandon accept as questId.
            List<Map.Entry<String, Quest>> activeQuests = QuestManager.getActiveQuestsWithVillagerIds(playerId);
            
            if (activeQuests.isEmpty()) {
                source.m_288197_(() -> Component.m_237115_("villagerquests.command.list.empty"), false);
                return 0;
            }
            
            source.m_288197_(() -> Component.m_237115_("villagerquests.command.list.title"), false);
            
            for (int i = 0; i < activeQuests.size(); i++) {
                // The loop counter is copied into a final local because the lambda passed to
                // m_288197_ can only capture effectively final variables.
                final int index = i;
                Map.Entry<String, Quest> entry = activeQuests.get(i);
                Quest quest = entry.getValue();
                // The translated status text is turned into a plain string with getString so it
                // can be placed inside the formatted literal below, after a section-sign colour
                // code and a symbol.
                String status = quest.isCompleted() ? 
                    "\u00a7a\u2713 " + Component.m_237115_("villagerquests.quest.status.completed").getString() :
                    "\u00a7e\u25cb " + Component.m_237115_("villagerquests.quest.status.in_progress").getString();
                
                // The progress value is scaled to a percentage; for example 0.375 becomes 37.5 and
                // prints as [37.5%] through the %.1f format.
                float progress = quest.getProgress() * 100f;
                String questTitle = quest.getTitle();
                
                // The shown number is index + 1, so the first quest appears as 1, matching the
                // 1-based questId the other subcommands take.
                source.m_288197_(() -> Component.m_237113_(String.format("\u00a77%d. \u00a7f%s \u00a77(%s) \u00a78[%.1f%%]", 
                    index + 1, questTitle, status, progress)), false);
            }
            
            // The success value equals the number of quests listed.
            return activeQuests.size();
        } else {
            source.m_81352_(Component.m_237113_("Cette commande ne peut \u00eatre utilis\u00e9e que par un joueur."));
            return 0;
        }
    }
    
    /**
     * Affiche les informations détaillées d'une quête
     */
    private static int showQuestInfo(CommandSourceStack source, int questId) {
        if (source.m_81373_() instanceof ServerPlayer player) {
            UUID playerId = player.m_20148_();
            QuestManager.updateInventoryObjectives(player);
            List<Map.Entry<String, Quest>> activeQuests = QuestManager.getActiveQuestsWithVillagerIds(playerId);
            
            // With two active quests, only 1 and 2 pass; 3 is rejected here because the argument
            // type only enforces the lower bound.
            if (questId < 1 || questId > activeQuests.size()) {
                source.m_81352_(Component.m_237113_("\u00a7cID de qu\u00eate invalide."));
                return 0;
            }
            
            // The 1-based questId is turned into a 0-based list index, so questId 1 reads element
            // 0.
            Map.Entry<String, Quest> entry = activeQuests.get(questId - 1);
            Quest quest = entry.getValue();
            source.m_288197_(() -> Component.m_237113_("\u00a7a=== " + quest.getTitle() + " ==="), false);
            source.m_288197_(() -> Component.m_237113_("\u00a77" + quest.getDescription()), false);
            source.m_288197_(() -> Component.m_237110_("villagerquests.command.info.type", 
                quest.getType().getDisplayName()), false);
            
            // Objectifs
            if (!quest.getObjectives().isEmpty()) {
                source.m_288197_(() -> Component.m_237115_("villagerquests.command.info.objectives"), false);
                for (int i = 0; i < quest.getObjectives().size(); i++) {
                    QuestObjective objective = quest.getObjectives().get(i);
                    // Each objective gets a green check when done or a yellow circle otherwise,
                    // followed by its own progress text.
                    String status = objective.isCompleted() ? "\u00a7a\u2713" : "\u00a7e\u25cb";
                    source.m_288197_(() -> Component.m_237113_(String.format("  %s %s \u00a77(%s)",
                        status, objective.getDescription(), objective.getProgressText())), false);
                }
            }
            
            // Récompenses
            if (!quest.getRewards().isEmpty()) {
                source.m_288197_(() -> Component.m_237115_("villagerquests.command.info.rewards"), false);
                for (ItemStack reward : quest.getRewards()) {
                    // Each reward prints as its stack count, then "x", then the stack's display
                    // name, for example 3x followed by the item name.
                    source.m_288197_(() -> Component.m_237113_("  \u00a77- " + reward.m_41613_() + "x " + reward.m_41611_().getString()), false);
                }
            }
            
            // Expérience
            if (quest.getExperienceReward() > 0) {
                // The experience line is skipped when the reward is zero or negative.
                source.m_288197_(() -> Component.m_237110_("villagerquests.command.info.experience", quest.getExperienceReward()), false);
            }
            
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("Cette commande ne peut \u00eatre utilis\u00e9e que par un joueur."));
            return 0;
        }
    }
    
    /**
     * Abandonne une quête
     */
    private static int abandonQuest(CommandSourceStack source, int questId) {
        if (source.m_81373_() instanceof ServerPlayer player) {
            UUID playerId = player.m_20148_();
            // Récupérer la liste des quêtes actives AVEC les villagerIds
            List<Map.Entry<String, Quest>> activeQuests = QuestManager.getActiveQuestsWithVillagerIds(playerId);
            
            if (questId < 1 || questId > activeQuests.size()) {
                source.m_81352_(Component.m_237113_("\u00a7cID de qu\u00eate invalide."));
                return 0;
            }
            
            // Récupérer la quête et son villagerId
            Map.Entry<String, Quest> entry = activeQuests.get(questId - 1);
            // The villager id is the key QuestManager.abandonQuest uses to find the quest; the
            // Quest object is kept so its title can still be shown after the call.
            String villagerId = entry.getKey();
            Quest quest = entry.getValue();
            
            // No inventory refresh happens here, because abandoning does not depend on progress.
            if (QuestManager.abandonQuest(playerId, villagerId)) {
                source.m_288197_(() -> Component.m_237113_("\u00a7cQu\u00eate abandonn\u00e9e : " + quest.getTitle()), false);
                return 1;
            } else {
                source.m_81352_(Component.m_237113_("\u00a7cImpossible d'abandonner cette qu\u00eate."));
                return 0;
            }
        } else {
            source.m_81352_(Component.m_237113_("Cette commande ne peut \u00eatre utilis\u00e9e que par un joueur."));
            return 0;
        }
    }
    
    /**
     * Réclame les récompenses d'une quête terminée
     */
    private static int completeQuest(CommandSourceStack source, int questId) {
        if (source.m_81373_() instanceof ServerPlayer player) {
            UUID playerId = player.m_20148_();
            QuestManager.updateInventoryObjectives(player);
            // This handler resolves questId against getPlayerQuests rather than the villager-keyed
            // active list, and takes the villager id from the quest itself.
            List<Quest> quests = QuestManager.getPlayerQuests(playerId);
            
            if (questId < 1 || questId > quests.size()) {
                source.m_81352_(Component.m_237113_("\u00a7cID de qu\u00eate invalide."));
                return 0;
            }
            
            Quest quest = quests.get(questId - 1);
            
            // An unfinished quest is refused here, before QuestManager.completeQuest is reached.
            if (!quest.isCompleted()) {
                source.m_81352_(Component.m_237113_("\u00a7cCette qu\u00eate n'est pas encore termin\u00e9e."));
                return 0;
            }
            
            // The player object is passed along with its UUID; this handler sends no success
            // message, so any feedback on success comes from QuestManager.completeQuest.
            QuestManager.completeQuest(player.m_20148_(), quest.getVillagerId(), player);
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("Cette commande ne peut \u00eatre utilis\u00e9e que par un joueur."));
            return 0;
        }
    }
    
    /**
     * Commande admin : Donne une quête à un joueur
     */
    private static int giveQuestToPlayer(CommandSourceStack source, ServerPlayer targetPlayer) {
        // Quests given by an admin are keyed by this fixed id instead of a villager UUID.
        String villagerId = "admin_command";
        
        // Sans villageois physique, le type par défaut est FARMER (comme ClientGuiHandler.getVillagerType)
        if (QuestManager.offerQuestToPlayer(targetPlayer, villagerId, VillagerType.FARMER)) {
            // Accepting right after a successful offer makes the quest active without the target
            // visiting any villager; if the offer fails, nothing is accepted and the source gets
            // an error.
            QuestManager.acceptQuest(targetPlayer.m_20148_(), villagerId);
            source.m_288197_(() -> Component.m_237113_("\u00a7aQu\u00eate donn\u00e9e \u00e0 " + targetPlayer.m_7755_().getString()), false);
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("\u00a7cImpossible de donner une qu\u00eate \u00e0 " + targetPlayer.m_7755_().getString()));
            return 0;
        }
    }
    
    /**
     * Commande admin : Supprime toutes les quêtes d'un joueur
     */
    private static int clearPlayerQuests(CommandSourceStack source, ServerPlayer targetPlayer) {
        UUID playerId = targetPlayer.m_20148_();
        // The quest list is read before the clear, so the message and the return value report how
        // many quests the player had.
        List<Quest> quests = QuestManager.getPlayerQuests(playerId);
        int count = quests.size();
        
        // Removes the target player's quests from QuestManager's storage and from its saved copy.
        QuestManager.clearPlayerQuests(targetPlayer);
        
        source.m_288197_(() -> Component.m_237113_("\u00a7a" + count + " qu\u00eates supprim\u00e9es pour " + targetPlayer.m_7755_().getString()), false);
        // The result is the number of quests removed, which is 0 for a player who had none.
        return count;
    }
}
