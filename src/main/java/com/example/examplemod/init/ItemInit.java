/*
 * Declares the items of the tokyoghoulmod namespace as lazily built entries of one Forge
 * DeferredRegister. Each public static field pairs a registry name with a supplier. The suppliers
 * do not run when this class loads; they run when the item registry is filled, which needs ITEMS
 * to have been registered with the mod event bus. Other code reaches the items through the
 * RegistryObject fields, whose get() only works after that registration. Spawn egg entries hand
 * EntityInit's RegistryObjects over as suppliers instead of resolving the entity types here.
 */
package com.example.examplemod.init;

import com.example.examplemod.item.armor.MaskItem;
import com.example.examplemod.item.food.TokyoGhoulFoods;
import com.example.examplemod.item.ingredient.KakuhouItem;
import com.example.examplemod.item.ingredient.RCCellItem;
import com.example.examplemod.item.kagune.KanekiKagune3Item;
import com.example.examplemod.item.kagune.KanekiKagune4Item;
import com.example.examplemod.item.kagune.KirishimaKaguneAItem;
import com.example.examplemod.item.kagune.KirishimaKaguneTItem;
import com.example.examplemod.item.kagune.NishioKaguneItem;
import com.example.examplemod.item.kagune.TsukiyamaKaguneItem;
import com.example.examplemod.item.misc.GhoulSpawnEggItem;
import com.example.examplemod.item.misc.TokyoGhoulBook;
import com.example.examplemod.util.MaskMaterials;
import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds no instance state. Every field is static final and is assigned during class
 * initialization, which is when each register call runs. The item constructors inside the lambdas
 * still wait for the registry.
 */
public class ItemInit {
    /**
     * Every name below becomes tokyoghoulmod:<name>. A repeated name makes register throw while
     * this class initializes, so a copied line needs a new name. Static initializers run in
     * textual order, so ITEMS has to stay above every field that uses it; otherwise it is still
     * null at the first register call and initialization fails.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tokyoghoulmod");

    /**
     * Each supplier builds its own Item.Properties object, so settings chained onto one item's
     * properties never reach another item.
     */
    public static final RegistryObject<Item> TOKYOGHOUL_BOOK = ITEMS.register("tokyoghoul_book", () -> new TokyoGhoulBook(new Item.Properties().m_41487_(1)));

    /**
     * All six kagune items chain m_41487_(1) and then m_41503_ with a per-item value: 400 for the
     * kagune 3 item, 600 for the nishio and kirishima T items, and 800 for the kaneki 4, kirishima
     * A and tsukiyama items. Apart from these two values each gets default properties, so any
     * other difference between them comes from its own class.
     */
    public static final RegistryObject<Item> KANEKI_KAGUNE_4_ITEM = ITEMS.register("kaneki_kagune_4_item", () -> new KanekiKagune4Item(new Item.Properties().m_41487_(1).m_41503_(800)));
    public static final RegistryObject<Item> KANEKI_KAGUNE_3_ITEM = ITEMS.register("kaneki_kagune_3_item", () -> new KanekiKagune3Item(new Item.Properties().m_41487_(1).m_41503_(400)));
    public static final RegistryObject<Item> NISHIO_KAGUNE_ITEM = ITEMS.register("nishio_kagune_item", () -> new NishioKaguneItem(new Item.Properties().m_41487_(1).m_41503_(600)));
    public static final RegistryObject<Item> KIRISHIMA_KAGUNE_T_ITEM = ITEMS.register("kirishima_kagune_t_item", () -> new KirishimaKaguneTItem(new Item.Properties().m_41487_(1).m_41503_(600)));
    public static final RegistryObject<Item> KIRISHIMA_KAGUNE_A_ITEM = ITEMS.register("kirishima_kagune_a_item", () -> new KirishimaKaguneAItem(new Item.Properties().m_41487_(1).m_41503_(800)));
    public static final RegistryObject<Item> TSUKIYAMA_KAGUNE_ITEM = ITEMS.register("tsukiyama_kagune_item", () -> new TsukiyamaKaguneItem(new Item.Properties().m_41487_(1).m_41503_(800)));

