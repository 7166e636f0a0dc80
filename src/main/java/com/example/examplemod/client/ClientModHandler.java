package com.example.examplemod.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber on the mod event bus; it declares no handlers.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModHandler {
}
