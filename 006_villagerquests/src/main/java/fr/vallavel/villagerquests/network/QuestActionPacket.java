/*
 * Client-to-server request to accept, refuse or complete the quest of one villager. The handler
 * runs the matching QuestManager call on the server for the sending player.
 */
package fr.vallavel.villagerquests.network;

import fr.vallavel.villagerquests.quest.QuestManager;
import fr.vallavel.villagerquests.quest.QuestManager.PlayerVillagerQuestData;
import fr.vallavel.villagerquests.villager.VillagerType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client vers serveur : accepter, refuser ou terminer la quête d'un villageois depuis le dialogue.
 */
public record QuestActionPacket(String villagerId, VillagerType villagerType, Action action) {
    public enum Action { ACCEPT, REFUSE, COMPLETE }

    public static void encode(QuestActionPacket packet, FriendlyByteBuf buf) {
        // Both enums travel as ordinals, so both sides need the same enum order; reordering
        // VillagerType or Action changes what a packet means.
        buf.m_130070_(packet.villagerId).writeInt(packet.villagerType.ordinal()).writeInt(packet.action.ordinal());
    }

    public static QuestActionPacket decode(FriendlyByteBuf buf) {
        // An ordinal outside an enum's range throws ArrayIndexOutOfBoundsException during
        // decoding.
        return new QuestActionPacket(buf.m_130277_(), VillagerType.values()[buf.readInt()], Action.values()[buf.readInt()]);
    }

    public static void handle(QuestActionPacket packet, Supplier<NetworkEvent.Context> context) {
        // The sender is read before the work is queued; for a client-to-server packet it is the
        // player who sent it.
        ServerPlayer player = context.get().getSender();
        context.get().enqueueWork(() -> {
            switch (packet.action) {
                case ACCEPT -> QuestManager.acceptQuest(player.m_20148_(), packet.villagerId);
                case REFUSE -> QuestManager.refuseQuest(player.m_20148_(), packet.villagerId);
                case COMPLETE -> {
                    // completeQuest ne vérifie rien : seule une quête acceptée dont les objectifs sont remplis se termine
                    QuestManager.updateInventoryObjectives(player);
                    PlayerVillagerQuestData data = QuestManager.getOrCreateQuestData(player.m_20148_(), packet.villagerId, packet.villagerType);
                    // Only the server-side state counts, so a COMPLETE for a quest that is
                    // unaccepted or unfinished does nothing.
                    if (data.state == PlayerVillagerQuestData.State.ACCEPTED && data.quest.isCompleted()) {
                        QuestManager.completeQuest(player.m_20148_(), packet.villagerId, player);
                    }
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
