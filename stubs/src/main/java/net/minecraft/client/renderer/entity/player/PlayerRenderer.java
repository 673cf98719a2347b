// Stand-in for Minecraft's PlayerRenderer: draws a player's body in the pose it is given.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.item.ItemStack;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
    public PlayerRenderer(EntityRenderDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void m_7392_(AbstractClientPlayer player, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        buffer.draw("player " + player.m_7755_().getString(), poseStack.m_85850_().m_252922_());
        // The armor layer: a worn piece whose item gave a GeoArmorRenderer is drawn through it.
        for (ItemStack stack : player.m_150109_().f_35975_) {
            GeoArmorRenderer<?> armor = GeoArmorRenderer.of(stack);
            if (armor != null) buffer.draw("armor " + stack.m_41720_() + " " + armor.render(stack), poseStack.m_85850_().m_252922_());
        }
    }
}
