// Stand-in for Mojang's InputConstants: keys by their names and GLFW codes.
package com.mojang.blaze3d.platform;

import java.util.Map;

public class InputConstants {
    public static final Key f_84822_ = new Key("key.keyboard.unknown", Type.KEYSYM, -1);
    private static final Map<String, Key> KEYS = Map.of(f_84822_.name, f_84822_,
            "key.keyboard.escape", new Key("key.keyboard.escape", Type.KEYSYM, 256),
            "key.keyboard.backspace", new Key("key.keyboard.backspace", Type.KEYSYM, 259));

    /** getKey by name */
    public static Key m_84851_(String name) {
        // Only these three names resolve in this stub; Minecraft's getKey resolves every key name
        // and throws only for one it cannot parse.
        Key key = KEYS.get(name);
        if (key == null) throw new IllegalArgumentException("Unknown key name: " + name);
        return key;
    }

    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public record Key(String name, Type type, int value) {
        /** getType */
        public Type m_84868_() {
            return type;
        }

        /** getValue */
        public int m_84873_() {
            return value;
        }
    }
}
