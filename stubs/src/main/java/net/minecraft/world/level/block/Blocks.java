// Stand-in for Minecraft's Blocks: only the vanilla blocks the mods name, registered at bootstrap.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * Air is a plain block here; the game marks it as air, without collision.
     */
    public static final Block f_50016_ = register("air", BlockBehaviour.Properties.m_284310_());
    public static final Block f_50075_ = register("iron_block", BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_));
    public static final Block f_50721_ = register("netherite_block", BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56725_));
    public static final Block f_50069_ = register("stone", BlockBehaviour.Properties.m_284310_());

    private static Block register(String name, BlockBehaviour.Properties properties) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(name), new Block(properties));
    }
}
