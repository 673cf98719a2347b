/*
 * Hooks the end of the player renderer's render method. It looks up the player's message in
 * ChatManager by UUID; the lookup is null when the player has no message. The result goes to one
 * shared WorldChatRendering together with the renderer's f_114476_ field and every original render
 * argument.
 */
package lol.ryfi.chatabove.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import lol.ryfi.chatabove.chat.render.WorldChatRendering;
import lol.ryfi.chatabove.client.ChatAboveClient;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the player's current chat message once the player itself has been drawn.
 */
@Mixin(PlayerRenderer.class)
public abstract class PlayerRendererMixin extends EntityRenderer<AbstractClientPlayer> {
    /**
     * A single static instance serves every player renderer.
     */
    private static final WorldChatRendering CHAT_RENDERING = new WorldChatRendering();

    protected PlayerRendererMixin(EntityRenderDispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * The descriptor must match the target method's exact signature. TAIL places the call after
     * the original body, so the chat is drawn after the player.
     */
    @Inject(method = "render(Lnet/minecraft/client/player/AbstractClientPlayer;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", at = @At("TAIL"))
    private void chatabove$renderChat(AbstractClientPlayer player, float entityYaw, float partialTicks, PoseStack matrices,
                                      MultiBufferSource vertexConsumers, int packedLight, CallbackInfo ci) {
        CHAT_RENDERING.render(ChatAboveClient.getInstance().getChatManager().getMessage(player.m_20148_()), f_114476_,
                player, entityYaw, partialTicks, matrices, vertexConsumers, packedLight);
    }
}
