/*
 * Defines the boss-battle settings as one config section and keeps a static handle to each value
 * so other code can read it. init pushes the "Soul Like Boss Battle" section onto the builder it
 * is given, defines every entry inside it, then pops back out, so the builder can be built
 * afterward, as GeneralConfig does. The handles stay null until init runs, and their values come
 * from the spec that the builder produces.
 */
package com.miteza.ash_of_sin_soul_like_boss_battle.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SoulLikeBossBattleConfig {
    /**
     * Handles are assigned only inside init; reading one earlier gives null, and once assigned its
     * get() returns the loaded config value.
     */
    public static ModConfigSpec.BooleanValue SOUL_LIKE_BOSS_BATTLE_ON;
    public static ModConfigSpec.ConfigValue<List<? extends String>> SOUL_LIKE_BOSS_BATTLE_ENTITY;
    public static ModConfigSpec.ConfigValue<Integer> BOSS_BATTLE_DISTANCE;
    public static ModConfigSpec.ConfigValue<List<? extends String>> PLAYER_GAMEMODE;
    public static ModConfigSpec.ConfigValue<List<? extends String>> IRON_GOLEM;
    public static ModConfigSpec.ConfigValue<Boolean> ANTI_IRON_GOLEM;
    public static ModConfigSpec.BooleanValue REMOVE_EFFECT;
    public static ModConfigSpec.ConfigValue<List<? extends String>> REMOVE_EFFECT_EXCEPT;
    public static ModConfigSpec.BooleanValue MULTIPLIER_PER_PLAYER_ON;
    public static ModConfigSpec.BooleanValue MULTIPLIER_PER_ONLINE_PLAYER_ON;
    public static ModConfigSpec.ConfigValue<Double> MULTIPLIER_HP_PER_PLAYER;
    public static ModConfigSpec.ConfigValue<Double> MULTIPLIER_DMG_PER_PLAYER;
    public static ModConfigSpec.BooleanValue DEBUG;

    /**
     * The builder passed in must not be built yet, since each define here adds an entry to it;
     * calling init again overwrites every handle with values from the new builder.
     */
    public static void init(ModConfigSpec.Builder builder) {
        builder.push("Soul Like Boss Battle");

        SOUL_LIKE_BOSS_BATTLE_ON = builder.define("SoulLikeBossBattleOn", true);
        // Each comment call applies to the define that comes next, so a note must sit immediately
        // before its own entry.
        builder.comment("Soul Like Boss Battle entity id.");
        // The supplier builds a new ArrayList on each call instead of handing out one shared
        // instance, and the validator accepts only String elements, so any non-string list entry
        // fails validation.
        SOUL_LIKE_BOSS_BATTLE_ENTITY = builder.defineList("SoulLikeBossBattleEntity", () ->
                        new ArrayList<>(Arrays.asList("minecraft:wither",
                                "minecraft:ender_dragon",
                                "minecraft:warden",
                                "cataclysm:ancient_remnant",
                                "cataclysm:the_leviathan",
                                "cataclysm:the_harbinger",
                                "cataclysm:netherite_monstrosity",
                                "cataclysm:ignis",
                                "cataclysm:ender_guardian",
                                "cataclysm:maledictus",
                                "cataclysm:scylla",
                                "irons_spellbooks:dead_king",
                                "irons_spellbooks:fire_boss",
                                "alexsmobs:void_worm",
                                "alexsmobs:void_worm_part",
                                "ba_bt:land_golem",
                                "ba_bt:ocean_golem",
                                "ba_bt:core_golem",
                                "ba_bt:nether_golem",
                                "ba_bt:sky_golem",
                                "ba_bt:end_golem",
                                "aether:valkyrie",
                                "tcr_bosses:citadel_keeper",
                                "tcr_bosses:gilded_hunter",
                                "tcr_bosses:valkyrie",
                                "tcr_bosses:evening_ghost",
                                "tcr_bosses:golden_executor",
                                "tcr_bosses:scylla_humanoid",
                                "tcr_bosses:ancient_remnant_humanoid",
                                "tcr_bosses:harbinger_humanoid",
                                "tcr_bosses:maledictus_humanoid",
                                "tcr_bosses:netherite_humanoid",
                                "tcr_bosses:ender_guardian_humanoid",
                                "tcr_bosses:leviathan_humanoid",
                                "tcr_bosses:ignis_humanoid")),
                obj -> obj instanceof String);
        builder.comment("Radius of Soul Like Boss Battle. Minimum is 1, maximum is 1024.(Default is 64 blocks)");
        // Both bounds are inclusive, so 1 and 1024 are valid values, and the default of 64 lies
        // between them.
        BOSS_BATTLE_DISTANCE = builder.defineInRange("BossBattleDistance", 64,  1, 1024);
        builder.comment("Soul Like Boss Battle valid player's gamemode: [survival, adventure, creative, spectator]");
        // Entries are plain mode names, as the comment above lists them; the validator checks only
        // that each element is a String, not that it names a real game mode.
        PLAYER_GAMEMODE = builder.defineList("PlayerGamemode", () ->
                        new ArrayList<>(Arrays.asList("survival", "adventure")),
                obj -> obj instanceof String);
        builder.comment("Iron Golem entity id.");
        IRON_GOLEM = builder.defineList("IronGolemEntity", () ->
                        new ArrayList<>(Arrays.asList("minecraft:iron_golem")),
                obj -> obj instanceof String);
        builder.comment("Not allow Iron Golem hurt BOSS.");
        ANTI_IRON_GOLEM = builder.comment("Not allow Iron Golem hurt BOSS.").define("AntiIronGolem", true);
        builder.comment("Enable Soul Like Boss Battle remove effects");
        REMOVE_EFFECT = builder.define("RemoveEffect", true);
        // Each string argument becomes its own comment line on the entry defined next.
        builder.comment("Effects that will NOT be removed when RemoveEffect clears the boss's effects. ",
                "Use full effect registry ids, e.g. \"minecraft:glowing\". Leave empty to remove all effects.");
        // An empty list passes validation, since the validator is applied to each element and has
        // none to check; the comment above gives that case the meaning of removing every effect.
        REMOVE_EFFECT_EXCEPT = builder.defineList("RemoveEffectExcept", () ->
                        new ArrayList<>(Arrays.asList("minecraft:glowing")),
                        obj -> obj instanceof String);
        builder.comment("Enable scaling boss health and damage based on number of nearby players.");
        MULTIPLIER_PER_PLAYER_ON = builder.define("MultiplierPerPlayerOn", true);
        builder.comment("Enable scaling boss health and damage based on number of online players. (have priority)");
        MULTIPLIER_PER_ONLINE_PLAYER_ON = builder.define("MultiplierPerOnlinePlayerOn", true);
        builder.comment("Multiplier per additional player for boss health. When two or more players are near, each extra player increases boss health by this percentage (e.g., 0.25 = +25% per player).");
        // The range runs from 0.0 to 1000.0 inclusive, so 0.0 is allowed and, by the comment
        // above, adds nothing for each extra player.
        MULTIPLIER_HP_PER_PLAYER = builder.defineInRange("HpMultiplierPerPlayer", 0.25D, 0.0D, 1000.0D);
        builder.comment("Multiplier per additional player for boss damage. When two or more players are near, each extra player increases boss damage by this percentage (e.g., 0.25 = +25% per player).");
        MULTIPLIER_DMG_PER_PLAYER = builder.defineInRange("DmgMultiplierPerPlayer", 0.25D, 0.0D, 1000.0D);
        builder.comment("Debug log output");
        // Debug output defaults to off, unlike the feature switches above, which all default to
        // on.
        DEBUG = builder.define("Debug", false);

        // This pop matches the push at the top of init; without it, entries added later to the
        // same builder would land inside this section.
        builder.pop();
    }
}
