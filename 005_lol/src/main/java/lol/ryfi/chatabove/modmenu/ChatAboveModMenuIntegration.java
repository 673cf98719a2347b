/*
 * Gives the mod menu a config screen built by AutoConfig for the given parent, which requires the
 * config to be registered during client initialisation.
 */
package lol.ryfi.chatabove.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import lol.ryfi.chatabove.config.ChatAboveConfig;

import me.shedaniel.autoconfig.AutoConfig;

public class ChatAboveModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> AutoConfig.getConfigScreen(ChatAboveConfig.class, parent).get();
    }
}
