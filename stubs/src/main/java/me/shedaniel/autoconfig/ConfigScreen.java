// Stand-in for AutoConfig's generated config screen: an edit box per public field of the config, and a button that
// puts the typed values into the config, saves its file and goes back to the parent screen.
package me.shedaniel.autoconfig;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

class ConfigScreen extends Screen {
    private final ConfigHolder<?> holder;
    private final String name;
    private final Screen parent;
    private final Map<Field, EditBox> boxes = new LinkedHashMap<>();

    ConfigScreen(ConfigHolder<?> holder, String name, Screen parent) {
        super(Component.m_237115_("text.autoconfig." + name + ".title"));
        this.holder = holder;
        this.name = name;
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        boxes.clear();
        int y = 30;
        for (Field field : holder.getConfig().getClass().getFields()) {
            EditBox box = new EditBox(f_96547_, f_96543_ / 2 + 10, y, 100, 20, label(field));
            try {
                box.m_94144_(String.valueOf(field.get(holder.getConfig())));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            boxes.put(field, m_142416_(box));
            y += 24;
        }
        // Offers only Save & Quit; the Cloth Config screen also has a button that leaves without
        // saving.
        m_142416_(Button.m_253074_(Component.m_237113_("Save & Quit"), button -> save())
                .m_252987_(f_96543_ / 2 - 50, f_96544_ - 30, 100, 20).m_253136_());
    }

    private Component label(Field field) {
        return Component.m_237115_("text.autoconfig." + name + ".option." + field.getName());
    }

    /** A value that does not parse as its field's type leaves the field as it was. */
    private void save() {
        boxes.forEach((field, box) -> {
            String value = box.m_94155_().trim();
            try {
                Class<?> type = field.getType();
                // Converts only int, float, double and boolean, and silently keeps the old value
                // when a number fails to parse, where Cloth Config's entries flag the bad value
                // and hold back saving.
                field.set(holder.getConfig(), type == int.class ? Integer.valueOf(value) : type == float.class ? Float.valueOf(value)
                        : type == double.class ? Double.valueOf(value) : type == boolean.class ? Boolean.valueOf(value) : value);
            } catch (NumberFormatException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        holder.save();
        f_96541_.m_91152_(parent);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 10, 0xFFFFFF);
        boxes.forEach((field, box) -> graphics.m_280488_(f_96547_, label(field).getString(), f_96543_ / 2 - 150, box.m_252907_() + 6, 0xFFFFFF));
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
