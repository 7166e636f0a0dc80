/*
 * Declares the mod's entity types as deferred registrations under the tokyoghoulmod namespace,
 * covering kagune pieces, kagune projectiles and humanoid ghoul mobs. Each static field passes a
 * registry name and a supplier to ENTITIES.register. The builder chain inside each supplier runs
 * only when Forge fires the entity-type registry event for this register, so until then every
 * field is a RegistryObject handle whose get() fails. The kagune groups use MobCategory.MISC with
 * setUpdateInterval(1), while the ghoul groups use MobCategory.MONSTER and set no interval.
 */
package com.example.examplemod.init;

import com.example.examplemod.entity.ghoul.KanekiGhoul3Entity;
import com.example.examplemod.entity.ghoul.KanekiGhoul4Entity;
import com.example.examplemod.entity.ghoul.KirishimaGhoulAEntity;
import com.example.examplemod.entity.ghoul.KirishimaGhoulTEntity;
import com.example.examplemod.entity.ghoul.NishioGhoulEntity;
import com.example.examplemod.entity.ghoul.TsukiyamaGhoulEntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulBBEntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulBKEntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulBREntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulBUEntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulCBEntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulCKEntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulCREntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulCUEntity;
import com.example.examplemod.entity.kagune.ExtendableKanekiKaguneEntity;
import com.example.examplemod.entity.kagune.ExtendableNishioKaguneEntity;
import com.example.examplemod.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.example.examplemod.entity.kagune.KanekiKaguneEntity;
import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;
import com.example.examplemod.entity.kagune.projectile.KirishimaKaguneProjectile;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. Loading the class creates the handles but builds no EntityType, because
 * every builder call sits inside a lambda supplier.
 */
public class EntityInit {
    /**
     * Every field below adds to this register, and each entry's id takes the tokyoghoulmod
     * namespace, so "kaneki_kagune_l_entity" becomes tokyoghoulmod:kaneki_kagune_l_entity. Nothing
     * is registered until this register is attached to the mod event bus. Registry names must be
     * unique within it, because DeferredRegister rejects a second register call with the same
     * name.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tokyoghoulmod");
    
    //Kaneki Kagune
    public static final RegistryObject<EntityType<KanekiKaguneEntity>> KANEKI_KAGUNE_L_ENTITY = ENTITIES.register("kaneki_kagune_l_entity", () -> EntityType.Builder.<KanekiKaguneEntity>m_20704_(KanekiKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.4F, 0.4F).setUpdateInterval(1).m_20712_(new ResourceLocation("kaneki_kagune_l_entity").toString()));
    /**
     * Uses the same class as the L entry. The three Kaneki sizes differ only in registry name and
     * in the float pair passed to m_20699_, which steps down from 0.4 for L to 0.3 for M to 0.25
     * for S.
     */
    public static final RegistryObject<EntityType<KanekiKaguneEntity>> KANEKI_KAGUNE_M_ENTITY = ENTITIES.register("kaneki_kagune_m_entity", () -> EntityType.Builder.<KanekiKaguneEntity>m_20704_(KanekiKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.3F, 0.3F).setUpdateInterval(1).m_20712_(new ResourceLocation("kaneki_kagune_m_entity").toString()));
    /**
     * new ResourceLocation with a bare path takes the default minecraft namespace. The string
     * passed to m_20712_ therefore reads minecraft:kaneki_kagune_s_entity, while the register
     * itself files the type as tokyoghoulmod:kaneki_kagune_s_entity.
     */
    public static final RegistryObject<EntityType<KanekiKaguneEntity>> KANEKI_KAGUNE_S_ENTITY = ENTITIES.register("kaneki_kagune_s_entity", () -> EntityType.Builder.<KanekiKaguneEntity>m_20704_(KanekiKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.25F, 0.25F).setUpdateInterval(1).m_20712_(new ResourceLocation("kaneki_kagune_s_entity").toString()));
    /**
     * Has its own class, unlike the three sized entries that share KanekiKaguneEntity. Its float
     * pair matches L at 0.4. setUpdateInterval(1) makes the server entity tracker send updates
     * every tick, as for every kagune entry here.
     */
    public static final RegistryObject<EntityType<ExtendableKanekiKaguneEntity>> KANEKI_KAGUNE_EXTENDABLE_ENTITY = ENTITIES.register("kaneki_kagune_extendable_entity", () -> EntityType.Builder.<ExtendableKanekiKaguneEntity>m_20704_(ExtendableKanekiKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.4F, 0.4F).setUpdateInterval(1).m_20712_(new ResourceLocation("kaneki_kagune_extendable_entity").toString()));

