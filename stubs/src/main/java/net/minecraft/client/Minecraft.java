// Stand-in for Minecraft's client: the one instance, its current screen, font, options and local player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    /** The GUI-scaled window size screens are laid out in. */
    public static final int WIDTH = 480, HEIGHT = 270;
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public LocalPlayer f_91074_;

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** renderNames: name tags are drawn unless the GUI is hidden */
    public static boolean m_91404_() {
        return !INSTANCE.f_91066_.f_92062_;
    }

    /** getCameraEntity: the camera follows the local player */
    public Entity m_91288_() {
        return f_91074_;
    }

    /** setScreen: the new screen (or none) replaces the current one and is laid out in the window */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, WIDTH, HEIGHT);
        Main.log(screen == null ? "Screen closed" : "Screen opened: " + screen.m_96636_().getString());
    }
}
