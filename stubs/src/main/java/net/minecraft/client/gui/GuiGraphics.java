// Stand-in for Minecraft's GuiGraphics: records the text and items it draws (and its fills), clipped to the scissor area.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final List<String> drawn = new ArrayList<>();
    private int[] scissor;

    /** What was drawn, one line each, in drawing order; fills only when asked. */
    public List<String> lines(boolean fills) {
        return drawn.stream().filter(l -> fills || !l.startsWith("fill")).toList();
    }

    private void record(int x, int y, String what) {
        if (scissor == null || x >= scissor[0] && y >= scissor[1] && x < scissor[2] && y < scissor[3])
            drawn.add(what + " @" + x + "," + y);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        record(x1, y1, String.format("fill %dx%d #%08X", x2 - x1, y2 - y1, color));
    }

    /** enableScissor */
    public void m_280588_(int x1, int y1, int x2, int y2) {
        scissor = new int[] {x1, y1, x2, y2};
    }

    /** disableScissor */
    public void m_280618_() {
        scissor = null;
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
        record(x, y, "item " + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()));
    }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        record(x, y, "\"" + text + "\"");
        return x + font.m_92895_(text);
    }

    /** drawString with shadow */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        return m_280056_(font, text, x, y, color, true);
    }

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        m_280488_(font, s, x - font.m_92895_(s) / 2, y, color);
    }

    /** renderTooltip: the lines just below and right of the mouse */
    public void m_280677_(Font font, List<Component> lines, Optional<?> image, int x, int y) {
        for (int i = 0; i < lines.size(); i++) record(x + 12, y - 12 + i * 10, "tooltip \"" + lines.get(i).getString() + "\"");
    }
}
