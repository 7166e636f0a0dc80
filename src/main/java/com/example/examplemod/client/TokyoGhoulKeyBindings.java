/*
 * Builds the mod's three key mappings once, as fields of a single shared instance that
 * ClientModHandler registers. Each mapping is active only in game and is filed under one controls
 * category, and its default key is given by the numbers passed to InputConstants.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

public final class TokyoGhoulKeyBindings {

    /**
     * This works ahead of TOKYOGHOUL_CATEGORY in source order only because that field is a
     * compile-time constant.
     */
    public static final TokyoGhoulKeyBindings INSTANCE = new TokyoGhoulKeyBindings();
    private static final String TOKYOGHOUL_CATEGORY = "key.categories.tokyoghoulmod";

    private TokyoGhoulKeyBindings() {
        // 单例模式
    }

    public final KeyMapping kaguneActivationKey = new KeyMapping("key.tokyoghoulmod.kagune_activation_key",
            KeyConflictContext.IN_GAME,
            InputConstants.m_84827_(82, -1),
            TOKYOGHOUL_CATEGORY);
            
    public final KeyMapping kaguneAccelerationKey = new KeyMapping("key.tokyoghoulmod.kagune_acceleration_key",
            KeyConflictContext.IN_GAME,
            InputConstants.m_84827_(86, -1),
            TOKYOGHOUL_CATEGORY);
            
    public final KeyMapping searchKey = new KeyMapping("key.tokyoghoulmod.search_key",
            KeyConflictContext.IN_GAME,
            InputConstants.m_84827_(71, -1),
            TOKYOGHOUL_CATEGORY);
}
