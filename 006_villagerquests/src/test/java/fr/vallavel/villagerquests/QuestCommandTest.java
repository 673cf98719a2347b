/*
 * Drives the /quest commands through the scripted console and checks their chat output. A first
 * run gives Alex a quest, gets an argument error when Alex gives one to Dev, lists quests as Alex
 * and as the console player, and feeds ids out of range. A second run prepares three accepted
 * quests for Dev through QuestManager, with one of them already finished. It then checks listing,
 * info, completing, abandoning and admin clearing. Finally each player-only command is run from a
 * source with no player.
 */
package fr.vallavel.villagerquests;

import static org.junit.jupiter.api.Assertions.*;

import fr.vallavel.villagerquests.quest.Quest;
import fr.vallavel.villagerquests.quest.QuestManager;
import fr.vallavel.villagerquests.villager.VillagerType;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import org.junit.jupiter.api.Test;

/** The /quest commands through the start's console and dispatcher. */
class QuestCommandTest {
    /**
     * QuestSavingTest reads Dev's player data file through this UUID, and the second run below
     * uses it to prepare Dev's quests.
     */
    static final UUID DEV = UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8));

    @Test
    void commands() throws Exception {
        // Deletes the saved world so that quests from earlier runs do not appear in this output.
        QuestSavingTest.cleanWorld();
        String out = Main.run("join Alex\n/quest admin give Alex\nas Alex /quest admin give Dev\nas Alex /quest list\n/quest list\n/quest info 1\n/quest info 0\n");
        assertTrue(out.contains("[Alex] Quête disponible : Les récoltes du fermier\n"), out);
        assertTrue(out.contains("Quête donnée à Alex\n[Alex] Incorrect argument for command\n"), out);
        assertTrue(out.contains("[Alex] 1. Les récoltes du fermier (○ En cours) [0.0%]\n"), out);
        // With no active quest, info 1 is invalid, and info 0 is rejected by the argument parser,
        // which requires ids of at least 1.
        assertTrue(out.contains("Vous n'avez aucune quête active.\nID de quête invalide.\nInteger must not be less than 1, found 0\n"), out);

        // Dev has three accepted quests; only the butcher's has nothing left to do
        for (String villager : new String[] {"butcher", "mason", "cleric"}) {
            // Creates the data with the villager's type first, because acceptQuest works on
            // existing data.
            QuestManager.getOrCreateQuestData(DEV, villager, VillagerType.valueOf(villager.toUpperCase()));
            QuestManager.acceptQuest(DEV, villager);
        }
        // The data already exists here, so the lookup is given no type.
        Quest done = QuestManager.getOrCreateQuestData(DEV, "butcher", null).quest;
        // With no objectives left the quest counts as completed, since Quest.isCompleted holds for
        // an empty list.
        done.getObjectives().clear();
        // indexOf is zero-based, so one is added to match the command ids, which start at 1.
        int doneAt = QuestManager.getPlayerQuests(DEV).indexOf(done) + 1;
        // doneAt % 3 + 1 names another of the three quests (3 gives 1, 1 gives 2, 2 gives 3), so
        // that complete is refused; info 4 is past the end of the list.
        out = Main.run("/quest list\n/quest info 4\n/quest complete " + (doneAt % 3 + 1) + "\n/quest complete " + doneAt
            + "\n/quest abandon 1\n/quest abandon 2\n/quest admin clear Dev\n/quest list\n");
        assertTrue(out.contains("=== Vos quêtes actives ===\n1. "), out);
        assertTrue(out.contains("(✓ Terminée) [100.0%]"), out);
        assertTrue(out.contains("ID de quête invalide.\nCette quête n'est pas encore terminée.\n+"), out);
        assertTrue(out.contains("experience (level 2)\nQuête terminée : " + done.getTitle()), out);
        assertTrue(out.contains("\nQuête abandonnée : "), out);
        // After the completion and one abandon only one quest is left, so abandon 2 is out of
        // range and the clear removes one quest.
        assertTrue(out.contains("ID de quête invalide.\n1 quêtes supprimées pour Dev\nVous n'avez aucune quête active.\n"), out);

        // a source that is no player gets an error, not an exception
        Commands commands = new Commands();
        // A source with no entity at permission level 4; each command must return 0 from the
        // dispatcher instead of throwing.
        for (String command : new String[] {"quest list", "quest info 1", "quest abandon 1", "quest complete 1"})
            assertEquals(0, commands.m_82094_().execute(command, new CommandSourceStack(null, 4, null)));
    }
}
