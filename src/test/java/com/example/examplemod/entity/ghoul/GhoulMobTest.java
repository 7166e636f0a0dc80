/*
 * Checks the mod's ghoul mobs in a Game world that is rebuilt before each test. Tests spawn ghouls
 * by registry id and tick the world until a condition holds. They then check targets, running
 * goals, live kagune fragments, DURABIITY, effects, saving and natural spawning. All helpers share
 * the one game field and find entities by scanning the level, so a ghoul must be spawned or
 * activated before its fragments can be found. tickUntil is the common wait: it ticks at most the
 * given count and then asserts the condition, so a slow behaviour fails with the tick budget in
 * its message.
 */
package com.example.examplemod.entity.ghoul;

import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.entity.kagune.ExtendableNishioKaguneEntity;
import com.example.examplemod.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.TokyoGhoulUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import standin.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.example.examplemod.entity.ghoul.AbstractGhoulEntity.DURABIITY;
import static com.example.examplemod.entity.ghoul.AbstractGhoulEntity.ISACTIVE;
import static org.junit.jupiter.api.Assertions.*;

/** Ghoul mobs (J18) and villager ghouls (J19) in the host's world, driven by their own goals. */
class GhoulMobTest {
    /**
     * Replaced by a new Game before every test, so no entity, light, biome or difficulty change
     * carries over from one test to the next.
     */
    private Game game;

    @BeforeEach
    void world() { game = new Game(); }

    /**
     * The cast is unchecked, so the caller's declared type must match the entity registered under
     * the id, or the assignment at the call site throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T extends Mob> T summon(String id, MobSpawnType reason) {
        EntityType<T> type = (EntityType<T>) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("tokyoghoulmod", id));
        // Every summoned mob appears at block (4, 1, 0); the witch at (8, 1, 0) and the villager
        // at (-2, 1, 0) in later tests are placed relative to this spot.
        return type.spawn(game.level, new BlockPos(4, 1, 0), reason);
    }

    private void tickUntil(BooleanSupplier done, int most) {
        // The condition is checked before each tick, so the loop stops as soon as it holds and
        // runs zero ticks if it already holds.
        for (int i = 0; i < most && !done.getAsBoolean(); i++) game.tick();
        assertTrue(done.getAsBoolean(), "not within " + most + " ticks");
    }

    private long fragments(AbstractGhoulEntity ghoul) {
        // Only kagune entities that are still in play and report this ghoul as owner are counted,
        // so fragments of another ghoul or removed fragments do not add to the count.
        return game.level.getEntities().stream().filter(e -> e instanceof AbstractKaguneEntity k && !e.isRemoved() && k.isOwnerGhoul(ghoul)).count();
    }

    /** Hurt (or harmed) by the ghoul: the victim lost health to a source the ghoul caused. */
    private void assertHitBy(AbstractGhoulEntity ghoul, LivingEntity victim) {
        // 20 is taken as the victim's starting value of m_21223_; the wait ends on the first tick
        // the value falls below it, or fails after 300 ticks.
        tickUntil(() -> victim.m_21223_() < 20, 300);
        // The check is identity against the ghoul itself, so a hit dealt through a kagune fragment
        // passes only if its damage source leads back to the ghoul.
        assertSame(ghoul, victim.getLastDamageSource().m_7639_());
    }

    private <T extends AbstractKaguneEntity> T fragment(Class<T> type) {
        // Matches the class or any subclass and takes the first live match; when none exists,
        // orElseThrow throws NoSuchElementException and the calling test fails.
        return game.level.getEntities().stream().filter(e -> type.isInstance(e) && !e.isRemoved()).map(type::cast).findFirst().orElseThrow();
    }

    /** The ghoul fighting a witch; neither the witch nor the player takes harm, so the fight goes on. */
    private AbstractGhoulEntity fightingAWitch(String id) {
        game.player.setInvulnerable(true);
        Witch witch = EntityType.WITCH.spawn(game.level, new BlockPos(8, 1, 0), MobSpawnType.COMMAND);
        witch.setInvulnerable(true);
        AbstractGhoulEntity ghoul = summon(id, MobSpawnType.COMMAND);
        // Setting the target directly bypasses the ghoul's own target selection, so each caller
        // starts from a fight that is already under way.
        ghoul.setTarget(witch);
        return ghoul;
    }

