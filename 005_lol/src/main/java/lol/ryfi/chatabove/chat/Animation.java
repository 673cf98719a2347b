package lol.ryfi.chatabove.chat;

import java.util.ArrayList;
import java.util.List;

import lol.ryfi.chatabove.client.ChatAboveClient;
import lol.ryfi.chatabove.config.ChatAboveConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;

import org.joml.Vector3f;

/**
 * Wraps a message to the configured width and stacks its lines upward, the last line lowest,
 * starting half a block above the name tag. Text is drawn at name-tag scale (0.025 a pixel, y
 * flipped) times the configured scale.
 */
public class Animation {
    private static final float PIXEL = 0.025f;
    private static final int LINE_HEIGHT = 10;

    public List<Line> transform(String message, float partialTicks) {
        ChatAboveConfig config = ChatAboveClient.getInstance().getConfig();
        Font font = Minecraft.m_91087_().f_91062_;
        List<String> wrapped = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (String word : message.split(" ")) {
            String next = current.isEmpty() ? word : current + " " + word;
            if (!current.isEmpty() && font.m_92895_(next) > config.maxLineWidth) {
                wrapped.add(current.toString());
                current = new StringBuilder(word);
            } else {
                current = new StringBuilder(next);
            }
        }
        wrapped.add(current.toString());
        float scale = PIXEL * config.textScale;
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < wrapped.size(); i++) {
            float y = 0.5f + (wrapped.size() - 1 - i) * LINE_HEIGHT * scale;
            lines.add(new Line(wrapped.get(i), new Vector3f(0, y, 0), new Vector3f(-scale, -scale, scale)));
        }
        return lines;
    }
}
