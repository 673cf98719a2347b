// Stand-in for Minecraft's BuiltInRegistries: the registries the mods fill.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only these five registries exist here; Minecraft's BuiltInRegistries declares many more.
 */
public class BuiltInRegistries {
    public static final Registry<Block> f_256975_ = create("block");
    public static final Registry<Item> f_257033_ = create("item");
    public static final Registry<CreativeModeTab> f_279662_ = create("creative_mode_tab");
    public static final Registry<SoundEvent> f_256894_ = create("sound_event");
    public static final Registry<EntityType> f_256780_ = create("entity_type");

    private static <T> Registry<T> create(String name) {
        return new Registry<>(ResourceKey.m_135788_(new ResourceLocation(name)));
    }
}
