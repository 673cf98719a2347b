// Stand-in for AutoConfig's JanksonConfigSerializer: the config as config/<name>.json5, through the served Jankson.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import java.nio.file.Files;
import java.nio.file.Path;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Jankson jankson = Jankson.builder().build();
    private final Config definition;
    private final Class<T> configClass;

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.definition = definition;
        this.configClass = configClass;
    }

    private Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json5");
    }

    @Override
    public void serialize(T config) throws Exception {
        // Writes without first creating the config directory, unlike AutoConfig, which creates it
        // before writing.
        Files.writeString(getConfigPath(), jankson.toJson(config).toJson(true, true));
    }

    @Override
    public T deserialize() throws Exception {
        if (!Files.exists(getConfigPath())) return configClass.getDeclaredConstructor().newInstance();
        return jankson.fromJson(jankson.load(getConfigPath().toFile()), configClass);
    }
}
