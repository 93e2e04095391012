// Stand-in for FML's ModConfig: one registered config file of a mod, and its data once loaded.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    public enum Type { COMMON }

    final ModConfigSpec spec;
    final String fileName;
    private final String modId;
    CommentedConfig configData;

    public ModConfig(ModConfigSpec spec, String modId, String fileName) {
        this.spec = spec;
        this.modId = modId;
        this.fileName = fileName;
    }

    public String getModId() {
        return modId;
    }

    public CommentedConfig getConfigData() {
        return configData;
    }
}
