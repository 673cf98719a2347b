// Stand-in for Forge's ScreenEvent: Init is posted after a screen has laid out its widgets; listeners added to it
// become widgets of the screen.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    private final Screen screen;

    public ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public static class Init extends ScreenEvent {
        public Init(Screen screen) {
            super(screen);
        }

        public void addListener(AbstractWidget listener) {
            getScreen().m_142416_(listener);
        }
    }
}
