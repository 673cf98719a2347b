package lol.ryfi.chatabove.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lol.ryfi.chatabove.client.ChatAboveClient;

import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

/**
 * Keeps the latest chat message of each player until its time from the config is up. A new
 * message from the same player replaces the old one.
 */
public class ChatManager {
    private final ChatAboveClient client;
    private final Map<UUID, Message> messages = new HashMap<>();

    public ChatManager(ChatAboveClient client) {
        this.client = client;
    }

    public void initialize() {
        ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            if (sender != null && signedMessage != null) {
                messages.put(sender.getId(), new Message(signedMessage.m_245728_()));
            }
        });
    }

    public void tick() {
        int lifetime = client.getConfig().messageDuration * 20;
        messages.values().removeIf(message -> message.tick() >= lifetime);
    }

    public Message getMessage(UUID player) {
        return messages.get(player);
    }
}
