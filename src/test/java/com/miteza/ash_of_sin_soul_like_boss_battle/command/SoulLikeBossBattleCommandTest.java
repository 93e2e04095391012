/*
 * Drives the mod's reload command through the example host's dispatcher, as a level-4 console
 * whose answers are gathered in a list. The host and the temporary config folder are static. The
 * second test therefore reuses the host that the first one constructs, loads, sets up and gives
 * commands, in the order the annotations force. Each reload call returns the command's result: 0
 * where the command refuses and 1 where it reloads.
 */
package com.miteza.ash_of_sin_soul_like_boss_battle.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import com.miteza.ash_of_sin_soul_like_boss_battle.config.SoulLikeBossBattleConfig;
import com.miteza.ash_of_sin_soul_like_boss_battle.events.SoulLikeBossBattleEvent;

import example.ExampleHost;
import net.minecraft.commands.CommandSourceStack;

// "Not found" needs a host that has not constructed the mod yet, so the failures run first.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SoulLikeBossBattleCommandTest {
    /**
     * Static, so the file written in the first test is still there for the second.
     */
    @TempDir
    static Path dir;
    static ExampleHost host;
    final List<String> answers = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test method, so answers holds only the lines of that
     * test.
     */
    final CommandSourceStack console = new CommandSourceStack(4, message -> answers.add(message.text()));

    /**
     * Replaces the whole file with the section header and the given keys. The folder must already
     * exist, and loadConfigs creates it.
     */
    static void write(String keys) throws Exception {
        Files.writeString(dir.resolve("ash_of_sin/soul_like_boss_battle-common.toml"), "[\"Soul Like Boss Battle\"]\n" + keys);
    }

    int reload(CommandSourceStack source) {
        return host.dispatcher.execute("ashofsin slbb reload", source);
    }

    @Test
    @Order(1)
    void reloadFailsWithoutLoadedConfigOnBadFileAndBelowLevelFour() throws Exception {
        host = new ExampleHost(dir);
        host.registerCommands();
        // Commands are registered before the mod is constructed, so the first reload finds no
        // config of the mod. The second reload comes after construction but before loading, so it
        // finds the config unloaded.
        assertEquals(0, reload(console));
        host.constructMod();
        assertEquals(0, reload(console));
        assertEquals(List.of("[SLBB] 未找到本模组的 COMMON 配置。", "[SLBB] 配置文件尚未加载，无法重载。"), answers);

        host.loadConfigs();
        host.commonSetup();
        // Two equals signs are not valid TOML, so parsing fails and the values loaded from the
        // default file stay, AntiIronGolem among them at true.
        write("AntiIronGolem = = false");
        assertEquals(0, reload(console));
        assertTrue(answers.get(2).startsWith("[SLBB] 配置解析失败，已保留原配置："), answers.get(2));
        assertTrue(SoulLikeBossBattleConfig.ANTI_IRON_GOLEM.get());
        write("AntiIronGolem = false");
        // A level-3 source fails the command's requirement, so the dispatcher throws without
        // running it. The now valid file is not read, as the unchanged value shows.
        assertThrows(IllegalArgumentException.class, () -> reload(new CommandSourceStack(3, null)));
        assertTrue(SoulLikeBossBattleConfig.ANTI_IRON_GOLEM.get());
    }

    @Test
    @Order(2)
    void reloadInstallsTheEditedFileAndLogsOnlyWithDebugOn() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Log output is taken from standard error, where the debug line is expected to appear.
        System.setErr(new PrintStream(log, true));
        write("AntiIronGolem = false\nRemoveEffectExcept = [\"minecraft:glowing\", \"minecraft:speed\"]\nDebug = true");
        assertEquals(1, reload(console));
        // The one answer sums up the new values, among them two kept effects and Debug on.
        assertEquals(List.of("[SLBB] 配置已热重载：总开关=true，反铁傀儡=false，清除效果=true，保留效果=2 项，Debug=true"), answers);
        assertEquals(Set.of("minecraft:glowing", "minecraft:speed"), SoulLikeBossBattleEvent.removeEffectExcept);
        assertTrue(log.toString().contains("[SoulLike] config reloaded via /ashofsin slbb reload"));

        log.reset();
        write("Debug = false");
        assertEquals(1, reload(console));
        // With Debug off, the reload still succeeds but writes nothing to standard error.
        assertEquals("", log.toString());
    }
}
