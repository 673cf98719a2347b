/*
 * Runs chat scenarios and draws players directly through the player renderer. The checks cover the
 * chat text, its lifetime, its draw pass and its height. Deleting the file first forces the
 * default config. The second test swaps the client's own player for one in a chosen team and
 * restores it at the end.
 */
package lol.ryfi.chatabove;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.scores.Team;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChatAboveTest {
    @BeforeAll
    static void defaultConfig() throws Exception {
        // Without the file the defaults apply: 10 seconds, 150 pixels wide, scale 1.
        Files.deleteIfExists(Path.of(System.getProperty("minecraft.gameDir"), "config", "chatabove.json5"));
    }

    @Test
    void aMessageIsDrawnAboveItsSenderUntilItsTimeIsUp() throws Exception {
        // With the default 10 seconds the lifetime is 10 * 20 = 200 ticks. After 199 ticks the age
        // is 199 and the message still shows; the next tick brings it to 200, which removes it.
        String out = Main.run("join Alex\nas Alex say hello there\nrender\ntick 199\nrender\ntick\nrender\n");
        String shown = "text \"hello there\" at x -33.0, SEE_THROUGH, color 20FFFFFF, background 3F000000: translation (0.000, 3.200, 0.000)";
        // Each render's output starts with the local player's line, so frames[1] to frames[3] are
        // the three renders.
        String[] frames = out.split("player Dev");
        assertTrue(out.contains("<Alex> hello there"), out);
        assertTrue(frames[1].contains(shown) && frames[2].contains(shown), out);
        assertFalse(frames[3].contains("hello there"), out);
    }

    /** What the player renderer draws for this player, with the Mixin's chat lines. */
    private static List<String> draw(AbstractClientPlayer player) {
        MultiBufferSource buffer = new MultiBufferSource();
        // Calls the renderer's m_7392_ directly, which now includes the injected chat drawing, and
        // returns what the buffer recorded.
        new PlayerRenderer(new EntityRenderDispatcher()).m_7392_(player, 0, 0, new PoseStack(), buffer, 0xF000F0);
        return buffer.drawn();
    }

    /**
     * Builds a team that counts itself and the given ally as allied and reports the given
     * visibility; m_6259_ always returns false.
     */
    private static Team team(Team.Visibility visibility, Team ally) {
        return new Team() {
            public boolean m_83536_(Team other) {
                return other == this || other == ally;
            }

            public boolean m_6259_() {
                return false;
            }

            public Team.Visibility m_7470_() {
                return visibility;
            }
        };
    }

    private static AbstractClientPlayer alexIn(Team team) {
        return new RemotePlayer("Alex") {
            public Team m_5647_() {
                return team;
            }
        };
    }

    @Test
    void sneakingAndTeamsDecideThePassesAndTheNameTagOffset() throws Exception {
        // Alex and the local player each send a message, so both have chat to draw.
        Main.run("join Alex\nas Alex say hi\nsay me\n");
        RemotePlayer sneaking = new RemotePlayer("Alex");
        sneaking.m_20260_(true);
        List<String> drawn = draw(sneaking);
        // A sneaking player gives two recorded draws. The second is the chat line, drawn NORMAL
        // rather than SEE_THROUGH.
        assertEquals(2, drawn.size(), drawn.toString());
        assertTrue(drawn.get(1).contains("NORMAL, color 20FFFFFF, background 3F000000"), drawn.toString());

        Minecraft mc = Minecraft.m_91087_();
        Team clientTeam = team(Team.Visibility.ALWAYS, null);
        LocalPlayer self = mc.f_91074_;
        // The camera's own player has no label, so its chat sits lower, at 2.800.
        assertTrue(draw(self).get(1).contains("translation (0.000, 2.800"), "the camera's own tag has no label");
        // Replaces the client's player with one in clientTeam, so each case's visibility is judged
        // against it.
        mc.f_91074_ = new LocalPlayer(self.server) {
            public Team m_5647_() {
                return clientTeam;
            }
        };
        // Each case pairs Alex's team with the expected height: 3.200 where Alex's name tag shows
        // to the client and 2.800 where it is hidden. For example, NEVER hides it even for an
        // ally, while HIDE_FOR_OTHER_TEAMS hides it only from a team that is not allied.
        Object[][] cases = {
                {null, "3.200"},
                {team(Team.Visibility.ALWAYS, null), "3.200"},
                {team(Team.Visibility.NEVER, clientTeam), "2.800"},
                {team(Team.Visibility.HIDE_FOR_OTHER_TEAMS, clientTeam), "3.200"},
                {team(Team.Visibility.HIDE_FOR_OTHER_TEAMS, null), "2.800"},
                {team(Team.Visibility.HIDE_FOR_OWN_TEAM, clientTeam), "2.800"},
                {team(Team.Visibility.HIDE_FOR_OWN_TEAM, null), "3.200"},
        };
        for (Object[] c : cases) {
            String line = draw(alexIn((Team) c[0])).get(1);
            assertTrue(line.contains("translation (0.000, " + c[1]), (c[0] == null ? "no team" : ((Team) c[0]).m_7470_()) + ": " + line);
        }
        // Restores the original player for later runs.
        mc.f_91074_ = self;
    }
}
