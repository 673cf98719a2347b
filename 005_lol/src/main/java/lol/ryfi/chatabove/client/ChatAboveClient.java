/*
 * Sets up the client side: registers and loads the config, initialises the chat manager and ticks
 * it after every client tick. The instance is stored statically so other code can reach the
 * manager and config.
 */
package lol.ryfi.chatabove.client;

import lol.ryfi.chatabove.chat.ChatManager;
import lol.ryfi.chatabove.config.ChatAboveConfig;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ChatAboveClient implements ClientModInitializer {
	private static ChatAboveClient instance;

	ChatManager chatManager = new ChatManager(this);


	ChatAboveConfig config;

	@Override
	public void onInitializeClient() {
		instance = this;

		AutoConfig.register(ChatAboveConfig.class, JanksonConfigSerializer::new);
		// Until this runs, getConfig returns null; the chat manager already exists but gets
		// initialised only after the config is loaded.
		config = AutoConfig.getConfigHolder(ChatAboveConfig.class).getConfig();

		chatManager.initialize();

		ClientTickEvents.END_CLIENT_TICK.register((client) -> {
			chatManager.tick();
		});
	}

	public ChatManager getChatManager() {
		return chatManager;
	}

	public ChatAboveConfig getConfig() {
		return config;
	}

	public static ChatAboveClient getInstance() {
		return instance;
	}
}
