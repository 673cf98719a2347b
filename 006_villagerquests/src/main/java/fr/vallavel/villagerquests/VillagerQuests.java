/*
 * Forge constructs this class once as the mod. It starts the quest manager, then registers three
 * packet types on one channel under ids 0, 1 and 2, each with its encoder, decoder and handler.
 */
package fr.vallavel.villagerquests;

import fr.vallavel.villagerquests.network.OpenQuestMenuPacket;
import fr.vallavel.villagerquests.network.QuestActionPacket;
import fr.vallavel.villagerquests.network.RequestOpenQuestMenuPacket;
import fr.vallavel.villagerquests.quest.QuestManager;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Point d'entrée du mod : démarre le système de quêtes et tient le canal réseau du mod, avec ses paquets.
 */
@Mod(VillagerQuests.MOD_ID)
public class VillagerQuests {
    public static final String MOD_ID = "villagerquests";
    /**
     * Both the client and the server check accept only a string equal to this one.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
        new ResourceLocation(MOD_ID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public VillagerQuests() {
        QuestManager.init();
        // The ids are the wire discriminators, so both sides must register each class under the
        // same id.
        NETWORK.registerMessage(0, RequestOpenQuestMenuPacket.class, RequestOpenQuestMenuPacket::encode, RequestOpenQuestMenuPacket::decode,
            RequestOpenQuestMenuPacket::handle);
        NETWORK.registerMessage(1, OpenQuestMenuPacket.class, OpenQuestMenuPacket::encode, OpenQuestMenuPacket::decode, OpenQuestMenuPacket::handle);
        NETWORK.registerMessage(2, QuestActionPacket.class, QuestActionPacket::encode, QuestActionPacket::decode, QuestActionPacket::handle);
    }
}