    //Nishio Kagune
    public static final RegistryObject<EntityType<NishioKaguneEntity>> NISHIO_KAGUNE_LL_ENTITY = ENTITIES.register("nishio_kagune_ll_entity", () -> EntityType.Builder.<NishioKaguneEntity>m_20704_(NishioKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.45F, 0.45F).setUpdateInterval(1).m_20712_(new ResourceLocation("nishio_kagune_ll_entity").toString()));
    /**
     * Nishio has one step more than Kaneki: LL at 0.45 sits above L at 0.4. The steps run 0.45,
     * 0.4, 0.3, 0.25 from LL to S.
     */
    public static final RegistryObject<EntityType<NishioKaguneEntity>> NISHIO_KAGUNE_L_ENTITY = ENTITIES.register("nishio_kagune_l_entity", () -> EntityType.Builder.<NishioKaguneEntity>m_20704_(NishioKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.4F, 0.4F).setUpdateInterval(1).m_20712_(new ResourceLocation("nishio_kagune_l_entity").toString()));
    /**
     * Shares NishioKaguneEntity with LL, L and S, so the registry name and its handle are the only
     * things that tell the sizes apart.
     */
    public static final RegistryObject<EntityType<NishioKaguneEntity>> NISHIO_KAGUNE_M_ENTITY = ENTITIES.register("nishio_kagune_m_entity", () -> EntityType.Builder.<NishioKaguneEntity>m_20704_(NishioKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.3F, 0.3F).setUpdateInterval(1).m_20712_(new ResourceLocation("nishio_kagune_m_entity").toString()));
    /**
     * Uses the smallest Nishio pair, 0.25, the same value as the Kaneki and Kirishima S entries.
     */
    public static final RegistryObject<EntityType<NishioKaguneEntity>> NISHIO_KAGUNE_S_ENTITY = ENTITIES.register("nishio_kagune_s_entity", () -> EntityType.Builder.<NishioKaguneEntity>m_20704_(NishioKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.25F, 0.25F).setUpdateInterval(1).m_20712_(new ResourceLocation("nishio_kagune_s_entity").toString()));
    /**
     * The extendable Nishio type copies the LL pair of 0.45. The extendable Kaneki type copies its
     * largest pair, 0.4, in the same way.
     */
    public static final RegistryObject<EntityType<ExtendableNishioKaguneEntity>> NISHIO_KAGUNE_EXTENDABLE_ENTITY = ENTITIES.register("nishio_kagune_extendable_entity", () -> EntityType.Builder.<ExtendableNishioKaguneEntity>m_20704_(ExtendableNishioKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.45F, 0.45F).setUpdateInterval(1).m_20712_(new ResourceLocation("nishio_kagune_extendable_entity").toString()));

