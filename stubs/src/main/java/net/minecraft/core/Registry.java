// Stand-in for Minecraft's Registry: a real ordered map of ids to values; a duplicate id or value throws.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** register */
    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.containsKey(id))
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registry.key.m_135782_());
        if (registry.byValue.containsKey(value))
            throw new IllegalStateException("Value registered twice in " + registry.key.m_135782_() + ": " + id);
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    /** key */
    public ResourceKey<? extends Registry<T>> m_123023_() {
        return key;
    }

    /** get; null when absent */
    public T m_7745_(ResourceLocation id) {
        // Every registry here gives null for an unknown id; Minecraft's block, item and
        // entity-type registries are defaulted and give air or pig instead.
        return byId.get(id);
    }

    /** getKey; null when absent */
    public ResourceLocation m_7981_(T value) {
        return byValue.get(value);
    }

    /** keySet */
    public Set<ResourceLocation> m_6566_() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }
}
