/*
 * Checks the mod's COMMON config file end to end. A first start in an empty folder writes every
 * key with its default and a comment. A later load puts back values that break their rules and
 * keeps valid edits. The host runs the whole start before anything is read, so the values and the
 * boss cache reflect the loaded file and the finished setup.
 */
package com.miteza.ash_of_sin_soul_like_boss_battle.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.miteza.ash_of_sin_soul_like_boss_battle.events.SoulLikeBossBattleEvent;

import example.ExampleHost;

class ConfigFileTest {
    @Test
    void firstStartWritesDefaultsAndLoadPutsBackInvalidValues(@TempDir Path dir) throws Exception {
        ExampleHost host = new ExampleHost(dir);
        host.start();
        Path file = dir.resolve("ash_of_sin/soul_like_boss_battle-common.toml");
        String text = Files.readString(file);
        // The first key sits directly under the section header, with no comment line between them.
        assertTrue(text.startsWith("[\"Soul Like Boss Battle\"]\n\tSoulLikeBossBattleOn = true\n"));
        // Each other key stands with its default below its comment.
        for (String key : List.of("SoulLikeBossBattleEntity = [\"minecraft:wither\", ",
                "BossBattleDistance = 64", "PlayerGamemode = [\"survival\", \"adventure\"]",
                "IronGolemEntity = [\"minecraft:iron_golem\"]", "AntiIronGolem = true", "RemoveEffect = true",
                "RemoveEffectExcept = [\"minecraft:glowing\"]", "MultiplierPerPlayerOn = true",
                "MultiplierPerOnlinePlayerOn = true", "HpMultiplierPerPlayer = 0.25", "DmgMultiplierPerPlayer = 0.25",
                "Debug = false")) {
            // Matches a tab-indented comment line right above each key. The entity list is checked
            // only up to its first entry.
            assertTrue(Pattern.compile("\n\t#[^\n]+\n\t" + Pattern.quote(key)).matcher(text).find(), key);
        }
        assertTrue(text.contains("\t#Debug log output\n\tDebug = false\n"));
        assertEquals(64, SoulLikeBossBattleConfig.BOSS_BATTLE_DISTANCE.get());
        assertEquals(0.25D, SoulLikeBossBattleConfig.MULTIPLIER_DMG_PER_PLAYER.get());
        assertFalse(SoulLikeBossBattleConfig.DEBUG.get());
        // The boss set cached at setup holds the ender dragon from the default list.
        assertTrue(SoulLikeBossBattleEvent.bossEntities.contains("minecraft:ender_dragon"));

        // Out of range, of the wrong type, and a list entry that is not a string go back to their
        // defaults; a valid edit stays.
        Files.writeString(file, "[\"Soul Like Boss Battle\"]\nBossBattleDistance = 5000\nRemoveEffect = \"no\"\n"
                + "PlayerGamemode = [\"survival\", 3]\nAntiIronGolem = false");
        // Loading again runs each value's check. 5000 lies out of range, "no" is not a boolean and
        // 3 is not a string, so these three are reset and the file is saved.
        host.loadConfigs();
        assertEquals(64, SoulLikeBossBattleConfig.BOSS_BATTLE_DISTANCE.get());
        assertTrue(SoulLikeBossBattleConfig.REMOVE_EFFECT.get());
        assertEquals(List.of("survival", "adventure"), SoulLikeBossBattleConfig.PLAYER_GAMEMODE.get());
        assertFalse(SoulLikeBossBattleConfig.ANTI_IRON_GOLEM.get());
        // The saved file holds the reset distance, indented with a tab.
        assertTrue(Files.readString(file).contains("\tBossBattleDistance = 64\n"));
    }
}
