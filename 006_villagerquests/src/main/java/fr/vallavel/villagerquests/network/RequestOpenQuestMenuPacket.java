package fr.vallavel.villagerquests.network;

import fr.vallavel.villagerquests.VillagerQuests;
import fr.vallavel.villagerquests.quest.QuestManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Client vers serveur (sans données) : le joueur veut voir la quête du villageois avec qui il commerce. Le serveur
 * répond avec un OpenQuestMenuPacket.
 */
public class RequestOpenQuestMenuPacket {
    public static void encode(RequestOpenQuestMenuPacket packet, FriendlyByteBuf buf) {
    }

    public static RequestOpenQuestMenuPacket decode(FriendlyByteBuf buf) {
        return new RequestOpenQuestMenuPacket();
    }

    public static void handle(RequestOpenQuestMenuPacket packet, Supplier<NetworkEvent.Context> context) {
        ServerPlayer player = context.get().getSender();
        context.get().enqueueWork(() -> {
            // Seul le villageois dont le joueur a le menu de commerce ouvert compte
            if (player != null && player.f_36096_ instanceof MerchantMenu menu && menu.trader instanceof Villager villager) {
                QuestManager.updateInventoryObjectives(player);
                VillagerData data = villager.m_7141_();
                VillagerQuests.NETWORK.send(PacketDistributor.PLAYER.with(() -> player), new OpenQuestMenuPacket(villager.m_20148_(),
                    villager.m_19879_(), data.m_35571_().toString(), data.m_35560_(), data.m_35576_()));
            }
        });
        context.get().setPacketHandled(true);
    }
}
