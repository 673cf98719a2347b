/*
 * Checks that quest data reaches the player's data file and is read back from it at login. The
 * test gives Dev a quest, edits the saved title in the file and writes the file back. In a new run
 * it checks that the edited title is listed. It also checks that the persistent data shows the
 * abandoned state only after the periodic save. cleanWorld is shared with the other quest tests.
 */
package fr.vallavel.villagerquests;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

/** Quests saved into the player's data at logout and every 200 ticks, and loaded at login. */
class QuestSavingTest {
    /**
     * Deletes the deepest paths first by sorting in reverse, so each directory is already empty
     * when it is removed.
     */
    static void cleanWorld() throws Exception {
        Path world = Main.gameDir().resolve("world");
        if (Files.exists(world)) try (Stream<Path> files = Files.walk(world)) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }

    /**
     * First entry of the mod's saved quest list in the given player data.
     */
    static CompoundTag savedQuest(CompoundTag data) {
        return data.m_128437_("VillagerQuestsPersistent", 10).m_128728_(0);
    }

    @Test
    void savedAndLoaded() throws Exception {
        cleanWorld();
        Main.run("/quest admin give Dev\n");
        File file = Main.gameDir().resolve("world/playerdata/" + QuestCommandTest.DEV + ".dat").toFile();
        CompoundTag player = NbtIo.m_128937_(file);
        // The mod's list is read from the player's ForgeData compound.
        CompoundTag saved = savedQuest(player.m_128469_("ForgeData"));
        assertEquals("admin_command", saved.m_128461_("VillagerId"));
        assertEquals("ACCEPTED", saved.m_128461_("State"));

        // the file, not the memory, decides: renamed there, the quest is listed so after the next login
        saved.m_128469_("Quest").m_128359_("title", "Renamed");
        NbtIo.m_128944_(player, file);
        List<String> states = new ArrayList<>();
        // Records the saved state at the end of each tick of a server player.
        MinecraftForge.EVENT_BUS.addListener(TickEvent.PlayerTickEvent.class, e -> {
            if (e.player instanceof ServerPlayer && e.phase == TickEvent.Phase.END)
                states.add(savedQuest(e.player.getPersistentData()).m_128461_("State"));
        });
        String out = Main.run("/quest list\n/quest abandon 1\ntick 200\n");
        assertTrue(out.contains("1. Renamed"), out);
        // The state read from persistent data stays ACCEPTED until the 200th tick's save writes
        // REFUSED, the state an abandoned quest takes.
        assertEquals(List.of("ACCEPTED", "REFUSED"), states.subList(198, 200));
    }
}
