/*
 * Shows one villager's quest and sends the player's choice to the server. On init it reads the
 * player's quest state for this villager to choose the buttons. Each action button sends a
 * QuestActionPacket and returns to the parent screen, and closing also returns there. Rendering
 * draws the title, description, objectives, rewards and experience down the left side, 12 pixels
 * per line, and the superclass draws the buttons last.
 */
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
        // The state comes from the client's own QuestManager data, keyed by the player and the
        // villager UUID as text.
        State state = QuestManager.getOrCreateQuestData(f_96541_.f_91074_.m_20148_(), villagerUUID.toString(), villagerType).state;
        // Buttons start 100 pixels left of centre and sit 70 apart: on a 400-wide screen, accept
        // is at x 100, refuse at 170 and close at 240.
        int x = f_96543_ / 2 - 100;
        // A refused quest can be accepted again. An accepted quest with unmet objectives, or any
        // other state, shows only the close button.
        if (state == State.AVAILABLE || state == State.REFUSED) {
            addAction("accept", QuestActionPacket.Action.ACCEPT, x);
            addAction("refuse", QuestActionPacket.Action.REFUSE, x + 70);
        } else if (state == State.ACCEPTED && quest.isCompleted()) {
            addAction("complete", QuestActionPacket.Action.COMPLETE, x);
        }
        // All buttons are 60 by 20 and sit 40 pixels above the bottom edge.
        m_142416_(Button.m_253074_(Component.m_237115_("villagerquests.dialog.close"), b -> m_7379_())
            .m_252987_(x + 140, f_96544_ - 40, 60, 20).m_253136_());
    }

    private void addAction(String key, QuestActionPacket.Action action, int x) {
        m_142416_(Button.m_253074_(Component.m_237115_("villagerquests.dialog." + key), b -> {
            // Only the action is sent and the server decides the outcome. The dialog closes at
            // once without waiting for a reply.
            VillagerQuests.NETWORK.sendToServer(new QuestActionPacket(villagerUUID.toString(), villagerType, action));
            m_7379_();
        }).m_252987_(x, f_96544_ - 40, 60, 20).m_253136_());
    }

    @Override
    public void m_7379_() {
        // Hands the parent screen back to the client, so closing returns to where the dialog was
        // opened.
        f_96541_.m_91152_(parent);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // This call draws beneath the text, and super comes last so the buttons sit on top.
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 20, 0xFFFF55);
        // Each line call returns the next y, 12 further down. For example, the description at 36
        // puts the objectives heading at 48 + 4 = 52.
        int y = line(graphics, quest.getDescription(), 36);
        y = line(graphics, Component.m_237115_("villagerquests.command.info.objectives").getString(), y + 4);
        for (QuestObjective objective : quest.getObjectives()) {
            // A check mark marks a completed objective and a circle an open one, followed by the
            // objective's progress text.
            y = line(graphics, "  " + (objective.isCompleted() ? "✓ " : "○ ") + objective.getDescription() + " (" + objective.getProgressText() + ")", y);
        }
        y = line(graphics, Component.m_237115_("villagerquests.command.info.rewards").getString(), y + 4);
        for (ItemStack reward : quest.getRewards()) {
            // Stacks for which m_41619_ is true are skipped without using a line.
            if (!reward.m_41619_()) y = line(graphics, "  " + reward.m_41613_() + "x " + reward.m_41786_().getString(), y);
        }
        line(graphics, Component.m_237110_("villagerquests.command.info.experience", quest.getExperienceReward()).getString(), y + 4);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private int line(GuiGraphics graphics, String text, int y) {
        // Text is left-aligned at x 40 in white.
        graphics.m_280488_(f_96547_, text, 40, y, 0xFFFFFF);
        return y + 12;
    }
}
