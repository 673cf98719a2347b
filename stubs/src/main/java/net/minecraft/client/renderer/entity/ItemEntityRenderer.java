// Stand-in for Minecraft's ItemEntityRenderer: draws a dropped item raised by its bobbing and turned by its spin.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.item.ItemEntity;
import org.joml.Quaternionf;

public class ItemEntityRenderer {
    /** render */
    public void m_7392_(ItemEntity entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffer, int light) {
        pose.m_85836_();
        float bob = (float) Math.sin((entity.m_32059_() + partialTicks) / 10.0F + entity.f_31983_) * 0.1F + 0.1F;
        pose.m_252880_(0.0F, bob, 0.0F);
        pose.m_252781_(new Quaternionf().rotationY(entity.m_32008_(partialTicks)));
        // One model is drawn whatever the stack's count, unlike the game, which draws more copies
        // for bigger stacks.
        buffer.draw("item " + BuiltInRegistries.f_257033_.m_7981_(entity.m_32055_().m_41720_()), pose.m_85850_().m_252922_());
        pose.m_85849_();
    }
}
