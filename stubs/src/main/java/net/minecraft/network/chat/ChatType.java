// Stand-in for Minecraft's ChatType: how a chat message is decorated; Bound holds the sender's display name.
package net.minecraft.network.chat;

public class ChatType {
    public record Bound(Component f_240880_) {
    }
}