    //Kirishima Kagune
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_ORANGE_L_ENTITY = ENTITIES.register("kirishima_kagune_orange_l_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.4F, 0.4F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_orange_l_entity").toString()));
    /**
     * Nine fields share KirishimaKaguneEntity, made of three colours times three sizes. No builder
     * call records the colour, so orange, red and black differ only by registry name. Within each
     * colour the pairs run 0.4, 0.3, 0.25.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_ORANGE_M_ENTITY = ENTITIES.register("kirishima_kagune_orange_m_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.3F, 0.3F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_orange_m_entity").toString()));
    /**
     * Orange S uses 0.25 and closes the orange set of three.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_ORANGE_S_ENTITY = ENTITIES.register("kirishima_kagune_orange_s_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.25F, 0.25F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_orange_s_entity").toString()));
    /**
     * The red set repeats the orange pair values exactly, starting with 0.4 for L.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_RED_L_ENTITY = ENTITIES.register("kirishima_kagune_red_l_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.4F, 0.4F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_red_l_entity").toString()));
    /**
     * Red M uses 0.3, matching orange M and black M.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_RED_M_ENTITY = ENTITIES.register("kirishima_kagune_red_m_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.3F, 0.3F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_red_m_entity").toString()));
    /**
     * Red S uses 0.25. Any change to the size steps has to be applied to all three colours to keep
     * them aligned.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_RED_S_ENTITY = ENTITIES.register("kirishima_kagune_red_s_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.25F, 0.25F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_red_s_entity").toString()));
    /**
     * The black set also repeats 0.4, 0.3 and 0.25 under its own names.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_BLACK_L_ENTITY = ENTITIES.register("kirishima_kagune_black_l_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.4F, 0.4F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_black_l_entity").toString()));
    /**
     * Black M uses 0.3 and the same KirishimaKaguneEntity constructor as the other eight sized
     * Kirishima entries.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_BLACK_M_ENTITY = ENTITIES.register("kirishima_kagune_black_m_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.3F, 0.3F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_black_m_entity").toString()));
    /**
     * Black S, with a pair of 0.25, is the last of the nine sized Kirishima types.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneEntity>> KIRISHIMA_KAGUNE_BLACK_S_ENTITY = ENTITIES.register("kirishima_kagune_black_s_entity", () -> EntityType.Builder.<KirishimaKaguneEntity>m_20704_(KirishimaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.25F, 0.25F).setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_black_s_entity").toString()));
    /**
     * This projectile has its own class and, unlike every other entry in this file, makes no
     * m_20699_ call. Its float pair is therefore left at whatever the builder holds by default. It
     * still keeps MISC and the per-tick update interval.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneProjectile>> KIRISHIMA_KAGUNE_PROJECTILE_ORANGE = ENTITIES.register("kirishima_kagune_projectile_orange", () -> EntityType.Builder.<KirishimaKaguneProjectile>m_20704_(KirishimaKaguneProjectile::new, MobCategory.MISC)
        .setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_projectile_orange").toString()));
    /**
     * The red projectile shares KirishimaKaguneProjectile with the orange one, so only its
     * registry name distinguishes the colour.
     */
    public static final RegistryObject<EntityType<KirishimaKaguneProjectile>> KIRISHIMA_KAGUNE_PROJECTILE_RED = ENTITIES.register("kirishima_kagune_projectile_red", () -> EntityType.Builder.<KirishimaKaguneProjectile>m_20704_(KirishimaKaguneProjectile::new, MobCategory.MISC)
        .setUpdateInterval(1).m_20712_(new ResourceLocation("kirishima_kagune_projectile_red").toString()));
    
    //Tsukiyama Kagune
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_L_ENTITY = ENTITIES.register("tsukiyama_kagune_l_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.625F, 0.625F).setUpdateInterval(1).m_20712_(new ResourceLocation("tsukiyama_kagune_l_entity").toString()));
    /**
     * The Tsukiyama sizes step down by 0.0625 each: 0.625 for L, then 0.5625 for M, then 0.5 for
     * S. These are all larger than the Kaneki, Nishio and Kirishima pairs.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_M_ENTITY = ENTITIES.register("tsukiyama_kagune_m_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.5625F, 0.5625F).setUpdateInterval(1).m_20712_(new ResourceLocation("tsukiyama_kagune_m_entity").toString()));
    /**
     * S uses 0.5, the smallest Tsukiyama pair.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_S_ENTITY = ENTITIES.register("tsukiyama_kagune_s_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.5F, 0.5F).setUpdateInterval(1).m_20712_(new ResourceLocation("tsukiyama_kagune_s_entity").toString()));
    /**
     * The origin type reuses S's 0.5 pair and the same TsukiyamaKaguneEntity constructor, so it
     * differs from S only by registry name.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_ORIGIN_ENTITY = ENTITIES.register("tsukiyama_kagune_origin_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.5F, 0.5F).setUpdateInterval(1).m_20712_(new ResourceLocation("tsukiyama_kagune_origin_entity").toString()));
    /**
     * The extendable Tsukiyama type has its own class and copies the L pair of 0.625.
     */
    public static final RegistryObject<EntityType<ExtendableTsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY = ENTITIES.register("tsukiyama_kagune_extendable_entity", () -> EntityType.Builder.<ExtendableTsukiyamaKaguneEntity>m_20704_(ExtendableTsukiyamaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.625F, 0.625F).setUpdateInterval(1).m_20712_(new ResourceLocation("tsukiyama_kagune_extendable_entity").toString()));
    /**
     * The three sword entries share TsukiyamaKaguneEntity and the 0.625 pair with L. Base, middle
     * and tip are told apart only by their registry names.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_SWORD_BASE_ENTITY = ENTITIES.register("tsukiyama_kagune_sword_base_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.625F, 0.625F).setUpdateInterval(1).m_20712_(new ResourceLocation("tsukiyama_kagune_sword_base_entity").toString()));
    /**
     * The middle piece has the same builder settings as the base and the tip.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_SWORD_MIDDLE_ENTITY = ENTITIES.register("tsukiyama_kagune_sword_middle_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.625F, 0.625F).setUpdateInterval(1).m_20712_(new ResourceLocation("tsukiyama_kagune_sword_middle_entity").toString()));
    /**
     * The tip closes the Tsukiyama group, which has seven types on one shared class plus the
     * separate extendable class.
     */
    public static final RegistryObject<EntityType<TsukiyamaKaguneEntity>> TSUKIYAMA_KAGUNE_SWORD_TIP_ENTITY = ENTITIES.register("tsukiyama_kagune_sword_tip_entity", () -> EntityType.Builder.<TsukiyamaKaguneEntity>m_20704_(TsukiyamaKaguneEntity::new, MobCategory.MISC)
        .m_20699_(0.625F, 0.625F).setUpdateInterval(1).m_20712_(new ResourceLocation("tsukiyama_kagune_sword_tip_entity").toString()));
    
    //Ghoul
    public static final RegistryObject<EntityType<KanekiGhoul3Entity>> KANEKI_GHOUL_3_ENTITY = ENTITIES.register("kaneki_ghoul_3_entity", () -> EntityType.Builder.<KanekiGhoul3Entity>m_20704_(KanekiGhoul3Entity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_(new ResourceLocation("kaneki_ghoul_3_entity").toString()));
    /**
     * Each ghoul has its own entity class and uses MobCategory.MONSTER rather than MISC. The float
     * pair is not square: 0.6 first and 1.8 second. No setUpdateInterval call is made, so these
     * types keep the builder's own tracking interval.
     */
    public static final RegistryObject<EntityType<KanekiGhoul4Entity>> KANEKI_GHOUL_4_ENTITY = ENTITIES.register("kaneki_ghoul_4_entity", () -> EntityType.Builder.<KanekiGhoul4Entity>m_20704_(KanekiGhoul4Entity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_(new ResourceLocation("kaneki_ghoul_4_entity").toString()));
    /**
     * Nishio's ghoul uses the same 0.6 and 1.8 pair as the Kaneki ghoul entries.
     */
    public static final RegistryObject<EntityType<NishioGhoulEntity>> NISHIO_GHOUL_ENTITY = ENTITIES.register("nishio_ghoul_entity", () -> EntityType.Builder.<NishioGhoulEntity>m_20704_(NishioGhoulEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_(new ResourceLocation("nishio_ghoul_entity").toString()));    
    /**
     * The two Kirishima ghoul types have separate classes, unlike the Kirishima kagune types,
     * which share one class.
     */
    public static final RegistryObject<EntityType<KirishimaGhoulTEntity>> KIRISHIMA_GHOUL_T_ENTITY = ENTITIES.register("kirishima_ghoul_t_entity", () -> EntityType.Builder.<KirishimaGhoulTEntity>m_20704_(KirishimaGhoulTEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_(new ResourceLocation("kirishima_ghoul_t_entity").toString()));
    /**
     * The A variant repeats the T variant's MONSTER category and its 0.6 and 1.8 pair.
     */
    public static final RegistryObject<EntityType<KirishimaGhoulAEntity>> KIRISHIMA_GHOUL_A_ENTITY = ENTITIES.register("kirishima_ghoul_a_entity", () -> EntityType.Builder.<KirishimaGhoulAEntity>m_20704_(KirishimaGhoulAEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_(new ResourceLocation("kirishima_ghoul_a_entity").toString()));
    /**
     * Tsukiyama's ghoul is the last entry with the 1.8 second value. The villager ghouls below
     * differ from it only in that value.
     */
    public static final RegistryObject<EntityType<TsukiyamaGhoulEntity>> TSUKIYAMA_GHOUL_ENTITY = ENTITIES.register("tsukiyama_ghoul_entity", () -> EntityType.Builder.<TsukiyamaGhoulEntity>m_20704_(TsukiyamaGhoulEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_(new ResourceLocation("tsukiyama_ghoul_entity").toString()));

    //Villager Ghoul
    public static final RegistryObject<EntityType<VillagerGhoulCUEntity>> VILLAGER_GHOUL_C_UKAKU_ENTITY = ENTITIES.register("villager_ghoul_c_ukaku_entity", () -> EntityType.Builder.<VillagerGhoulCUEntity>m_20704_(VillagerGhoulCUEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation("villager_ghoul_c_ukaku_entity").toString()));
    /**
     * Like the ghouls, every villager ghoul is a MONSTER with its own class and no update
     * interval. The second float is 1.95 instead of 1.8, while the first stays at 0.6.
     */
    public static final RegistryObject<EntityType<VillagerGhoulBUEntity>> VILLAGER_GHOUL_B_UKAKU_ENTITY = ENTITIES.register("villager_ghoul_b_ukaku_entity", () -> EntityType.Builder.<VillagerGhoulBUEntity>m_20704_(VillagerGhoulBUEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation("villager_ghoul_b_ukaku_entity").toString()));
    /**
     * Takes the same 0.6 and 1.95 pair as the other seven villager ghoul entries.
     */
    public static final RegistryObject<EntityType<VillagerGhoulCKEntity>> VILLAGER_GHOUL_C_KOUKAKU_ENTITY = ENTITIES.register("villager_ghoul_c_koukaku_entity", () -> EntityType.Builder.<VillagerGhoulCKEntity>m_20704_(VillagerGhoulCKEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation("villager_ghoul_c_koukaku_entity").toString()));
    /**
     * Each C and B field name pairs with a separate class constructor, so the classes, not the
     * builder settings, hold any difference in behaviour.
     */
    public static final RegistryObject<EntityType<VillagerGhoulBKEntity>> VILLAGER_GHOUL_B_KOUKAKU_ENTITY = ENTITIES.register("villager_ghoul_b_koukaku_entity", () -> EntityType.Builder.<VillagerGhoulBKEntity>m_20704_(VillagerGhoulBKEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation("villager_ghoul_b_koukaku_entity").toString()));
    /**
     * The builder chain matches the other villager ghoul entries. Only the class and the registry
     * name change.
     */
    public static final RegistryObject<EntityType<VillagerGhoulCREntity>> VILLAGER_GHOUL_C_RINKAKU_ENTITY = ENTITIES.register("villager_ghoul_c_rinkaku_entity", () -> EntityType.Builder.<VillagerGhoulCREntity>m_20704_(VillagerGhoulCREntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation("villager_ghoul_c_rinkaku_entity").toString()));
    /**
     * Like every villager ghoul, it is registered under a distinct name, so the register accepts
     * it alongside the C variant.
     */
    public static final RegistryObject<EntityType<VillagerGhoulBREntity>> VILLAGER_GHOUL_B_RINKAKU_ENTITY = ENTITIES.register("villager_ghoul_b_rinkaku_entity", () -> EntityType.Builder.<VillagerGhoulBREntity>m_20704_(VillagerGhoulBREntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation("villager_ghoul_b_rinkaku_entity").toString()));
    /**
     * The C bikaku entry keeps the shared 0.6 and 1.95 pair and the MONSTER category.
     */
    public static final RegistryObject<EntityType<VillagerGhoulCBEntity>> VILLAGER_GHOUL_C_BIKAKU_ENTITY = ENTITIES.register("villager_ghoul_c_bikaku_entity", () -> EntityType.Builder.<VillagerGhoulCBEntity>m_20704_(VillagerGhoulCBEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation("villager_ghoul_c_bikaku_entity").toString()));
    /**
     * This is the last registration. Once the register fires, all handles declared above resolve
     * together in the same event.
     */
    public static final RegistryObject<EntityType<VillagerGhoulBBEntity>> VILLAGER_GHOUL_B_BIKAKU_ENTITY = ENTITIES.register("villager_ghoul_b_bikaku_entity", () -> EntityType.Builder.<VillagerGhoulBBEntity>m_20704_(VillagerGhoulBBEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_(new ResourceLocation("villager_ghoul_b_bikaku_entity").toString()));
}
