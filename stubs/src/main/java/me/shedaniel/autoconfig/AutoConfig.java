// Stand-in for Cloth Config's AutoConfig: registered config classes, each loaded (defaults written) on register.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;
import net.minecraft.client.gui.screens.Screen;

public class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        Config definition = configClass.getAnnotation(Config.class);
        if (definition == null) throw new RuntimeException(configClass + " is not annotated with @Config");
        if (HOLDERS.containsKey(configClass)) throw new RuntimeException(configClass + " is already registered");
        ConfigHolder<T> holder = new ConfigHolder<>(factory.create(definition, configClass));
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) HOLDERS.get(configClass);
        if (holder == null) throw new RuntimeException(configClass + " is not registered");
        return holder;
    }

    public static Supplier<Screen> getConfigScreen(Class<? extends ConfigData> configClass, Screen parent) {
        ConfigHolder<?> holder = getConfigHolder(configClass);
        // Gives this stub's plain screen of edit boxes, not the Cloth Config screen that
        // AutoConfig builds from typed entries.
        return () -> new ConfigScreen(holder, configClass.getAnnotation(Config.class).name(), parent);
    }
}
