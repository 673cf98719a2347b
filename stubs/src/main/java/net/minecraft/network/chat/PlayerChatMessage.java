// Stand-in for Minecraft's PlayerChatMessage: the text a player sent.
package net.minecraft.network.chat;

public record PlayerChatMessage(String f_240874_) {
    /** signedContent */
    public String m_245728_() {
        return f_240874_;
    }
}
