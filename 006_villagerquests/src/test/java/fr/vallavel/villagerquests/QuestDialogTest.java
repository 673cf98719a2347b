/*
 * Checks the quest dialog reached from the trading screen and server-side objective tracking. The
 * first test clicks fixed screen positions in a scripted session to refuse, accept and finish
 * quests. It splits the output on each "Screen: " dump to inspect the dialog text and buttons. The
 * second test posts kill and block-break events on the Forge bus for an accepted quest and checks
 * that only matching targets advance its objectives.
 */
package fr.vallavel.villagerquests;

import static org.junit.jupiter.api.Assertions.*;

import fr.vallavel.villagerquests.quest.ObjectiveType;
import fr.vallavel.villagerquests.quest.QuestManager;
import fr.vallavel.villagerquests.quest.QuestObjective;
import fr.vallavel.villagerquests.villager.VillagerType;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

/** The Quest button of the trading screen, the dialog and its actions; objective progress. */
class QuestDialogTest {
    /**
     * Screen positions clicked by the script: the Quest button of the trading screen, the dialog's
     * first action (accept, or finish once done), and the refuse button.
     */
    static final String QUEST_BUTTON = "click 40 75\n", FIRST_ACTION = "click 145 235\n", REFUSE = "click 215 240\n";

    @Test
    void questButtonOpensTheDialogWhoseActionsReachTheServer() throws Exception {
        QuestSavingTest.cleanWorld();
        // The librarian quest is refused, then reopened and accepted. The farmer quest is
        // accepted, the items are given, and the quest is finished and then opened once more. Each
        // needed amount is 16, a quarter of a 64 stack by QuestUtils.getRequiredAmountForItem, so
        // 21 wheat is more than enough.
        String out = Main.run("trade librarian\n" + QUEST_BUTTON + REFUSE + "trade librarian\n" + QUEST_BUTTON + "screen\n" + FIRST_ACTION + "/quest list\n"
            + "trade farmer\n" + QUEST_BUTTON + FIRST_ACTION + "give wheat 21\ngive carrot 16\ngive potato 16\n"
            + "trade farmer\n" + QUEST_BUTTON + "screen\n" + FIRST_ACTION + "trade farmer\n" + QUEST_BUTTON + "screen\n");
        // Element 0 is the text before the first dump, so screens[1] is the first dialog shown.
        String[] screens = out.split("Screen: ");
        assertTrue(screens[1].startsWith("Le savoir du bibliothécaire\n") && screens[1].contains("\"[Accepter]\"") && screens[1].contains("\"[Refuser]\""), out);
        assertTrue(out.contains("1. Le savoir du bibliothécaire"), out);
        // The second dump is the farmer dialog after the items were given, with the objective met
        // and the finish button offered.
        assertTrue(screens[2].contains("✓ Collecter 16") && screens[2].contains("\"[Terminer]\""), out);
        // Splitting on the message gives one more piece than it has occurrences, so this asserts
        // exactly one completion.
        assertEquals(1, out.split("Quête terminée : Les récoltes du fermier").length - 1, out);
        // 15 is the FARMER experience reward in VillagerType.
        assertTrue(out.contains("+15 experience (level 1)"), out);
        assertTrue(screens[3].startsWith("Les récoltes du fermier\n") && !screens[3].contains("[Terminer]") && !screens[3].contains("[Accepter]"), out);
    }

    @Test
    void killsOfTheTargetTypeAndBrokenBlocksCount() throws Exception {
        // Runs an empty script so that the game is started before events are posted below.
        Main.run("");
        ServerPlayer player = new ServerPlayer(new MinecraftServer(Path.of("target"), "Dev"), "Steve", 0);
        UUID id = player.m_20148_();
        List<QuestObjective> objectives = QuestManager.getOrCreateQuestData(id, "v", VillagerType.MASON).quest.getObjectives();
        QuestManager.acceptQuest(id, "v");
        // Needs 2 zombie kills; of the zombie and skeleton killed below, only the zombie counts,
        // leaving 1.
        QuestObjective kill = new QuestObjective("k", "quest.objective.kill", ObjectiveType.KILL_ENTITY, 2);
        kill.setTargetEntity("minecraft:zombie");
        QuestObjective stone = new QuestObjective("b", "quest.objective.break", ObjectiveType.BREAK_BLOCK, 1);
        // Needs one break of the matching block; the single BreakEvent posted below must complete
        // it.
        stone.setTargetBlock("Stone");
        objectives.addAll(List.of(kill, stone));
        for (String type : new String[] {"zombie", "skeleton"})
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Entity(BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(type))), new DamageSource(player)));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(new BlockState(Blocks.f_50069_), player));
        assertEquals(1, kill.getCurrentAmount());
        assertTrue(stone.isCompleted());
    }
}