    private void assertRuns(Mob mob, String goal) {
        // Goals are matched by simple class name among those running on this tick only, so the
        // assertion fails if the goal has already stopped; the name also serves as the failure
        // message.
        assertTrue(mob.getGoalSelector().getRunningGoals().stream().anyMatch(g -> g.getClass().getSimpleName().equals(goal)), goal);
    }

    private void assertFoughtWithKagune(AbstractGhoulEntity ghoul, int max, MobEffect active) {
        // After the fight the ghoul must still target the player, own at least one live fragment,
        // and carry the given active effect. Its DURABIITY must also sit below the maximum passed
        // in, which shows the kagune was spent.
        assertSame(game.player, ghoul.m_5448_());
        assertTrue(fragments(ghoul) > 0);
        assertTrue(ghoul.m_20088_().m_135370_(DURABIITY) < max);
        assertTrue(ghoul.m_21023_(active));
    }

    @Test
    void kaneki3OnlyFightsBackAndFightsWithItsKagune() {
        // Sixty idle ticks with no target and no fragments show that the ghoul starts no fight on
        // its own. The single player hit that follows is what provokes it.
        KanekiGhoul3Entity ghoul = summon("kaneki_ghoul_3_entity", MobSpawnType.COMMAND);
        for (int i = 0; i < 60; i++) game.tick();
        assertNull(ghoul.m_5448_());
        assertEquals(0, fragments(ghoul));
        // The damage source is built from the player's attack, which gives the ghoul an attacker
        // to strike back at.
        ghoul.m_6469_(game.level.m_269111_().playerAttack(game.player), 1);
        assertHitBy(ghoul, game.player);
        assertRuns(ghoul, "KanekiAttackGoal");
        assertFoughtWithKagune(ghoul, 400, EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get());
    }

