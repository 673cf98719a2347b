// Stand-in for AutoConfig's ConfigHolder: the loaded config of one class and its serializer.
package me.shedaniel.autoconfig;

import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        load();
        save();
    }

    public T getConfig() {
        return config;
    }

    public void load() {
        try {
            config = serializer.deserialize();
        } catch (Exception e) {
            // A read failure throws here, unlike AutoConfig, which logs it and falls back to the
            // defaults.
            throw new IllegalStateException("Cannot read config", e);
        }
    }

    public void save() {
        try {
            serializer.serialize(config);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write config", e);
        }
    }
}
