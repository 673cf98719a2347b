// Stand-in for Forge's IForgeRegistry: a registry's values and keys.
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    Collection<V> getValues();

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation key);
}
