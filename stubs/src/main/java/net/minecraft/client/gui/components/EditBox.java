// Stand-in for Minecraft's EditBox: a text field typed into at its cursor while focused and editable; its responder
// hears every change of the value.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int cursor;
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setResponder */
    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    /** setValue */
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = value.length();
        changed();
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** setEditable */
    public void m_94186_(boolean editable) {
        this.editable = editable;
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    private boolean canConsumeInput() {
        return f_93624_ && m_93696_() && editable;
    }

    /** onClick: puts the cursor at the clicked character */
    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // Unlike Minecraft, the scroll offset of a long value and shift-selection are ignored.
        cursor = font.m_92834_(value, (int) Math.floor(mouseX) - m_252754_() - 4).length();
    }

    /** charTyped: inserts the character at the cursor */
    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!canConsumeInput() || c < ' ' || c == 127 || c == '\u00a7') return false;
        if (value.length() < maxLength) {
            value = value.substring(0, cursor) + c + value.substring(cursor);
            cursor++;
            changed();
        }
        return true;
    }

    /** keyPressed: Backspace deletes the character before the cursor */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled; Minecraft also handles arrows, Delete, Home, End and
        // clipboard shortcuts.
        if (!canConsumeInput() || keyCode != 259) return false;
        if (cursor > 0) {
            value = value.substring(0, cursor - 1) + value.substring(cursor);
            cursor--;
            changed();
        }
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawn as bracketed text, with a bar at the cursor when focused, not Minecraft's bordered
        // box.
        String shown = m_93696_() ? value.substring(0, cursor) + "|" + value.substring(cursor) : value;
        graphics.m_280056_(font, "[" + shown + "]", m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2, editable ? 0xE0E0E0 : 0x707070, true);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
    }
}