    /**
     * The six kakuhou items share KakuhouItem and default properties. They differ only in the tier
     * string passed as the second argument, in the order c, b, a, s, ss, sss, and each registry
     * name repeats that string after kakuhou_. The villager ghoul spawn eggs below pass the same
     * lowercase strings c and b.
     */
    public static final RegistryObject<Item> KAKUHOU_C = ITEMS.register("kakuhou_c", () -> new KakuhouItem(new Item.Properties(), "c"));
    public static final RegistryObject<Item> KAKUHOU_B = ITEMS.register("kakuhou_b", () -> new KakuhouItem(new Item.Properties(), "b"));
    public static final RegistryObject<Item> KAKUHOU_A = ITEMS.register("kakuhou_a", () -> new KakuhouItem(new Item.Properties(), "a"));
    public static final RegistryObject<Item> KAKUHOU_S = ITEMS.register("kakuhou_s", () -> new KakuhouItem(new Item.Properties(), "s"));
    public static final RegistryObject<Item> KAKUHOU_SS = ITEMS.register("kakuhou_ss", () -> new KakuhouItem(new Item.Properties(), "ss"));
    public static final RegistryObject<Item> KAKUHOU_SSS = ITEMS.register("kakuhou_sss", () -> new KakuhouItem(new Item.Properties(), "sss"));

