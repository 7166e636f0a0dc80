/*
 * Armor material shared by the mask items. The constants differ only in their name, and every
 * other property returns a fixed value whatever ArmorItem.Type is asked for.
 */
package com.example.examplemod.util;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public class MaskMaterials implements ArmorMaterial {
    /**
     * One instance per mask, each passing its own name, which m_6082_ later prefixes.
     */
    public static final MaskMaterials KANEKI_MASK = new MaskMaterials("kaneki");
    public static final MaskMaterials KIRISHIMA_T_MASK = new MaskMaterials("kirishima_t");
    public static final MaskMaterials KIRISHIMA_A_MASK = new MaskMaterials("kirishima_a");
    public static final MaskMaterials KIRISHIMA_A_2_MASK = new MaskMaterials("kirishima_a_2");
    public static final MaskMaterials TSUKIYAMA_MASK = new MaskMaterials("tsukiyama");

    private String name = "";

    public MaskMaterials(String name) {
        this.name = name;
    }

    /**
     * Both per-type values are 1 for every ArmorItem.Type, so no mask piece differs from another.
     */
    @Override
    public int m_266425_(ArmorItem.Type pType) {
        return 1;
    }

    @Override
    public int m_7366_(ArmorItem.Type pType) {
        return 1;
    }

    @Override
    public int m_6646_() {
        return 0;
    }

    @Override
    public @NotNull SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    @Override
    public @NotNull Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_41852_);
    }

    /**
     * Prefixes the mod namespace, so KANEKI_MASK gives "tokyoghoulmod:kaneki". The name is only
     * set in the constructor.
     */
    @Override
    public @NotNull String m_6082_() {
        return "tokyoghoulmod:" + name;
    }

    /**
     * Both float properties are 0 for every mask.
     */
    @Override
    public float m_6651_() {
        return 0f;
    }

    @Override
    public float m_6649_() {
        return 0f;
    }
}
