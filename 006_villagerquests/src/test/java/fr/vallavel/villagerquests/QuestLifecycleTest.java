/*
 * Checks quest generation for every villager type and the life of a quest for one player. The
 * first test sends each generated quest through save and load, then compares it with the type's
 * experience and requested items. The second walks one villager's data through refuse, accept and
 * complete. It checks the rewards and experience given, that a completed quest cannot be
 * abandoned, and that it is replaced once enough time has passed.
 */
package fr.vallavel.villagerquests;

import static org.junit.jupiter.api.Assertions.*;
import static fr.vallavel.villagerquests.quest.QuestManager.PlayerVillagerQuestData.State.*;

import fr.vallavel.villagerquests.quest.ObjectiveType;
import fr.vallavel.villagerquests.quest.Quest;
import fr.vallavel.villagerquests.quest.QuestManager;
import fr.vallavel.villagerquests.quest.QuestManager.PlayerVillagerQuestData;
import fr.vallavel.villagerquests.villager.VillagerType;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Quests generated per villager type, their states, completion and renewal. */
class QuestLifecycleTest {
    @Test
    void generatedPerVillagerType() {
        Bootstrap.m_135870_();
        for (VillagerType type : VillagerType.values()) {
            // Checking the reloaded quest rather than the generated one also covers save and load
            // for every field.
            Quest quest = Quest.load(QuestManager.generateRandomQuest("v", type).save());
            assertEquals("v", quest.getVillagerId());
            // A title still starting with the translation key prefix would mean the key was never
            // turned into text.
            assertFalse(quest.getTitle().startsWith("villagerquests."), quest.getTitle());
            assertEquals(type.getExperienceReward(), quest.getExperienceReward());
            assertTrue(quest.getRewards().size() >= 1 && quest.getRewards().size() <= 3);
            boolean gathers = !type.getRequestedItems().isEmpty();
            // A type with requested items must get a gather objective first, while NITWIT, which
            // requests nothing, must not.
            assertEquals(gathers, !quest.getObjectives().isEmpty() && quest.getObjectives().get(0).getType() == ObjectiveType.GATHER_ITEM, type.name());
            // The first objective's target must be one of the items the type requests.
            if (gathers) assertTrue(type.getRequestedItems().stream().anyMatch(i -> ItemStack.m_150942_(i, quest.getObjectives().get(0).getTargetItem())));
        }
    }

    @Test
    void statesCompletionAndRenewal() {
        Bootstrap.m_135870_();
        ServerPlayer player = new ServerPlayer(new MinecraftServer(Path.of("target"), "Dev"), "Dev", 4);
        UUID id = player.m_20148_();
        PlayerVillagerQuestData refused = QuestManager.getOrCreateQuestData(id, "refused", VillagerType.LIBRARIAN);
        // A refused quest can still be accepted afterward, as the next assertion shows.
        QuestManager.refuseQuest(id, "refused");
        assertEquals(REFUSED, refused.state);
        QuestManager.acceptQuest(id, "refused");
        assertEquals(ACCEPTED, refused.state);

        PlayerVillagerQuestData data = QuestManager.getOrCreateQuestData(id, "v", VillagerType.FARMER);
        QuestManager.acceptQuest(id, "v");
        // Emptying the objectives makes the quest completed without gathering anything.
        data.quest.getObjectives().clear();
        // Total count over every reward stack, compared after completion with the items in the
        // player's inventory.
        int items = data.quest.getRewards().stream().mapToInt(ItemStack::m_41613_).sum();
        Quest quest = data.quest;
        QuestManager.completeQuest(id, "v", player);
        assertEquals(COMPLETED, data.state);
        assertEquals(items, player.m_150109_().f_35974_.stream().mapToInt(ItemStack::m_41613_).sum());
        // The player starts without experience, so the total equals FARMER's reward of 15.
        assertEquals(VillagerType.FARMER.getExperienceReward(), player.f_36079_);
        // A completed quest can't be abandoned, so abandonQuest returns false.
        assertFalse(QuestManager.abandonQuest(id, "v"));

        // Right after completion the lookup keeps the same quest object.
        assertSame(quest, QuestManager.getOrCreateQuestData(id, "v", VillagerType.FARMER).quest);
        // Moving the completion time back by 10 * 60 * 1000 = 600000 ms is enough for the next
        // lookup to make the quest available again, with a new quest object.
        data.completionTimestamp -= 10 * 60 * 1000L;
        data = QuestManager.getOrCreateQuestData(id, "v", VillagerType.FARMER);
        assertEquals(AVAILABLE, data.state);
        assertNotSame(quest, data.quest);
    }
}
