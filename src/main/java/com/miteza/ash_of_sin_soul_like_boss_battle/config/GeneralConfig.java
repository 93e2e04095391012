package com.miteza.ash_of_sin_soul_like_boss_battle.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class GeneralConfig  {
    private static ModConfigSpec spec;

    /**
     * Builds the single spec for this mod; every section registers on one shared builder before
     * build() freezes it.
     */
    public static ModConfigSpec init() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        SoulLikeBossBattleConfig.init(builder);

        return spec = builder.build();
    }

    /** The spec that init() built last, as the mod registered it. */
    public static ModConfigSpec spec() {
        return spec;
    }

}