    @ParameterizedTest
    @CsvSource({"nishio_ghoul_entity, NishioAttackGoal, 600", "kirishima_ghoul_t_entity, KirishimaTAttackGoal, 600",
            "kirishima_ghoul_a_entity, KirishimaAAttackGoal, 800", "tsukiyama_ghoul_entity, TsukiyamaAttackGoal, 800"})
    void seeksThePlayerAndFightsWithItsAttackGoal(String id, String goal, int max) {
        AbstractGhoulEntity ghoul = summon(id, MobSpawnType.COMMAND);
        assertHitBy(ghoul, game.player);
        assertRuns(ghoul, goal);
        // The effect id comes from the entity id, so nishio_ghoul_entity becomes
        // nishio_ghoul_active_effect; every row's effect must be registered under that pattern.
        assertFoughtWithKagune(ghoul, max, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("tokyoghoulmod", id.replace("entity", "active_effect"))));
    }

    @Test
    void aNishioGhoulBesideAStuckArrowStillWaitsOutItsAttackInterval() {
        fightingAWitch("nishio_ghoul_entity");
        Arrow arrow = EntityType.ARROW.m_20615_(game.level);
        // The arrow is placed in the world near the fight rather than shot, so it lies beside the
        // ghoul while the tentacle attacks.
        arrow.m_6034_(2.5, 1, 3.5);
        game.level.m_7967_(arrow);
        game.tick();
        ExtendableNishioKaguneEntity tentacle = fragment(ExtendableNishioKaguneEntity.class);
        // Up to 20 ticks are allowed for the first normal attack to begin and up to 60 for it to
        // end. The two ticks after that must not start another attack.
        tickUntil(tentacle::isNormalAttacking, 20);
        tickUntil(() -> !tentacle.isNormalAttacking(), 60);
        game.tick();
        game.tick();
        assertFalse(tentacle.isNormalAttacking(), "struck again at once");
    }

    @Test
    void tsukiyamaPassesOverItsOwnKaguneAndSwingsItsSwordOnlyEveryAttackInterval() {
        fightingAWitch("tsukiyama_ghoul_entity");
        game.tick();
        ExtendableTsukiyamaKaguneEntity tendril = fragment(ExtendableTsukiyamaKaguneEntity.class);
        List<Integer> swings = new ArrayList<>();
        for (int tick = 0; tick < 120; tick++) {
            boolean was = tendril.isSpecialAttacking();
            game.tick();
            // A swing is counted only on the tick isSpecialAttacking turns from false to true, so
            // a swing that lasts several ticks counts once.
            if (!was && tendril.isSpecialAttacking())
                swings.add(tick);
        }
        // More than five swing starts are needed in 120 ticks, each at least 8 ticks after the
        // last; starts at 3, 11 and 19 pass, while 3 then 9 fails.
        assertTrue(swings.size() > 5, swings.toString());
        for (int i = 1; i < swings.size(); i++)
            assertTrue(swings.get(i) - swings.get(i - 1) >= 8, swings.toString());
    }

    /** A normal attack called by the goal while the sword still swings (the goal put the sword away) waits. */
    @ParameterizedTest
    @ValueSource(strings = {"tsukiyama_ghoul_entity", "villager_ghoul_b_koukaku_entity"})
    void aNormalAttackDuringTheSwordSwingStartsNothingAndCostsNothing(String id) {
        AbstractGhoulEntity ghoul = summon(id, MobSpawnType.COMMAND);
        // Activating first brings the kagune out, so fragment finds the tendril.
        ghoul.activate();
        ExtendableTsukiyamaKaguneEntity tendril = fragment(ExtendableTsukiyamaKaguneEntity.class);
        int durability = ghoul.m_20088_().m_135370_(DURABIITY);
        // The mode is switched before the special attack and switched back before the normal
        // attack, so each call runs in the mode the test means.
        tendril.changeMode();
        ghoul.specialAttack(game.player);
        tendril.changeMode();
        ghoul.normalAttack(game.player);
        assertTrue(tendril.isSpecialAttacking());
        assertFalse(tendril.isNormalAttacking());
        // DURABIITY is read before both attacks and must be unchanged after them, so neither the
        // swing started here nor the refused normal attack spends any.
        assertEquals(durability, ghoul.m_20088_().m_135370_(DURABIITY));
    }

    @Test
    void durabilityPicksTheEffectTierWhileOut() {
        KanekiGhoul3Entity ghoul = summon("kaneki_ghoul_3_entity", MobSpawnType.COMMAND);
        ghoul.m_21557_(true);
        game.tick();
        assertTrue(ghoul.m_21023_(EffectInit.KANEKI_GHOUL_3_INACTIVE_EFFECT.get()), "put away at full durability");
        ghoul.activate();
        // The pairs give the borders: 281 is active, 280 and 121 are neutral, and 120 is inactive.
        // So the tier changes between 281 and 280 and again between 121 and 120.
        int[] durability = {281, 280, 121, 120};
        MobEffect[] tier = {EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get(), EffectInit.KANEKI_GHOUL_3_NEUTRAL_EFFECT.get(),
                EffectInit.KANEKI_GHOUL_3_NEUTRAL_EFFECT.get(), EffectInit.KANEKI_GHOUL_3_INACTIVE_EFFECT.get()};
        for (int i = 0; i < durability.length; i++) {
            ghoul.m_20088_().m_135381_(DURABIITY, durability[i]);
            game.tick();
            assertTrue(ghoul.m_21023_(tier[i]), "durability " + durability[i]);
            // Exactly one effect is present after each change, so a new tier replaces the previous
            // effect rather than stacking on it.
            assertEquals(1, ghoul.m_21220_().size());
        }
    }

    @Test
    void putAwayItRepairsOnlyUpToSeventyPercent() {
        KanekiGhoul3Entity ghoul = summon("kaneki_ghoul_3_entity", MobSpawnType.COMMAND);
        ghoul.m_21557_(true);
        ghoul.activate();
        // With the maximum of 400 used for this ghoul above, seventy percent is 280. Starting at
        // 278 leaves two repair steps below that cap.
        ghoul.m_20088_().m_135381_(DURABIITY, 278);
        for (int i = 0; i < 40; i++) game.tick();
        assertEquals(278, ghoul.m_20088_().m_135370_(DURABIITY), "no repair while out");
        ghoul.deactivate();
        for (int i = 0; i < 20; i++) game.tick();
        // Within 20 ticks of being put away the value rises by one, from 278 to 279.
        assertEquals(279, ghoul.m_20088_().m_135370_(DURABIITY));
        for (int i = 0; i < 200; i++) game.tick();
        // After 200 more ticks it stands at exactly 280, so repair stops at the cap instead of
        // climbing further.
        assertEquals(280, ghoul.m_20088_().m_135370_(DURABIITY));
    }

    @Test
    void durabilityIsSavedAndLoadedButTheKaguneIsNot() {
        KanekiGhoul4Entity ghoul = summon("kaneki_ghoul_4_entity", MobSpawnType.COMMAND);
        ghoul.activate();
        ghoul.m_20088_().m_135381_(DURABIITY, 123);
        // Only DURABIITY survives the save and load round trip; the copy reads ISACTIVE false even
        // though the saved ghoul was activated.
        CompoundTag tag = ghoul.saveWithoutId(new CompoundTag());
        KanekiGhoul4Entity loaded = EntityInit.KANEKI_GHOUL_4_ENTITY.get().m_20615_(game.level);
        loaded.load(tag);
        assertEquals(123, loaded.m_20088_().m_135370_(DURABIITY));
        assertFalse(loaded.m_20088_().m_135370_(ISACTIVE));
    }

    /** Kaneki 3 has the neutral rules, Nishio the hostile ones (also dark enough, m_219009_). */
    @Test
    void naturalSpawnsFollowTheHostileAndNeutralRules() {
        BlockPos pos = new BlockPos(6, 1, 6);
        // At light 15 the neutral Kaneki 3 may spawn but the hostile Nishio may not. Light 0 then
        // admits Nishio, and Peaceful refuses both types.
        game.level.setLight(15);
        assertNotNull(NaturalSpawner.spawnForPosition(game.level, EntityInit.KANEKI_GHOUL_3_ENTITY.get(), pos));
        assertNull(NaturalSpawner.spawnForPosition(game.level, EntityInit.NISHIO_GHOUL_ENTITY.get(), pos));
        game.level.setLight(0);
        assertNotNull(NaturalSpawner.spawnForPosition(game.level, EntityInit.NISHIO_GHOUL_ENTITY.get(), pos));
        game.level.setDifficulty(Difficulty.PEACEFUL);
        assertNull(NaturalSpawner.spawnForPosition(game.level, EntityInit.KANEKI_GHOUL_3_ENTITY.get(), pos));
        assertNull(NaturalSpawner.spawnForPosition(game.level, EntityInit.NISHIO_GHOUL_ENTITY.get(), pos));
    }

    /** J19: B (kagune) and C (melee) villager ghouls take the biome's type, hunt villagers and keep their data. */
    @ParameterizedTest
    @ValueSource(strings = {"villager_ghoul_b_rinkaku_entity", "villager_ghoul_c_ukaku_entity"})
    void villagerGhoulsTakeTheBiomeTypeHuntVillagersAndKeepTheirData(String id) {
        // The desert biome set here is what a ghoul spawned by COMMAND must take as its villager
        // type.
        game.level.setBiome(new ResourceLocation("desert"));
        game.player.setInvulnerable(true);
        Villager villager = EntityType.f_20492_.spawn(game.level, new BlockPos(-2, 1, 0), MobSpawnType.COMMAND);
        villager.m_20088_().m_135381_(TokyoGhoulUtils.VILLAGER_RC_TYPE, -1);
        AbstractGhoulEntity ghoul = summon(id, MobSpawnType.COMMAND);
        assertEquals(VillagerType.DESERT, ((VillagerDataHolder) ghoul).m_7141_().m_35560_());
        assertHitBy(ghoul, villager);
        assertSame(villager, ghoul.m_5448_());
        // m_6095_ gives the ghoul's entity type, which builds a blank copy; that copy loads the
        // saved tag, and the desert type must survive the trip.
        AbstractGhoulEntity loaded = (AbstractGhoulEntity) ghoul.m_6095_().m_20615_(game.level);
        loaded.load(ghoul.saveWithoutId(new CompoundTag()));
        assertEquals(VillagerType.DESERT, ((VillagerDataHolder) loaded).m_7141_().m_35560_());
    }

    @Test
    void otherSpawnReasonsKeepTheDefaultVillagerType() {
        game.level.setBiome(new ResourceLocation("desert"));
        // Spawned with CONVERSION in the same desert, the ghoul keeps f_35821_ instead of the
        // biome's type.
        VillagerDataHolder ghoul = summon("villager_ghoul_b_koukaku_entity", MobSpawnType.CONVERSION);
        assertEquals(VillagerType.f_35821_, ghoul.m_7141_().m_35560_());
    }
}
