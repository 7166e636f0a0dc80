/*
 * Declares the mod's status effects: a DeferredRegister for MobEffect under the "tokyoghoulmod"
 * namespace, plus one RegistryObject per effect whose supplier builds a GhoulEffect or
 * DefenceEffect. Ghoul effects are grouped by character or villager variant and by a kagune type
 * constant from TokyoGhoulUtils. Within each group, tiers such as active, neutral, inactive and
 * disguise differ only in their numeric arguments. No supplier runs when this class loads; Forge
 * calls them once EFFECTS has been registered on the mod event bus and the registry event fires,
 * and reading a field through get() before that fails.
 */
package com.example.examplemod.init;

import com.example.examplemod.effect.DefenceEffect;
import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectInit {
    /**
     * Each name passed to register below becomes the id tokyoghoulmod:<name>, so names must be
     * unique lowercase identifiers, and DeferredRegister rejects a duplicate name.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tokyoghoulmod");

    /**
     * Every GhoulEffect here gets MobEffectCategory.BENEFICIAL, colour 0x000000, a kagune constant
     * and then ten numbers. Compare rows to see how tiers relate: in this group the pair 10, 20 is
     * shared by all three tiers, the integer after it rises 32, 40, 48, and the remaining values
     * fall (5/3/1, 1/0/0, 3/2/1, 0.1/0.05/0).
     */
    public static final RegistryObject<GhoulEffect> KANEKI_GHOUL_3_ACTIVE_EFFECT = EFFECTS.register("kaneki_ghoul_3_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.45, 0.02, 10, 20, 32, 5, 1, 3, 0.1));
    /**
     * Neutral sits one step below active: the leading double drops by 0.15, from 0.45 to 0.3, and
     * the integer after the pair rises by 8.
     */
    public static final RegistryObject<GhoulEffect> KANEKI_GHOUL_3_NEUTRAL_EFFECT = EFFECTS.register("kaneki_ghoul_3_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.3, 0.02, 10, 20, 40, 3, 0, 2, 0.05));
    /**
     * Inactive ends the Kaneki 3 series with a final 0 and a leading double of 0.15, still
     * non-zero, unlike the disguise rows further down.
     */
    public static final RegistryObject<GhoulEffect> KANEKI_GHOUL_3_INACTIVE_EFFECT = EFFECTS.register("kaneki_ghoul_3_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.15, 0.02, 10, 20, 48, 1, 0, 1, 0));

    /**
     * Kaneki 4 uses the wider shared pair 14, 36, and its active values run past Kaneki 3's active
     * row: leading double 0.75, then 16 after the pair and 9, 5, 5, 0.2.
     */
    public static final RegistryObject<GhoulEffect> KANEKI_GHOUL_4_ACTIVE_EFFECT = EFFECTS.register("kaneki_ghoul_4_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.75, 0.02, 14, 36, 16, 9, 5, 5, 0.2));
    public static final RegistryObject<GhoulEffect> KANEKI_GHOUL_4_NEUTRAL_EFFECT = EFFECTS.register("kaneki_ghoul_4_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.6, 0.02, 14, 36, 24, 7, 3, 4, 0.15));
    /**
     * Apart from the 14, 36 pair, the inactive Kaneki 4 row repeats the active Kaneki 3 row (0.45,
     * 32, 5, 1, 3, 0.1), so changing one tier without the other breaks that match.
     */
    public static final RegistryObject<GhoulEffect> KANEKI_GHOUL_4_INACTIVE_EFFECT = EFFECTS.register("kaneki_ghoul_4_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.45, 0.02, 14, 36, 32, 5, 1, 3, 0.1));

    /**
     * Nishio rows use BIKAKU and the middle pair 12, 28, and the leading double again falls by
     * 0.15 per tier: 0.6, 0.45, 0.3.
     */
    public static final RegistryObject<GhoulEffect> NISHIO_GHOUL_ACTIVE_EFFECT = EFFECTS.register("nishio_ghoul_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0.6, 0.02, 12, 28, 32, 8, 4, 4, 0.15));
    public static final RegistryObject<GhoulEffect> NISHIO_GHOUL_NEUTRAL_EFFECT = EFFECTS.register("nishio_ghoul_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0.45, 0.02, 12, 28, 40, 6, 2, 3, 0.1));
    public static final RegistryObject<GhoulEffect> NISHIO_GHOUL_INACTIVE_EFFECT = EFFECTS.register("nishio_ghoul_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0.3, 0.02, 12, 28, 48, 4, 0, 2, 0.05));

    /**
     * 0.6749999999999999 is written out in full and is within rounding of 0.9 * 0.75, the product
     * form Tsukiyama's active row uses. With 0.525 (0.7 * 0.75) and 0.5 * 0.75 below, the
     * Kirishima T tiers follow the factors 0.9, 0.7, 0.5 times 0.75.
     */
    public static final RegistryObject<GhoulEffect> KIRISHIMA_GHOUL_T_ACTIVE_EFFECT = EFFECTS.register("kirishima_ghoul_t_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.6749999999999999, 0.02, 12, 28, 32, 8, 4, 4, 0.15));
    public static final RegistryObject<GhoulEffect> KIRISHIMA_GHOUL_T_NEUTRAL_EFFECT = EFFECTS.register("kirishima_ghoul_t_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.525, 0.02, 12, 28, 40, 6, 2, 3, 0.1));
    /**
     * 0.5 * 0.75 is a constant expression that Java folds to 0.375 at compile time, so the product
     * form costs nothing at runtime.
     */
    public static final RegistryObject<GhoulEffect> KIRISHIMA_GHOUL_T_INACTIVE_EFFECT = EFFECTS.register("kirishima_ghoul_t_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.5 * 0.75, 0.02, 12, 28, 48, 4, 0, 2, 0.05));

    /**
     * Kirishima A uses UKAKU with the 14, 36 pair and sits one tier above Kirishima T: A's neutral
     * and inactive rows carry T's active and neutral numbers.
     */
    public static final RegistryObject<GhoulEffect> KIRISHIMA_GHOUL_A_ACTIVE_EFFECT = EFFECTS.register("kirishima_ghoul_a_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.825, 0.02, 14, 36, 24, 10, 6, 5, 0.2));
    public static final RegistryObject<GhoulEffect> KIRISHIMA_GHOUL_A_NEUTRAL_EFFECT = EFFECTS.register("kirishima_ghoul_a_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.6749999999999999, 0.02, 14, 36, 32, 8, 4, 4, 0.15));
    public static final RegistryObject<GhoulEffect> KIRISHIMA_GHOUL_A_INACTIVE_EFFECT = EFFECTS.register("kirishima_ghoul_a_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.525, 0.02, 14, 36, 40, 6, 2, 3, 0.1));

    /**
     * Tsukiyama's KOUKAKU rows share every value after the leading double with Kirishima A, row
     * for row. The leading double runs one step lower: 0.675, 0.525, 0.375 against 0.825, 0.675,
     * 0.525.
     */
    public static final RegistryObject<GhoulEffect> TSUKIYAMA_GHOUL_ACTIVE_EFFECT = EFFECTS.register("tsukiyama_ghoul_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0.9 * 0.75, 0.02, 14, 36, 24, 10, 6, 5, 0.2));
    public static final RegistryObject<GhoulEffect> TSUKIYAMA_GHOUL_NEUTRAL_EFFECT = EFFECTS.register("tsukiyama_ghoul_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0.525, 0.02, 14, 36, 32, 8, 4, 4, 0.15));
    public static final RegistryObject<GhoulEffect> TSUKIYAMA_GHOUL_INACTIVE_EFFECT = EFFECTS.register("tsukiyama_ghoul_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0.5 * 0.75, 0.02, 14, 36, 40, 6, 2, 3, 0.1));

    /**
     * Villager C has rows for all four kagune types, but only in active and disguise forms, and
     * uses the smallest shared pair, 8, 12.
     */
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_C_RINKAKU_ACTIVE_EFFECT = EFFECTS.register("villager_ghoul_c_rinkaku_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.3, 0.02, 8, 12, 44, 3, 0, 2, 0.05));
    /**
     * Villager C disguise rows zero both leading doubles and every trailing value. They keep only
     * the pair and a larger integer: 60 here and 64 for the other three types.
     */
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_C_RINKAKU_DISGUISE_EFFECT = EFFECTS.register("villager_ghoul_c_rinkaku_disguise_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0, 0, 8, 12, 60, 0, 0, 0, 0));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_C_BIKAKU_ACTIVE_EFFECT = EFFECTS.register("villager_ghoul_c_bikaku_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0.3, 0.02, 8, 12, 48, 4, 0, 2, 0.05));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_C_BIKAKU_DISGUISE_EFFECT = EFFECTS.register("villager_ghoul_c_bikaku_disguise_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0, 0, 8, 12, 64, 0, 0, 0, 0));
    /**
     * The UKAKU and KOUKAKU villager rows scale their leading double by 0.75, giving 0.375 and
     * 0.225, where RINKAKU and BIKAKU use a plain 0.3.
     */
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_C_UKAKU_ACTIVE_EFFECT = EFFECTS.register("villager_ghoul_c_ukaku_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.5 * 0.75, 0.02, 8, 12, 48, 4, 0, 2, 0.05));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_C_UKAKU_DISGUISE_EFFECT = EFFECTS.register("villager_ghoul_c_ukaku_disguise_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0, 0, 8, 12, 64, 0, 0, 0, 0));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_C_KOUKAKU_ACTIVE_EFFECT = EFFECTS.register("villager_ghoul_c_koukaku_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0.3 * 0.75, 0.02, 8, 12, 48, 4, 0, 2, 0.05));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_C_KOUKAKU_DISGUISE_EFFECT = EFFECTS.register("villager_ghoul_c_koukaku_disguise_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0, 0, 8, 12, 64, 0, 0, 0, 0));

    /**
     * Villager B has four tiers per kagune type, all with the 10, 20 pair. Its RINKAKU rows reuse
     * Kaneki 3's leading doubles (0.45, 0.3, 0.15), with the integer after the pair raised by 4
     * (36, 44, 52).
     */
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_RINKAKU_ACTIVE_EFFECT = EFFECTS.register("villager_ghoul_b_rinkaku_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.45, 0.02, 10, 20, 36, 5, 1, 3, 0.1));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_RINKAKU_NEUTRAL_EFFECT = EFFECTS.register("villager_ghoul_b_rinkaku_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.3, 0.02, 10, 20, 44, 3, 0, 2, 0.05));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_RINKAKU_INACTIVE_EFFECT = EFFECTS.register("villager_ghoul_b_rinkaku_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0.15, 0.02, 10, 20, 52, 1, 0, 1, 0));
    /**
     * Unlike Villager C, a Villager B disguise row keeps every value after the pair from its
     * inactive row and zeroes only the two leading doubles. Edit the inactive and disguise rows
     * together to keep them matched.
     */
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_RINKAKU_DISGUISE_EFFECT = EFFECTS.register("villager_ghoul_b_rinkaku_disguise_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.RINKAKU, 0, 0, 10, 20, 52, 1, 0, 1, 0));
    /**
     * The BIKAKU, UKAKU and KOUKAKU Villager B rows share the integer and trailing columns tier
     * for tier: 32 then 6, 2, 3, 0.1; 48 then 4, 0, 2, 0.05; 56 then 2, 0, 1, 0. Only the leading
     * double differs.
     */
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_BIKAKU_ACTIVE_EFFECT = EFFECTS.register("villager_ghoul_b_bikaku_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0.45, 0.02, 10, 20, 32, 6, 2, 3, 0.1));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_BIKAKU_NEUTRAL_EFFECT = EFFECTS.register("villager_ghoul_b_bikaku_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0.3, 0.02, 10, 20, 48, 4, 0, 2, 0.05));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_BIKAKU_INACTIVE_EFFECT = EFFECTS.register("villager_ghoul_b_bikaku_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0.15, 0.02, 10, 20, 56, 2, 0, 1, 0));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_BIKAKU_DISGUISE_EFFECT = EFFECTS.register("villager_ghoul_b_bikaku_disguise_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.BIKAKU, 0, 0, 10, 20, 56, 2, 0, 1, 0));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_UKAKU_ACTIVE_EFFECT = EFFECTS.register("villager_ghoul_b_ukaku_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.525, 0.02, 10, 20, 32, 6, 2, 3, 0.1));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_UKAKU_NEUTRAL_EFFECT = EFFECTS.register("villager_ghoul_b_ukaku_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.5 * 0.75, 0.02, 10, 20, 48, 4, 0, 2, 0.05));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_UKAKU_INACTIVE_EFFECT = EFFECTS.register("villager_ghoul_b_ukaku_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0.3 * 0.75, 0.02, 10, 20, 56, 2, 0, 1, 0));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_UKAKU_DISGUISE_EFFECT = EFFECTS.register("villager_ghoul_b_ukaku_disguise_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.UKAKU, 0, 0, 10, 20, 56, 2, 0, 1, 0));
    /**
     * Koukaku Villager B tiers follow the factors 0.5, 0.3, 0.1 times 0.75, giving 0.375, 0.225
     * and 0.075.
     */
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_KOUKAKU_ACTIVE_EFFECT = EFFECTS.register("villager_ghoul_b_koukaku_active_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0.5 * 0.75, 0.02, 10, 20, 32, 6, 2, 3, 0.1));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_KOUKAKU_NEUTRAL_EFFECT = EFFECTS.register("villager_ghoul_b_koukaku_neutral_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0.3 * 0.75, 0.02, 10, 20, 48, 4, 0, 2, 0.05));
    /**
     * 0.075 is the 0.1 * 0.75 step of that series, written as a plain literal rather than as a
     * product.
     */
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_KOUKAKU_INACTIVE_EFFECT = EFFECTS.register("villager_ghoul_b_koukaku_inactive_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0.075, 0.02, 10, 20, 56, 2, 0, 1, 0));
    public static final RegistryObject<GhoulEffect> VILLAGER_GHOUL_B_KOUKAKU_DISGUISE_EFFECT = EFFECTS.register("villager_ghoul_b_koukaku_disguise_effect",
            () -> new GhoulEffect(MobEffectCategory.BENEFICIAL, 0x000000, TokyoGhoulUtils.KOUKAKU, 0, 0, 10, 20, 56, 2, 0, 1, 0));

    /**
     * DEFENCE and NO_KNOCKBACK are built as DefenceEffect with identical arguments, so code can
     * tell them apart only by which registered object it checks.
     */
    public static final RegistryObject<DefenceEffect> DEFENCE = EFFECTS.register("defence",
            () -> new DefenceEffect(MobEffectCategory.BENEFICIAL, 0x000000));
    /**
     * As its own registry entry, NO_KNOCKBACK can be applied to and removed from an entity
     * separately from DEFENCE, even though its class and arguments are the same.
     */
    public static final RegistryObject<DefenceEffect> NO_KNOCKBACK = EFFECTS.register("no_knockback",
            () -> new DefenceEffect(MobEffectCategory.BENEFICIAL, 0x000000));
}
