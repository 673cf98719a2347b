// Stand-in for Minecraft's Options: the client's game settings.
package net.minecraft.client;

public class Options {
    /** hideGui */
    public boolean f_92062_;

    /** getBackgroundOpacity: text backgrounds are for chat only, so elsewhere the caller's default */
    public float m_92141_(float fallback) {
        return fallback;
    }
}
