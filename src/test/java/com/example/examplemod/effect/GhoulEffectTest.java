/*
 * Checks ghoul effects in a small test world. Helpers spawn cows or villagers holding an effect,
 * count ticks between heals while reapplying the effect every tick, and land typed hits from the
 * player. Heal timings are measured from one heal to the next, so the helpers must be called in
 * the order the tests use.
 */
package com.example.examplemod.effect;

import com.example.examplemod.entity.ghoul.villager.AbstractVillagerGhoulEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.mixin.DamageSourcesInvoker;
import com.example.examplemod.util.TokyoGhoulDamageTypes;
import com.example.examplemod.util.TokyoGhoulUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Game;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

/** J3-J6: ghoul effects on living things in the host's world (effects are shared objects: each test keeps its own). */
class GhoulEffectTest {
    /**
     * JUnit builds a new instance for each test method by default, so each test gets its own
     * world.
     */
    private final Game game = new Game();

    /** A cow holding the effect for 720 ticks first (the counts and poison are its own). */
    private Cow cow(float health, GhoulEffect effect) {
        Cow cow = EntityType.COW.spawn(game.level, new BlockPos(3, 1, 0), MobSpawnType.COMMAND);
        // The effect is reapplied on every tick of the warm-up, so it never runs out while the
        // world advances.
        for (int i = 0; i < 720; i++) {
            TokyoGhoulUtils.addGhoulEffect(cow, effect);
            game.tick();
        }
        TokyoGhoulUtils.addGhoulEffect(cow, effect);
        // Health is set after the warm-up so that heals during it cannot shift the starting value.
        cow.m_21153_(health);
        return cow;
    }

    /** Ticks the world, the effect reapplied each tick as its holders do, until the health rises: the ticks taken. */
    private int ticksToHeal(LivingEntity living, GhoulEffect effect) {
        // Health is read before the tick and the effect is reapplied after it. The first tick that
        // ends above the reading is returned, up to 1000 ticks.
        for (int ticks = 1; ticks <= 1000; ticks++) {
            float health = living.m_21223_();
            game.tick();
            TokyoGhoulUtils.addGhoulEffect(living, effect);
            if (living.m_21223_() > health)
                return ticks;
        }
        // fail throws, but its generic return type lets the method end with a value.
        return fail("no heal");
    }

    /** The gap between two heals at the given health (the first heal restarts the effect's count). */
    private int healGap(LivingEntity living, GhoulEffect effect, float health) {
        living.m_21153_(health);
        // This first heal only lines up the count. Health is then reset so the second call
        // measures a full interval from the same fraction.
        ticksToHeal(living, effect);
        living.m_21153_(health);
        return ticksToHeal(living, effect);
    }

    private void hit(LivingEntity living, ResourceKey<DamageType> type) {
        living.f_19802_ = 0;
        // The hit must be accepted. game.player is the attacker behind the source, and zeroing the
        // field first lets one test land several hits in a row.
        assertTrue(living.m_6469_(((DamageSourcesInvoker) game.level.m_269111_()).invokeSource(type, game.player), 1.0F));
    }

    /**
     * Worked numbers for a player: max health 20 + 20 = 40, and the 50 set under the first effect
     * clamps to 40. Speed is 0.1 × 1.45, armor 5 and attack 1 + 3, and only the second effect is
     * held.
     */
    @Test
    void anotherGhoulEffectReplacesTheFirstWithItsAttributesAndHealthClamped() {
        TokyoGhoulUtils.addGhoulEffect(game.player, EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get());
        game.player.m_21153_(50.0F);
        TokyoGhoulUtils.addGhoulEffect(game.player, EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get());

        assertEquals(List.of(EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get()), game.player.m_21220_().stream().map(MobEffectInstance::m_19544_).toList());
        assertEquals(List.of(40.0F, 40.0F, (float) (0.1 * 1.45), 5.0F, 1.0F + 3.0F), List.of(game.player.m_21233_(), game.player.m_21223_(),
                (float) game.player.m_21133_(Attributes.f_22279_), (float) game.player.m_21133_(Attributes.f_22284_), (float) game.player.m_21133_(Attributes.f_22281_)));
    }

