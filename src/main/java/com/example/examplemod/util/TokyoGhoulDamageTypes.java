/*
 * Defines four mod damage-type keys, registers a damage type for each during data bootstrap, and
 * tests incoming damage sources against them. isWeak pairs these keys with the integer RC
 * constants in TokyoGhoulUtils to form a weakness cycle.
 */
package com.example.examplemod.util;

import com.example.examplemod.effect.GhoulEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public interface TokyoGhoulDamageTypes {
    /**
     * Interface fields are implicitly public static final, so each key is built once through
     * register when the interface is initialized.
     */
    ResourceKey<DamageType> UKAKU = register("ukaku");
    ResourceKey<DamageType> KOUKAKU = register("koukaku");
    ResourceKey<DamageType> RINKAKU = register("rinkaku");
    ResourceKey<DamageType> BIKAKU = register("bikaku");

    /**
     * The argument becomes the path under the tokyoghoulmod namespace; for example, "ukaku" gives
     * tokyoghoulmod:ukaku.
     */
    private static ResourceKey<DamageType> register(String key) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("tokyoghoulmod", key));
    }

    static void createDamageTypes(BootstapContext<DamageType> context) {
        // Each type reuses its key's path as its name and takes 0.1f as its second value.
        context.m_255272_(UKAKU, new DamageType("ukaku", 0.1f));
        context.m_255272_(KOUKAKU, new DamageType("koukaku", 0.1f));
        context.m_255272_(RINKAKU, new DamageType("rinkaku", 0.1f));
        context.m_255272_(BIKAKU, new DamageType("bikaku", 0.1f));
    }

    /**
     * True only when the source matches none of the 21 listed keys (the four mod types plus 17
     * vanilla ones); a single match makes the whole conjunction false.
     */
    static boolean isResistibleSource(DamageSource source) {
        return
                !source.m_276093_(UKAKU) && !source.m_276093_(KOUKAKU) && !source.m_276093_(RINKAKU) && !source.m_276093_(BIKAKU) &&
                !source.m_276093_(DamageTypes.f_268631_) && !source.m_276093_(DamageTypes.f_268450_) && !source.m_276093_(DamageTypes.f_268468_) &&
                !source.m_276093_(DamageTypes.f_268546_) && !source.m_276093_(DamageTypes.f_268434_) &&
                !source.m_276093_(DamageTypes.f_268612_) && !source.m_276093_(DamageTypes.f_268613_) && !source.m_276093_(DamageTypes.f_268722_) &&
                !source.m_276093_(DamageTypes.f_268441_) && !source.m_276093_(DamageTypes.f_268724_) && !source.m_276093_(DamageTypes.f_268515_) &&
                !source.m_276093_(DamageTypes.f_268493_) && !source.m_276093_(DamageTypes.f_268482_) && !source.m_276093_(DamageTypes.f_268752_) &&
                !source.m_276093_(DamageTypes.f_268444_) && !source.m_276093_(DamageTypes.f_268530_) && !source.m_276093_(DamageTypes.f_286973_);
    }

    /**
     * Since && binds tighter than ||, each clause pairs one RC type with the source that beats it:
     * ukaku loses to koukaku, koukaku to rinkaku, rinkaku to bikaku, and bikaku to ukaku. For
     * example, RC 2 hit by a BIKAKU source gives true, and hit by UKAKU gives false; an RC outside
     * 0 to 3 is never weak.
     */
    static boolean isWeak(GhoulEffect ghoul, DamageSource source) {
        int ghoulRc = ghoul.getRcType();
        return ghoulRc == TokyoGhoulUtils.UKAKU && source.m_276093_(KOUKAKU) || ghoulRc == TokyoGhoulUtils.KOUKAKU && source.m_276093_(RINKAKU) ||
                ghoulRc == TokyoGhoulUtils.RINKAKU && source.m_276093_(BIKAKU) || ghoulRc == TokyoGhoulUtils.BIKAKU && source.m_276093_(UKAKU);
    }
}
