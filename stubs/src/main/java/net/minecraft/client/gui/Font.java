// Stand-in for Minecraft's Font: a fixed width per character; the text itself is recorded by GuiGraphics.
package net.minecraft.client.gui;

import java.util.Locale;
import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;

public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int f_92710_ = 9;

    /** width */
    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }

    /** plainSubstrByWidth: the longest start of the text that fits the width */
    public String m_92834_(String text, int width) {
        return text.substring(0, Math.min(text.length(), Math.max(0, width) / CHAR_WIDTH));
    }

    /** drawInBatch: records the text, its x offset, colours and display mode in the buffer, at the matrix's pose */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffer,
                         DisplayMode mode, int backgroundColor, int packedLight) {
        buffer.draw(String.format(Locale.ROOT, "text \"%s\" at x %.1f, %s, color %08X, background %08X", text, x, mode, color, backgroundColor), matrix);
        return (int) x + m_92895_(text);
    }

    public enum DisplayMode {
        NORMAL,
        SEE_THROUGH,
        POLYGON_OFFSET
    }
}
