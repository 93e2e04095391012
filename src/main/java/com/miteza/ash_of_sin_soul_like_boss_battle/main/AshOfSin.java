package com.miteza.ash_of_sin_soul_like_boss_battle.main;

import com.miteza.ash_of_sin_lib.log.DebugLogger;
import com.miteza.ash_of_sin_soul_like_boss_battle.config.GeneralConfig;
import com.miteza.ash_of_sin_soul_like_boss_battle.config.SoulLikeBossBattleConfig;
import com.miteza.ash_of_sin_soul_like_boss_battle.events.SoulLikeBossBattleEvent;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(AshOfSin.MODID)
public class AshOfSin
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "ash_of_sin_soul_like_boss_battle";

    // The constructor for the Mod class is the first code that is run when your Mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public AshOfSin(IEventBus modEventBus, ModContainer modContainer)
    {
        // Registration runs first so every deferred register is attached to the mod bus before
        // loading moves past construction.
        AshOfSin.initRegister(modEventBus);
        AshOfSin.registerConfiguration(modContainer);
        // Passes a supplier rather than a value, so debug logging follows the config setting each
        // time it is checked instead of freezing it at startup.
        DebugLogger.addEnabledSupplier(SoulLikeBossBattleConfig.DEBUG::get);

        // Register the setup method for mod loading
        modEventBus.addListener(this::setup);
    }

    private static void initRegister(IEventBus modEventBus) {
    }

    private static void registerConfiguration(ModContainer modContainer) {
        ModConfigSpec spec = GeneralConfig.init();
        // Registers the spec as a COMMON config, so it loads on both client and server, written to
        // a subfolder path under the config directory.
        modContainer.registerConfig(ModConfig.Type.COMMON, spec, "ash_of_sin/soul_like_boss_battle-common.toml");
    }

    public void setup(final FMLCommonSetupEvent event)
    {
        SoulLikeBossBattleEvent.refreshCachedConfig();
    }
}
