/*
 * Registers a command tree whose reload leaf re-reads this mod's COMMON config from disk, applies
 * it, and reports the result to the caller. Reload first looks up the config through
 * ConfigTracker, then loads the file, pushes the data into the general spec, and refreshes the
 * event handler's cache, in that order. Missing config, unloaded data and parse errors each send
 * an error message and return 0; success returns 1.
 */
package com.miteza.ash_of_sin_soul_like_boss_battle.command;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.miteza.ash_of_sin_lib.log.DebugLogger;
import com.miteza.ash_of_sin_soul_like_boss_battle.config.GeneralConfig;
import com.miteza.ash_of_sin_soul_like_boss_battle.config.SoulLikeBossBattleConfig;
import com.miteza.ash_of_sin_soul_like_boss_battle.events.SoulLikeBossBattleEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;

/**
 * Subscribed on the game event bus, so onRegisterCommands runs each time commands are registered.
 */
@Mod.EventBusSubscriber(modid = "ash_of_sin_soul_like_boss_battle", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SoulLikeBossBattleCommand {
    private SoulLikeBossBattleCommand() {
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Builds ashofsin → slbb → reload; the root's requires predicate gates the whole tree, so
        // reload needs both it and its own predicate to pass.
        dispatcher.register(Commands.m_82127_("ashofsin")
                .requires(source -> source.m_6761_(0))
                .then(Commands.m_82127_("slbb")
                        .then(reloadBranch())
                )
        );
    }

    private static LiteralArgumentBuilder<CommandSourceStack> reloadBranch() {
        return Commands.m_82127_("reload")
                .requires(source -> source.m_6761_(4))
                .executes(context -> reload(context.getSource()));
    }

    /**
     * The integer follows Brigadier's convention: 0 for a failed run, 1 for success.
     */
    private static int reload(CommandSourceStack source) {
        ModConfig modConfig = findCommonConfig();
        if (modConfig == null) {
            source.m_81352_(Component.m_237113_("[SLBB] 未找到本模组的 COMMON 配置。"));
            return 0;
        }
        CommentedConfig configData = modConfig.getConfigData();
        if (configData == null) {
            source.m_81352_(Component.m_237113_("[SLBB] 配置文件尚未加载，无法重载。"));
            return 0;
        }

        // Only a file-backed config is re-read from disk; any other config data is reapplied
        // unchanged.
        if (configData instanceof CommentedFileConfig fileConfig) {
            try {
                fileConfig.load();
            } catch (RuntimeException exception) {
                // A file that fails to parse is reported and the current config is kept.
                source.m_81352_(Component.m_237113_("[SLBB] 配置解析失败，已保留原配置：" + exception.getMessage()));
                return 0;
            }
        }

        // This must come after load so the spec sees the new values, and the cache refresh must
        // come after this so it reads them.
        GeneralConfig.spec().setConfig(configData);
        SoulLikeBossBattleEvent.refreshCachedConfig();
        DebugLogger.debug("[SoulLike] config reloaded via /ashofsin slbb reload");

        // The summary shows the switches and only the size of the kept-effects list, so a list of
        // three entries prints 3.
        source.m_288197_(() -> Component.m_237113_(String.format(
                "[SLBB] 配置已热重载：总开关=%s，反铁傀儡=%s，清除效果=%s，保留效果=%d 项，Debug=%s",
                SoulLikeBossBattleConfig.SOUL_LIKE_BOSS_BATTLE_ON.get(),
                SoulLikeBossBattleConfig.ANTI_IRON_GOLEM.get(),
                SoulLikeBossBattleConfig.REMOVE_EFFECT.get(),
                SoulLikeBossBattleConfig.REMOVE_EFFECT_EXCEPT.get().size(),
                SoulLikeBossBattleConfig.DEBUG.get()
        )), true);
        return 1;
    }

    private static ModConfig findCommonConfig() {
        // Returns the first COMMON config with this mod's id, or null if none matches.
        for (ModConfig config : ConfigTracker.INSTANCE.configSets().get(ModConfig.Type.COMMON)) {
            if ("ash_of_sin_soul_like_boss_battle".equals(config.getModId())) {
                return config;
            }
        }
        return null;
    }
}
