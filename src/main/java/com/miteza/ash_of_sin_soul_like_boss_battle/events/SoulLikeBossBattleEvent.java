package com.miteza.ash_of_sin_soul_like_boss_battle.events;

import java.util.Set;

import com.miteza.ash_of_sin_soul_like_boss_battle.config.SoulLikeBossBattleConfig;

/**
 * The boss-battle handler's cache of the list settings, as sets. It is filled at common setup and
 * must be refreshed whenever the config is reloaded.
 */
public final class SoulLikeBossBattleEvent {
    /**
     * Each set stays empty until refreshCachedConfig first runs.
     */
    public static volatile Set<String> bossEntities = Set.of();
    public static volatile Set<String> playerGamemodes = Set.of();
    public static volatile Set<String> ironGolems = Set.of();
    public static volatile Set<String> removeEffectExcept = Set.of();

    private SoulLikeBossBattleEvent() {
    }

    /**
     * Set.copyOf keeps one of any duplicate entries and throws on a null one. The fields change
     * one at a time, so a reader may see old and new sets mixed.
     */
    public static void refreshCachedConfig() {
        bossEntities = Set.copyOf(SoulLikeBossBattleConfig.SOUL_LIKE_BOSS_BATTLE_ENTITY.get());
        playerGamemodes = Set.copyOf(SoulLikeBossBattleConfig.PLAYER_GAMEMODE.get());
        ironGolems = Set.copyOf(SoulLikeBossBattleConfig.IRON_GOLEM.get());
        removeEffectExcept = Set.copyOf(SoulLikeBossBattleConfig.REMOVE_EFFECT_EXCEPT.get());
    }
}
