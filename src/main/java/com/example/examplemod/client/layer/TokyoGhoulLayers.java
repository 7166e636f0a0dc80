/*
 * Declares the model layer locations that join layer definitions to the models baked from them.
 * Every constant pairs a tokyoghoulmod resource path with the layer name "main", so locations
 * differ by path alone. ClientModHandler registers one createBodyLayer factory against each
 * constant, and the renderers use the same constants to fetch the baked result, so adding a
 * location needs a matching registration there.
 */
package com.example.examplemod.client.layer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds constants only; the paths stay lowercase because ResourceLocation accepts only lowercase
 * letters, digits and a few symbols and throws on anything else.
 */
public class TokyoGhoulLayers {
    /**
     * Kaneki sizes L, M and S; the extendable Kaneki entity has no location of its own here.
     */
    public static final ModelLayerLocation KANEKI_KAGUNE_L_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kaneki_kagune_l_layer"), "main");
    public static final ModelLayerLocation KANEKI_KAGUNE_M_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kaneki_kagune_m_layer"), "main");
    public static final ModelLayerLocation KANEKI_KAGUNE_S_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kaneki_kagune_s_layer"), "main");
    /**
     * Nishio is the only character with an LL size.
     */
    public static final ModelLayerLocation NISHIO_KAGUNE_LL_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","nishio_kagune_ll_layer"), "main");
    public static final ModelLayerLocation NISHIO_KAGUNE_L_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","nishio_kagune_l_layer"), "main");
    public static final ModelLayerLocation NISHIO_KAGUNE_M_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","nishio_kagune_m_layer"), "main");
    public static final ModelLayerLocation NISHIO_KAGUNE_S_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","nishio_kagune_s_layer"), "main");
    /**
     * Kirishima has one location per size; the orange, red and black entity sets have none of
     * their own.
     */
    public static final ModelLayerLocation KIRISHIMA_KAGUNE_L_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kirishima_kagune_l_layer"), "main");
    public static final ModelLayerLocation KIRISHIMA_KAGUNE_M_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kirishima_kagune_m_layer"), "main");
    public static final ModelLayerLocation KIRISHIMA_KAGUNE_S_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kirishima_kagune_s_layer"), "main");
    /**
     * Tsukiyama sizes, registered with the spiral models rather than the plain ones.
     */
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_L_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","tsukiyama_kagune_l_layer"), "main");
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_M_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","tsukiyama_kagune_m_layer"), "main");
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_S_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","tsukiyama_kagune_s_layer"), "main");
    /**
     * The three sword pieces each have a location, one per sword entity type.
     */
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_SWORD_BASE_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","tsukiyama_kagune_sword_base_layer"), "main");
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_SWORD_MIDDLE_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","tsukiyama_kagune_sword_middle_layer"), "main");
    public static final ModelLayerLocation TSUKIYAMA_KAGUNE_SWORD_TIP_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","tsukiyama_kagune_sword_tip_layer"), "main");
    /**
     * Player-shaped ghoul bodies; KIRISHIMA_GHOUL_T_LAYER is the one registered with slim arms.
     */
    public static final ModelLayerLocation KANEKI_GHOUL_4_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kaneki_ghoul_4_layer"), "main");
    public static final ModelLayerLocation KANEKI_GHOUL_3_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kaneki_ghoul_3_layer"), "main");
    public static final ModelLayerLocation NISHIO_GHOUL_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","nishio_ghoul_layer"), "main");
    public static final ModelLayerLocation KIRISHIMA_GHOUL_T_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kirishima_ghoul_t_layer"), "main");
    public static final ModelLayerLocation KIRISHIMA_GHOUL_A_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","kirishima_ghoul_a_layer"), "main");
    public static final ModelLayerLocation TSUKIYAMA_GHOUL_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","tsukiyama_ghoul_layer"), "main");
    /**
     * A single location shared by every villager ghoul type.
     */
    public static final ModelLayerLocation VILLAGER_GHOUL_LAYER = new ModelLayerLocation(new ResourceLocation("tokyoghoulmod","villager_ghoul_layer"), "main");
}