    /**
     * RC cells come in groups of three per colour: a base cell plus compressed_3 and compressed_9
     * variants. All three in a group are built with identical RCCellItem arguments, so the objects
     * differ only by registry name. The kind constant comes from TokyoGhoulUtils, and several
     * colours can share one kind: orange, red and black all pass UKAKU.
     */
    public static final RegistryObject<Item> ORANGE_UKAKU_RC_CELL = ITEMS.register("orange_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));
    public static final RegistryObject<Item> COMPRESSED_3_ORANGE_UKAKU_RC_CELL = ITEMS.register("compressed_3_orange_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));
    public static final RegistryObject<Item> COMPRESSED_9_ORANGE_UKAKU_RC_CELL = ITEMS.register("compressed_9_orange_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));

    public static final RegistryObject<Item> RED_UKAKU_RC_CELL = ITEMS.register("red_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));
    public static final RegistryObject<Item> COMPRESSED_3_RED_UKAKU_RC_CELL = ITEMS.register("compressed_3_red_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));
    public static final RegistryObject<Item> COMPRESSED_9_RED_UKAKU_RC_CELL = ITEMS.register("compressed_9_red_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));

    public static final RegistryObject<Item> BLACK_UKAKU_RC_CELL = ITEMS.register("black_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));
    public static final RegistryObject<Item> COMPRESSED_3_BLACK_UKAKU_RC_CELL = ITEMS.register("compressed_3_black_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));
    public static final RegistryObject<Item> COMPRESSED_9_BLACK_UKAKU_RC_CELL = ITEMS.register("compressed_9_black_ukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.UKAKU));

    /**
     * Rinkaku has only this red group of three.
     */
    public static final RegistryObject<Item> RED_RINKAKU_RC_CELL = ITEMS.register("red_rinkaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.RINKAKU));
    public static final RegistryObject<Item> COMPRESSED_3_RED_RINKAKU_RC_CELL = ITEMS.register("compressed_3_red_rinkaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.RINKAKU));
    public static final RegistryObject<Item> COMPRESSED_9_RED_RINKAKU_RC_CELL = ITEMS.register("compressed_9_red_rinkaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.RINKAKU));

    /**
     * Bikaku likewise has a single blue group, built the same way as the groups above.
     */
    public static final RegistryObject<Item> BLUE_BIKAKU_RC_CELL = ITEMS.register("blue_bikaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.BIKAKU));
    public static final RegistryObject<Item> COMPRESSED_3_BLUE_BIKAKU_RC_CELL = ITEMS.register("compressed_3_blue_bikaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.BIKAKU));
    public static final RegistryObject<Item> COMPRESSED_9_BLUE_BIKAKU_RC_CELL = ITEMS.register("compressed_9_blue_bikaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.BIKAKU));

    /**
     * KOUKAKU has two colour groups, purple and red, and both pass the same kind constant.
     */
    public static final RegistryObject<Item> PURPLE_KOUKAKU_RC_CELL = ITEMS.register("purple_koukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.KOUKAKU));
    public static final RegistryObject<Item> COMPRESSED_3_PURPLE_KOUKAKU_RC_CELL = ITEMS.register("compressed_3_purple_koukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.KOUKAKU));
    public static final RegistryObject<Item> COMPRESSED_9_PURPLE_KOUKAKU_RC_CELL = ITEMS.register("compressed_9_purple_koukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.KOUKAKU));

    public static final RegistryObject<Item> RED_KOUKAKU_RC_CELL = ITEMS.register("red_koukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.KOUKAKU));
    public static final RegistryObject<Item> COMPRESSED_3_RED_KOUKAKU_RC_CELL = ITEMS.register("compressed_3_red_koukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.KOUKAKU));
    public static final RegistryObject<Item> COMPRESSED_9_RED_KOUKAKU_RC_CELL = ITEMS.register("compressed_9_red_koukaku_rc_cell", () -> new RCCellItem(new Item.Properties(), TokyoGhoulUtils.KOUKAKU));

    /**
     * Flesh items are plain Item instances with no subclass, so everything about them comes from
     * the food value handed to m_41489_. All four raw variants share TokyoGhoulFoods.HUMAN_FLESH,
     * so changing that one constant changes all four at once.
     */
    public static final RegistryObject<Item> HUMAN_FLESH = ITEMS.register("human_flesh", () -> new Item(new Item.Properties().m_41489_(TokyoGhoulFoods.HUMAN_FLESH)));
    public static final RegistryObject<Item> EVIL_HUMAN_FLESH = ITEMS.register("evil_human_flesh", () -> new Item(new Item.Properties().m_41489_(TokyoGhoulFoods.HUMAN_FLESH)));
    public static final RegistryObject<Item> EVIL_HUMAN_FLESH_BLUE = ITEMS.register("evil_human_flesh_blue", () -> new Item(new Item.Properties().m_41489_(TokyoGhoulFoods.HUMAN_FLESH)));
    public static final RegistryObject<Item> WITCH_FLESH = ITEMS.register("witch_flesh", () -> new Item(new Item.Properties().m_41489_(TokyoGhoulFoods.HUMAN_FLESH)));
    /**
     * The cooked variants mirror the four raw ones one to one and all share
     * TokyoGhoulFoods.COOKED_HUMAN_FLESH.
     */
    public static final RegistryObject<Item> COOKED_HUMAN_FLESH = ITEMS.register("cooked_human_flesh", () -> new Item(new Item.Properties().m_41489_(TokyoGhoulFoods.COOKED_HUMAN_FLESH)));
    public static final RegistryObject<Item> COOKED_EVIL_HUMAN_FLESH = ITEMS.register("cooked_evil_human_flesh", () -> new Item(new Item.Properties().m_41489_(TokyoGhoulFoods.COOKED_HUMAN_FLESH)));
    public static final RegistryObject<Item> COOKED_EVIL_HUMAN_FLESH_BLUE = ITEMS.register("cooked_evil_human_flesh_blue", () -> new Item(new Item.Properties().m_41489_(TokyoGhoulFoods.COOKED_HUMAN_FLESH)));
    public static final RegistryObject<Item> COOKED_WITCH_FLESH = ITEMS.register("cooked_witch_flesh", () -> new Item(new Item.Properties().m_41489_(TokyoGhoulFoods.COOKED_HUMAN_FLESH)));

    /**
     * The field type is RegistryObject<ArmorItem> while the supplier builds a MaskItem, so
     * MaskItem has to remain an ArmorItem subclass for this to compile. Every mask uses the HELMET
     * slot and pairs its own MaskMaterials entry with a trailing string.
     */
    public static final RegistryObject<ArmorItem> KANEKI_MASK = ITEMS.register("kaneki_mask", () -> new MaskItem(MaskMaterials.KANEKI_MASK, ArmorItem.Type.HELMET, new Item.Properties(), "ken_kaneki"));
    public static final RegistryObject<ArmorItem> KIRISHIMA_T_MASK = ITEMS.register("kirishima_t_mask", () -> new MaskItem(MaskMaterials.KIRISHIMA_T_MASK, ArmorItem.Type.HELMET, new Item.Properties(), "touka_kirishima"));
    public static final RegistryObject<ArmorItem> KIRISHIMA_A_MASK = ITEMS.register("kirishima_a_mask", () -> new MaskItem(MaskMaterials.KIRISHIMA_A_MASK, ArmorItem.Type.HELMET, new Item.Properties(), "ayato_kirishima"));
    /**
     * This entry passes the same trailing string as KIRISHIMA_A_MASK; only the material and the
     * registry name differ.
     */
    public static final RegistryObject<ArmorItem> KIRISHIMA_A_2_MASK = ITEMS.register("kirishima_a_2_mask", () -> new MaskItem(MaskMaterials.KIRISHIMA_A_2_MASK, ArmorItem.Type.HELMET, new Item.Properties(), "ayato_kirishima"));
    public static final RegistryObject<ArmorItem> TSUKIYAMA_MASK = ITEMS.register("tsukiyama_mask", () -> new MaskItem(MaskMaterials.TSUKIYAMA_MASK, ArmorItem.Type.HELMET, new Item.Properties(), "shuu_tsukiyama"));

    /**
     * ForgeSpawnEggItem takes the entity type as a supplier, followed by the egg's two colour
     * integers. Passing the EntityInit RegistryObject directly means the entity type is looked up
     * through that supplier rather than when this lambda runs. Both kirishima eggs share the
     * second colour 0xe88c08.
     */
    public static final RegistryObject<ForgeSpawnEggItem> KIRISHIMA_GHOUL_T_SPAWN_EGG = ITEMS.register("kirishima_ghoul_t_spawn_egg", () -> new ForgeSpawnEggItem(EntityInit.KIRISHIMA_GHOUL_T_ENTITY, 0x2d2b45, 0xe88c08, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KIRISHIMA_GHOUL_A_SPAWN_EGG = ITEMS.register("kirishima_ghoul_a_spawn_egg", () -> new ForgeSpawnEggItem(EntityInit.KIRISHIMA_GHOUL_A_ENTITY, 0x373f5e, 0xe88c08, new Item.Properties()));

    public static final RegistryObject<ForgeSpawnEggItem> TSUKIYAMA_GHOUL_SPAWN_EGG = ITEMS.register("tsukiyama_ghoul_spawn_egg", () -> new ForgeSpawnEggItem(EntityInit.TSUKIYAMA_GHOUL_ENTITY, 0x844ec2, 0x4a3b5b, new Item.Properties()));

    /**
     * The first colour is written as plain 0, which is the same int value as 0x000000; the kaneki
     * 4 egg below does the same.
     */
    public static final RegistryObject<ForgeSpawnEggItem> KANEKI_GHOUL_3_SPAWN_EGG = ITEMS.register("kaneki_ghoul_3_spawn_egg", () -> new ForgeSpawnEggItem(EntityInit.KANEKI_GHOUL_3_ENTITY, 0, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> KANEKI_GHOUL_4_SPAWN_EGG = ITEMS.register("kaneki_ghoul_4_spawn_egg", () -> new ForgeSpawnEggItem(EntityInit.KANEKI_GHOUL_4_ENTITY, 0, 0x941400, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> NISHIO_GHOUL_SPAWN_EGG = ITEMS.register("nishio_ghoul_spawn_egg", () -> new ForgeSpawnEggItem(EntityInit.NISHIO_GHOUL_ENTITY, 0xAD813E, 0x3C85E5, new Item.Properties()));

    /**
     * Villager ghoul eggs use GhoulSpawnEggItem, which takes the entity and two colours like the
     * Forge egg, plus a tier string and a kind constant. Each kind gets a c egg and a b egg that
     * share both colours and differ only in tier and entity. The first colour 0x563c33 is the same
     * for all eight of these eggs, and the ukaku pair reuses 0xe88c08 from the kirishima eggs.
     */
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_C_UKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_c_ukaku_spawn_egg", () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY, 0x563c33, 0xe88c08, new Item.Properties(), "c", TokyoGhoulUtils.UKAKU));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_B_UKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_b_ukaku_spawn_egg", () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY, 0x563c33, 0xe88c08, new Item.Properties(), "b", TokyoGhoulUtils.UKAKU));

    /**
     * The koukaku pair reuses 0x4a3b5b, the second colour of the tsukiyama egg.
     */
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_C_KOUKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_c_koukaku_spawn_egg", () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY, 0x563c33, 0x4a3b5b, new Item.Properties(), "c", TokyoGhoulUtils.KOUKAKU));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_B_KOUKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_b_koukaku_spawn_egg", () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY, 0x563c33, 0x4a3b5b, new Item.Properties(), "b", TokyoGhoulUtils.KOUKAKU));

    /**
     * The rinkaku pair reuses 0x941400, the second colour of the kaneki 4 egg.
     */
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_C_RINKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_c_rinkaku_spawn_egg", () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY, 0x563c33, 0x941400, new Item.Properties(), "c", TokyoGhoulUtils.RINKAKU));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_B_RINKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_b_rinkaku_spawn_egg", () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY, 0x563c33, 0x941400, new Item.Properties(), "b", TokyoGhoulUtils.RINKAKU));

    /**
     * The bikaku pair reuses 0x3C85E5, the second colour of the nishio egg. These are the last
     * entries; anything added after them still registers through ITEMS, as long as it stays below
     * that field's declaration.
     */
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_C_BIKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_c_bikaku_spawn_egg", () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY, 0x563c33, 0x3C85E5, new Item.Properties(), "c", TokyoGhoulUtils.BIKAKU));
    public static final RegistryObject<GhoulSpawnEggItem> VILLAGER_GHOUL_B_BIKAKU_SPAWN_EGG = ITEMS.register("villager_ghoul_b_bikaku_spawn_egg", () -> new GhoulSpawnEggItem(EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY, 0x563c33, 0x3C85E5, new Item.Properties(), "b", TokyoGhoulUtils.BIKAKU));


}
