/*
 * Loads the saved item scale config when the client starts, then registers the open key under the
 * misc category. At the end of every client tick, the code polls that key in a loop and opens the
 * resizer screen once for each true result, passing the current screen in as its parent.
 */
package galralix.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ItemResizerClient implements ClientModInitializer {

    private static final String KEY_OPEN = "key.itemresizer.open";
    private static KeyMapping openKey;

    @Override
    public void onInitializeClient() {
        // Loads the config before the tick hook exists, so anything opened from it sees the saved
        // values.
        ItemResizerConfig.load();

        openKey = KeyBindingHelper.registerKeyBinding(new KeyMapping(
                KEY_OPEN,
                InputConstants.f_84822_.m_84868_(),
                InputConstants.f_84822_.m_84873_(),
                "key.categories.misc"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openKey.m_90859_()) {
                openConfigScreen(client);
            }
        });
    }

    public static void openConfigScreen(Minecraft client) {
        if (client == null) {
            return;
        }
        // The current screen may be null, for example in game with no menu open; it is passed on
        // unchanged.
        Screen parent = client.f_91080_;
        client.m_91152_(new ItemResizerScreen(parent));
    }
}
