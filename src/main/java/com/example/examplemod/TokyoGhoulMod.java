package com.example.examplemod;

import com.example.examplemod.init.BlockInit;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The start: Forge constructs this class and then fires registration, effects before items, since
 * item constructors read effects.
 */
@Mod("tokyoghoulmod")
public class TokyoGhoulMod {
    public TokyoGhoulMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        BlockInit.BLOCKS.register(modEventBus);
        EffectInit.EFFECTS.register(modEventBus);
        EntityInit.ENTITIES.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
    }
}
