package com.miteza.ash_of_sin_soul_like_boss_battle.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class GeneralConfig  {

    /**
     * Builds the single spec for this mod; every section registers on one shared builder before
     * build() freezes it.
     */
    public static ModConfigSpec init() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        SoulLikeBossBattleConfig.init(builder);

        return builder.build();
    }

}