    /**
     * With max health 30 and interval 32: 22/30 is above 70%, giving 27, five under. 21/30 is
     * exactly 70% and 10/30 is about 33%, both giving 32. 9/30 is exactly 30%, giving 37, five
     * over.
     */
    @Test
    void healsComeFasterAboveSeventyPercentAndSlowerAtOrBelowThirty() {
        GhoulEffect effect = EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get(); // heal interval 32, max health 10 + 20
        Cow cow = cow(15.0F, effect);
        assertEquals(27, healGap(cow, effect, 22.0F));
        assertEquals(32, healGap(cow, effect, 21.0F));
        assertEquals(32, healGap(cow, effect, 10.0F));
        assertEquals(37, healGap(cow, effect, 9.0F));
    }

    /**
     * After five ticks, the cow's chest piece has 5 damage and its legs none, while the bikaku
     * holder shows the reverse.
     */
    @Test
    void theEffectWearsTheChestEachServerTickOrTheLegsForRcTypeThree() {
        Cow cow = cow(10.0F, EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get());
        Cow bikaku = cow(10.0F, EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get());
        // Reapplied because the second cow's warm-up ticked the world 720 times without renewing
        // the first cow's effect.
        TokyoGhoulUtils.addGhoulEffect(cow, EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get());
        for (Cow c : List.of(cow, bikaku)) {
            // Both slots hold the same kagune item, so only the effect's choice of slot decides
            // which one takes damage.
            c.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ItemInit.KANEKI_KAGUNE_3_ITEM.get()));
            c.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ItemInit.KANEKI_KAGUNE_3_ITEM.get()));
        }
        for (int i = 0; i < 5; i++)
            game.tick();
        assertEquals(List.of(5, 0), List.of(cow.m_6844_(EquipmentSlot.CHEST).m_41773_(), cow.m_6844_(EquipmentSlot.LEGS).m_41773_()));
        assertEquals(List.of(0, 5), List.of(bikaku.m_6844_(EquipmentSlot.CHEST).m_41773_(), bikaku.m_6844_(EquipmentSlot.LEGS).m_41773_()));
    }

    @Test
    void theClientSideTickAddsTheJump() {
        // Starts at y 10 so the player is airborne and falling during the tick.
        game.player.m_6034_(0.5, 10.0, 0.5);
        TokyoGhoulUtils.addGhoulEffect(game.player, EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get());
        // The expected vertical speed works out to -0.0784 + 0.02 = -0.0584.
        game.tick();
        // the server's gravity and drag, then one client-side 0.02 up
        assertEquals(-0.08 * 0.98 + 0.02, game.player.m_20184_().f_82480_, 1e-6);
    }

    @Test
    void aWeakHitPoisonsTheEffectSlowingHealsUntilItClears() {
        GhoulEffect effect = EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get(); // ukaku, weak to koukaku; interval 32
        Cow cow = cow(15.0F, effect);
        // Lines up the heal count at 15 health before the weak hit.
        healGap(cow, effect, 15.0F);
        hit(cow, TokyoGhoulDamageTypes.KOUKAKU);
        // A koukaku hit on this ukaku effect makes the next heal take 122 ticks, 90 more than the
        // interval of 32, and the one after take 42, which is 10 more.
        assertEquals(122, ticksToHeal(cow, effect));
        assertEquals(42, ticksToHeal(cow, effect));
        // After 720 ticks with the effect renewed, the gap is back to the plain 32.
        for (int i = 0; i < 720; i++) {
            game.tick();
            TokyoGhoulUtils.addGhoulEffect(cow, effect);
        }
        assertEquals(32, healGap(cow, effect, 15.0F));
    }

    @Test
    void aWeakHitPoisonsOnlyTheHolderHit() {
        GhoulEffect effect = EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get(); // ukaku, weak to koukaku; interval 32
        Cow other = cow(15.0F, effect);
        // Both cows share one effect object, yet only the cow that was hit slows; the other keeps
        // its 32.
        hit(cow(15.0F, effect), TokyoGhoulDamageTypes.KOUKAKU);
        assertEquals(32, healGap(other, effect, 15.0F));
    }

    @Test
    void otherDamageTypesDoNotPoisonAndAPoisonedEffectIgnoresFurtherWeakHits() {
        GhoulEffect effect = EffectInit.TSUKIYAMA_GHOUL_INACTIVE_EFFECT.get(); // koukaku, weak to rinkaku; interval 40
        Cow cow = cow(25.0F, effect);
        healGap(cow, effect, 25.0F);
        for (ResourceKey<DamageType> type : List.of(TokyoGhoulDamageTypes.UKAKU, TokyoGhoulDamageTypes.KOUKAKU, TokyoGhoulDamageTypes.BIKAKU, DamageTypes.PLAYER_ATTACK))
            hit(cow, type);
        // None of the four non-rinkaku hits changed the interval of 40.
        assertEquals(40, ticksToHeal(cow, effect));
        hit(cow, TokyoGhoulDamageTypes.RINKAKU);
        for (int i = 0; i < 100; i++) {
            game.tick();
            TokyoGhoulUtils.addGhoulEffect(cow, effect);
        }
        hit(cow, TokyoGhoulDamageTypes.RINKAKU);
        // The second rinkaku hit came 100 ticks after the first, and the next heal is pinned at 22
        // ticks.
        assertEquals(22, ticksToHeal(cow, effect));
    }

    @Test
    void aFallShrinksByTheLargestFallResistance() {
        TokyoGhoulUtils.addGhoulEffect(game.player, EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get()); // fall resistance 10
        game.player.causeFallDamage(16.0F, 1.0F, game.player.m_269291_().fall());
        // A fall of 16 with multiplier 1 gives 16 - 10 - 3 = 3 damage, so health drops from 20 to
        // 17.
        assertEquals(20.0F - (16 - 10 - 3), game.player.m_21223_());
        // Added directly, so the player holds both effects; the larger resistance of 14 gives 20 -
        // 14 - 3 = 3, and 17 drops to 14.
        game.player.m_7292_(new MobEffectInstance(EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get(), 10)); // fall resistance 14
        game.player.f_19802_ = 0;
        game.player.causeFallDamage(20.0F, 1.0F, game.player.m_269291_().fall());
        assertEquals(17.0F - (20 - 14 - 3), game.player.m_21223_());
    }

    // J14: Tsukiyama's guard gives DEFENCE, its sword's swing NO_KNOCKBACK
    @Test
    void theDefenceEffectResistsAResistibleHitButNotAKaguneOne() {
        Cow cow = EntityType.COW.spawn(game.level, new BlockPos(3, 1, 0), MobSpawnType.COMMAND);
        // Two ticks is enough because the world is never ticked in this test.
        cow.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 2));
        // The player attack is refused outright, while the koukaku hit after it still lands and
        // takes the cow from 10 to 9.
        assertFalse(cow.m_6469_(game.player.m_269291_().playerAttack(game.player), 1.0F));
        hit(cow, TokyoGhoulDamageTypes.KOUKAKU);
        assertEquals(9.0F, cow.m_21223_());
    }

    @Test
    void theNoKnockbackEffectKeepsAHitEntityInPlace() {
        Cow cow = EntityType.COW.spawn(game.level, new BlockPos(3, 1, 0), MobSpawnType.COMMAND);
        cow.m_7292_(new MobEffectInstance(EffectInit.NO_KNOCKBACK.get(), 2));
        hit(cow, DamageTypes.PLAYER_ATTACK);
        // Nothing ticks, so the zero speed is exactly what the hit left.
        assertEquals(0.0, cow.m_20184_().m_82553_());
    }

    private Villager villager(GhoulEffect effect) {
        Villager villager = EntityType.f_20492_.spawn(game.level, new BlockPos(5, 1, 5), MobSpawnType.COMMAND);
        TokyoGhoulUtils.addGhoulEffect(villager, effect);
        return villager;
    }

    @Test
    void aDisguisedVillagerHurtByALivingAttackerTurnsIntoItsVillagerGhoul() {
        Villager villager = villager(EffectInit.VILLAGER_GHOUL_B_RINKAKU_DISGUISE_EFFECT.get());
        villager.m_34375_(villager.m_7141_().setProfession(VillagerProfession.FARMER));
        villager.m_6593_(Component.literal("Hide"));
        villager.m_146922_(90.0F);
        float health = villager.m_21223_();
        // A 3-damage player hit removes the villager and adds the ghoul as the level's newest
        // entity.
        villager.m_6469_(game.player.m_269291_().playerAttack(game.player), 3.0F);

        assertTrue(villager.isRemoved());
        AbstractVillagerGhoulEntity ghoul = (AbstractVillagerGhoulEntity) game.level.getEntities().get(game.level.getEntities().size() - 1);
        // The ghoul takes the villager's position, 90 facing, name "Hide" and villager data. It
        // records the player as its attacker and ends with less health than the villager had.
        assertEquals(List.of(EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get(), villager.m_20182_(), 90.0F, "Hide", villager.m_7141_(), game.player, true),
                List.of(ghoul.m_6095_(), ghoul.m_20182_(), ghoul.m_146908_(), ghoul.m_7770_().getString(), ghoul.m_7141_(), ghoul.getLastHurtByMob(), ghoul.m_21223_() < health));
    }

    @Test
    void eachDisguiseGivesItsOwnGhoulAndOnlyAnAdultHitByALivingAttackerTurns() {
        Map<GhoulEffect, EntityType<?>> ghouls = Map.of(
                EffectInit.VILLAGER_GHOUL_C_UKAKU_DISGUISE_EFFECT.get(), EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get(),
                EffectInit.VILLAGER_GHOUL_B_UKAKU_DISGUISE_EFFECT.get(), EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get(),
                EffectInit.VILLAGER_GHOUL_C_RINKAKU_DISGUISE_EFFECT.get(), EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get(),
                EffectInit.VILLAGER_GHOUL_B_RINKAKU_DISGUISE_EFFECT.get(), EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get(),
                EffectInit.VILLAGER_GHOUL_C_BIKAKU_DISGUISE_EFFECT.get(), EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get(),
                EffectInit.VILLAGER_GHOUL_B_BIKAKU_DISGUISE_EFFECT.get(), EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get(),
                EffectInit.VILLAGER_GHOUL_C_KOUKAKU_DISGUISE_EFFECT.get(), EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get(),
                EffectInit.VILLAGER_GHOUL_B_KOUKAKU_DISGUISE_EFFECT.get(), EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get());
        // Map.of has no fixed order, so each hit is checked against the newest entity right after
        // that hit.
        ghouls.forEach((effect, type) -> {
            villager(effect).m_6469_(game.player.m_269291_().playerAttack(game.player), 1.0F);
            assertSame(type, game.level.getEntities().get(game.level.getEntities().size() - 1).m_6095_());
        });

        Villager undisguised = villager(EffectInit.VILLAGER_GHOUL_C_UKAKU_ACTIVE_EFFECT.get());
        Villager unseen = villager(EffectInit.VILLAGER_GHOUL_C_UKAKU_DISGUISE_EFFECT.get());
        Villager baby = villager(EffectInit.VILLAGER_GHOUL_C_UKAKU_DISGUISE_EFFECT.get());
        baby.setAge(-24000);
        undisguised.m_6469_(game.player.m_269291_().playerAttack(game.player), 1.0F);
        unseen.m_6469_(game.level.m_269111_().magic(), 1.0F);
        baby.m_6469_(game.player.m_269291_().playerAttack(game.player), 1.0F);
        // Three villagers stay: one holding an active rather than a disguise effect, one hit by
        // magic with no living attacker, and one made a baby at age -24000.
        assertEquals(List.of(false, false, false), List.of(undisguised.isRemoved(), unseen.isRemoved(), baby.isRemoved()));
    }
}
