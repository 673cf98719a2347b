package lol.ryfi.chatabove.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

@Config(name = "chatabove")
public class ChatAboveConfig implements ConfigData {
    /** Seconds a message stays above its sender. */
    public int messageDuration = 10;
    /** Widest line in pixels before the text wraps. */
    public int maxLineWidth = 150;
    /** Size of the text in the world; 1 is the size of a name tag. */
    public float textScale = 1.0f;
}
