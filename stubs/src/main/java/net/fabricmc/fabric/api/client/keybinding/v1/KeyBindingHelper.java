// Stand-in for Fabric API's KeyBindingHelper: registers a mod's key bindings; an id may be registered once.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    private static final Set<String> NAMES = new HashSet<>();

    public static KeyMapping registerKeyBinding(KeyMapping keyBinding) {
        if (!NAMES.add(keyBinding.m_90860_()))
            throw new RuntimeException("Attempted to register two key bindings with equal ID: " + keyBinding.m_90860_() + "!");
        return keyBinding;
    }
}
