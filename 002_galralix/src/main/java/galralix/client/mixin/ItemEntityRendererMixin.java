/*
 * Draws dropped items at a configured size per item id by hooking ItemEntityRenderer.render just
 * before its first PoseStack.mulPose call. It looks up the item's registry id and reads its scale
 * from ItemResizerConfig. When the scale differs from the default, it clamps the scale, lifts
 * enlarged items and scales the shared pose stack, which the rest of that render call then draws
 * with.
 */
package galralix.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemEntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import galralix.client.ItemResizerConfig;

@Mixin(value = ItemEntityRenderer.class, priority = 1500)
public abstract class ItemEntityRendererMixin {
    @Inject(
            method = "render(Lnet/minecraft/world/entity/item/ItemEntity;FFLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V",
            at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/vertex/PoseStack;mulPose(Lorg/joml/Quaternionf;)V", ordinal = 0))
    private void itemresizer$applyScale(ItemEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        // When resizing is disabled, the pose stack is left as it was.
        if (!ItemResizerConfig.isEnabled() || entity == null) return;

        ItemStack stack = entity.m_32055_();
        if (stack.m_41619_()) return;

        Item item = stack.m_41720_();
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
        if (id == null) return;

        double scale = ItemResizerConfig.getScale(id);
        // An exact match with the default skips all transforms.
        if (scale == ItemResizerConfig.DEFAULT_SCALE) return;

        float sf = (float) ItemResizerConfig.clamp(scale);
        // For a clamped factor of 2.0 the lift is 0.125; factors up to 1.0 get no lift.
        if (sf > 1.0f) {
            // Raise enlarged items in proportion to how much they grow
            float yOffset = (sf - 1.0f) * 0.125f;
            poseStack.m_85837_(0.0, yOffset, 0.0);
        }
        // Scaling comes after the lift, so the lift distance is not itself scaled.
        poseStack.m_85841_(sf, sf, sf);
    }
}
