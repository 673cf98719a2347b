package fr.vallavel.villagerquests.gui;

import fr.vallavel.villagerquests.VillagerQuests;
import fr.vallavel.villagerquests.network.QuestActionPacket;
import fr.vallavel.villagerquests.quest.Quest;
import fr.vallavel.villagerquests.quest.QuestManager;
import fr.vallavel.villagerquests.quest.QuestManager.PlayerVillagerQuestData.State;
import fr.vallavel.villagerquests.quest.QuestObjective;
import fr.vallavel.villagerquests.villager.VillagerType;

import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Dialogue de quête d'un villageois : la quête, ses objectifs, ses récompenses, et les actions que son état permet
 * (accepter ou refuser une quête disponible, terminer une quête acceptée dont les objectifs sont remplis, fermer).
 */
public class VillagerQuestDialog extends Screen {
    private final Screen parent;
    private final UUID villagerUUID;
    private final Quest quest;
    private final VillagerType villagerType;

    public VillagerQuestDialog(Screen parent, UUID villagerUUID, int villagerEntityId, Quest quest, VillagerType villagerType) {
        super(Component.m_237113_(quest.getTitle()));
        this.parent = parent;
        this.villagerUUID = villagerUUID;
        this.quest = quest;
        this.villagerType = villagerType;
    }

    @Override
    protected void m_7856_() {
        State state = QuestManager.getOrCreateQuestData(f_96541_.f_91074_.m_20148_(), villagerUUID.toString(), villagerType).state;
        int x = f_96543_ / 2 - 100;
        if (state == State.AVAILABLE) {
            addAction("accept", QuestActionPacket.Action.ACCEPT, x);
            addAction("refuse", QuestActionPacket.Action.REFUSE, x + 70);
        } else if (state == State.ACCEPTED && quest.isCompleted()) {
            addAction("complete", QuestActionPacket.Action.COMPLETE, x);
        }
        m_142416_(Button.m_253074_(Component.m_237115_("villagerquests.dialog.close"), b -> m_7379_())
            .m_252987_(x + 140, f_96544_ - 40, 60, 20).m_253136_());
    }

    private void addAction(String key, QuestActionPacket.Action action, int x) {
        m_142416_(Button.m_253074_(Component.m_237115_("villagerquests.dialog." + key), b -> {
            VillagerQuests.NETWORK.sendToServer(new QuestActionPacket(villagerUUID.toString(), villagerType, action));
            m_7379_();
        }).m_252987_(x, f_96544_ - 40, 60, 20).m_253136_());
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(parent);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        int x = 40;
        int y = 20;
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, y, 0xFFFF55);
        graphics.m_280488_(f_96547_, quest.getDescription(), x, y += 16, 0xAAAAAA);
        graphics.m_280488_(f_96547_, Component.m_237115_("villagerquests.command.info.objectives").getString(), x, y += 16, 0xFFFFFF);
        for (QuestObjective objective : quest.getObjectives()) {
            String line = (objective.isCompleted() ? "✓ " : "○ ") + objective.getDescription() + " (" + objective.getProgressText() + ")";
            graphics.m_280488_(f_96547_, line, x + 8, y += 12, objective.isCompleted() ? 0x55FF55 : 0xFFFF55);
        }
        graphics.m_280488_(f_96547_, Component.m_237115_("villagerquests.command.info.rewards").getString(), x, y += 16, 0xFFFFFF);
        for (ItemStack reward : quest.getRewards()) {
            if (!reward.m_41619_()) graphics.m_280488_(f_96547_, reward.m_41613_() + "x " + reward.m_41786_().getString(), x + 8, y += 12, 0xAAAAAA);
        }
        graphics.m_280488_(f_96547_, Component.m_237110_("villagerquests.command.info.experience", quest.getExperienceReward()).getString(), x, y += 16, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
