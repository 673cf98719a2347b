// Stand-in for Forge's ForgeRegistries: views of the game's registries.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = view(BuiltInRegistries.f_257033_);
    public static final IForgeRegistry<Block> BLOCKS = view(BuiltInRegistries.f_256975_);

    private static <V> IForgeRegistry<V> view(Registry<V> registry) {
        return new IForgeRegistry<>() {
            // This returns a new, modifiable list copied at each call, whereas Forge's registry
            // hands back an unmodifiable collection.
            public Collection<V> getValues() {
                Collection<V> values = new ArrayList<>();
                registry.forEach(values::add);
                return values;
            }

            public ResourceLocation getKey(V value) {
                return registry.m_7981_(value);
            }

            public V getValue(ResourceLocation key) {
                return registry.m_7745_(key);
            }
        };
    }
}
