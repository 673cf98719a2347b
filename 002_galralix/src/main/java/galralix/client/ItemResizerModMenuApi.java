/*
 * Gives Mod Menu a factory that builds the resizer screen from Mod Menu's parent screen.
 */
package galralix.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class ItemResizerModMenuApi implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ItemResizerScreen::new;
    }
}
