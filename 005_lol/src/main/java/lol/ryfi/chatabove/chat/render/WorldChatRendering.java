/*
 * Draws a chat message as text lines in the world, placed relative to a player. render asks the
 * message's animation for its lines at the current partial tick, then for each line saves the
 * pose, moves to the line's position, rotates by the dispatcher's value, scales, draws the text
 * centred and restores the pose. The height uses a player value, raised by 0.4 when hasLabel,
 * which weighs the player's team visibility rule against the local player's team, returns true.
 */
package lol.ryfi.chatabove.chat.render;

import com.mojang.blaze3d.vertex.PoseStack;

import lol.ryfi.chatabove.chat.Line;
import lol.ryfi.chatabove.chat.Message;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.scores.Team;

import org.joml.Matrix4f;

public class WorldChatRendering {

    public void render(Message info, EntityRenderDispatcher renderDispatcher, AbstractClientPlayer abstractClientPlayerEntity, float entityYaw, float partialTicks,
                       PoseStack matrices, MultiBufferSource vertexConsumerProvider, int packedLight) {
        // With no message nothing is drawn, and the method returns before touching the pose stack.
        if (info == null) return;


        Font textRenderer = Minecraft.m_91087_().f_91062_;

        for (Line line : info.getAnimation().transform(info.getMessage(), partialTicks)) {
            // Recomputed for every line; when true the line gets two draws (a background pass in
            // see-through mode, then a plain pass), otherwise one normal-mode draw.
            boolean visible = !abstractClientPlayerEntity.m_20163_();
            matrices.m_85836_();
            // Example: a player value of 2.0 becomes 2.4 when hasLabel is true, so the text sits
            // higher.
            matrices.m_252880_(
                    line.getPosition().x,
                    (line.getPosition().y + (hasLabel(abstractClientPlayerEntity) ? (abstractClientPlayerEntity.m_278726_() + 0.4f) : abstractClientPlayerEntity.m_278726_())),
                    line.getPosition().z);

            matrices.m_252781_(renderDispatcher.m_253208_());

            matrices.m_85841_(
                    line.getScale().x,
                    line.getScale().y,
                    line.getScale().z);



            Matrix4f matrix4f = matrices.m_85850_().m_252922_();
            // The returned fraction is scaled to 0–255 and shifted into the alpha byte with zero
            // RGB; 0.25 gives 63.75, cast to 63, so 0x3F000000.
            float backgroundOpacity = Minecraft.m_91087_().f_91066_.m_92141_(0.25f);
            int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
            // x is minus half the text width, centring the line; integer division truncates, so
            // width 51 gives -25.
            textRenderer.m_271703_(line.getText(), -(textRenderer.m_92895_(line.getText()) / 2), 0, 553648127, false,
                    matrix4f, vertexConsumerProvider, visible ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL, backgroundColor, packedLight);
            if (visible) { // Player isn't sneaking: draw the opaque pass on top
                textRenderer.m_271703_(line.getText(), -(textRenderer.m_92895_(line.getText()) / 2), 0, -1, false,
                        matrix4f, vertexConsumerProvider, Font.DisplayMode.NORMAL, 0, packedLight);
            }

            matrices.m_85849_();
        }

    }

    private boolean hasLabel(AbstractClientPlayer player) {
        Minecraft minecraftClient = Minecraft.m_91087_();
        LocalPlayer clientPlayerEntity = minecraftClient.f_91074_;
        // Shared by the team cases and the final fallback.
        boolean visibleToClient = !player.m_20177_(clientPlayerEntity);
        if (player != clientPlayerEntity) {
            Team team = player.m_5647_();
            Team clientTeam = clientPlayerEntity.m_5647_();
            // Every rule returns here, so the final line is reached only for the local player or a
            // player without a team.
            if (team != null) {
                Team.Visibility visibilityRule = team.m_7470_();
                switch(visibilityRule) {
                    case ALWAYS:
                        return visibleToClient;
                    case NEVER:
                        return false;
                    case HIDE_FOR_OTHER_TEAMS:
                        // Without a local team this falls back to visibleToClient alone.
                        return clientTeam == null ? visibleToClient : team.m_83536_(clientTeam) && (team.m_6259_() || visibleToClient);
                    case HIDE_FOR_OWN_TEAM:
                        return clientTeam == null ? visibleToClient : !team.m_83536_(clientTeam) && visibleToClient;
                    default:
                        return true;
                }
            }
        }

        return Minecraft.m_91404_() && player != minecraftClient.m_91288_() && visibleToClient && !player.m_20160_();
    }



}
