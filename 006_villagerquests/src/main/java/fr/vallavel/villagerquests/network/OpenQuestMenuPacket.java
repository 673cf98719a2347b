/*
 * Carries a villager's UUID, entity id, profession, type and level from the server to the client.
 * Handling stores the profession, type and level in ClientGuiHandler, then opens the quest menu
 * with the villager type it derives from those stored details.
 */
package fr.vallavel.villagerquests.network;

import fr.vallavel.villagerquests.events.ClientGuiHandler;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Serveur vers client : le villageois du menu de commerce et ses données ; le client ouvre son dialogue de quête.
 */
public record OpenQuestMenuPacket(UUID villagerUUID, int villagerEntityId, String profession, String type, int level) {
    public static void encode(OpenQuestMenuPacket packet, FriendlyByteBuf buf) {
        // The wire order is UUID as a string, entity id, profession, type, level; decode must read
        // fields in exactly this order.
        buf.m_130070_(packet.villagerUUID.toString()).writeInt(packet.villagerEntityId);
        buf.m_130070_(packet.profession).m_130070_(packet.type).writeInt(packet.level);
    }

    public static OpenQuestMenuPacket decode(FriendlyByteBuf buf) {
        return new OpenQuestMenuPacket(UUID.fromString(buf.m_130277_()), buf.readInt(), buf.m_130277_(), buf.m_130277_(), buf.readInt());
    }

    public static void handle(OpenQuestMenuPacket packet, Supplier<NetworkEvent.Context> context) {
        // The work is queued onto the main thread. setLastVillagerData must run first because the
        // type lookup reads what it stored.
        context.get().enqueueWork(() -> {
            ClientGuiHandler.setLastVillagerData(packet.profession, packet.type, packet.level);
            ClientGuiHandler.openQuestMenuFromPacket(packet.villagerUUID, ClientGuiHandler.getVillagerTypeFromSyncedProfession(),
                packet.villagerEntityId);
        });
        context.get().setPacketHandled(true);
    }
}
