// Stand-in for FML's ConfigTracker: the registered configs, and their loading from the config folder.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();

    /**
     * Only COMMON has a set here, while FML's tracker also keeps CLIENT and SERVER configs.
     */
    private final Map<ModConfig.Type, Set<ModConfig>> configSets = Map.of(ModConfig.Type.COMMON, new LinkedHashSet<>());

    public Map<ModConfig.Type, Set<ModConfig>> configSets() {
        return configSets;
    }

    public void loadConfigs(ModConfig.Type type, Path configDir) throws IOException {
        for (ModConfig config : configSets.get(type)) {
            Path file = configDir.resolve(config.fileName);
            Files.createDirectories(file.getParent());
            CommentedFileConfig data = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
            data.load();
            config.spec.setConfig(data);
            config.configData = data;
        }
    }
}
