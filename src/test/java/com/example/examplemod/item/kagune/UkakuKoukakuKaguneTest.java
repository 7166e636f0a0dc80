/*
 * Exercises the Kirishima T, Kirishima A and Tsukiyama kagune items in a fresh Game world per
 * test. Because activation and cooldowns live in the shared Item instances, putAway() deactivates
 * all three after each test, and tests that build a second world call it themselves before
 * newWorld(). hold() looks an item up by its registry id, puts it in the inventory and ticks 30
 * times; armed() then presses the activation key and asserts the item is active. The tests check
 * fragments following the player, projectile and melee damage types, wear, Tsukiyama's shield and
 * sword, ghoul-effect tiers by wear, cooldowns, breaking, losing a fragment and the Kirishima
 * dash.
 */
package com.example.examplemod.item.kagune;

import com.example.examplemod.client.TokyoGhoulKeyBindings;
import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;
import com.example.examplemod.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.TokyoGhoulDamageTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;
import standin.Game;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** The Kirishima T, Kirishima A (ukaku) and Tsukiyama (koukaku) kagune items held by the host's player (J13-J15). */
class UkakuKoukakuKaguneTest {
    private static final TokyoGhoulKeyBindings KEYS = TokyoGhoulKeyBindings.INSTANCE;
    /**
     * Not final: newWorld() may swap in a new world in the middle of a test that checks several
     * items.
     */
    private Game game;

    @BeforeEach
    void newWorld() {
        game = new Game();
    }

    @AfterEach
    void putAway() {
        // the items keep their state in the Item itself, shared by every world of this JVM
        for (var item : List.of(ItemInit.KIRISHIMA_KAGUNE_T_ITEM, ItemInit.KIRISHIMA_KAGUNE_A_ITEM, ItemInit.TSUKIYAMA_KAGUNE_ITEM))
            ((AbstractKaguneItem) item.get()).deactivate(null, null);
    }

    /** The item in the main hand, ticked long enough for the cooldowns of an earlier test to run out. */
    private AbstractKaguneItem hold(String id) {
        // The id is looked up under the tokyoghoulmod namespace and cast to AbstractKaguneItem;
        // the ids match the strings in the parameter sources.
        AbstractKaguneItem item = (AbstractKaguneItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("tokyoghoulmod", id));
        game.player.m_150109_().m_36054_(new ItemStack(item));
        tick(30);
        return item;
    }

    private AbstractKaguneItem armed(String id) {
        AbstractKaguneItem item = hold(id);
        game.press(KEYS.kaguneActivationKey);
        assertTrue(item.getIsActive());
        return item;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            game.tick();
    }

    private void use() {
        game.player.m_21205_().use(game.level, game.player, InteractionHand.MAIN_HAND);
    }

    private <T extends Entity> List<T> inLevel(Class<T> type) {
        return game.level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** A witch in front of the player (a villager may be a disguised ghoul that turns when hurt). */
    private Witch witch(int z) {
        return EntityType.WITCH.spawn(game.level, new BlockPos(0, 1, z), MobSpawnType.COMMAND);
    }

    @ParameterizedTest
    @CsvSource({"kirishima_kagune_t_item, 73", "kirishima_kagune_a_item, 105", "tsukiyama_kagune_item, 19"})
    void activationKeyBringsOutFragmentsThatFollowThePlayerAndPutsThemAway(String id, int fragments) {
        AbstractKaguneItem item = armed(id);
        List<AbstractKaguneEntity> out = inLevel(AbstractKaguneEntity.class);
        assertEquals(fragments, out.size());
        // Every spawned fragment must name the player as its owner ghoul.
        assertTrue(out.stream().allMatch(f -> f.isOwnerGhoul(game.player)));

        // One tick to settle, then the z of each fragment is recorded, the player moves 4 blocks
        // along z from 0.5 to 4.5, and after one more tick every fragment must be exactly 4
        // further.
        tick(1);
        double[] z = out.stream().mapToDouble(Entity::m_20189_).toArray();
        game.player.m_6034_(0.5, 1, 4.5);
        tick(1);
        for (int i = 0; i < z.length; i++)
            assertEquals(z[i] + 4, out.get(i).m_20189_(), 1e-6);

        tick(10);
        // Here the entities must be gone right after the press, with no tick in between.
        game.press(KEYS.kaguneActivationKey);
        assertFalse(item.getIsActive());
        assertTrue(inLevel(AbstractKaguneEntity.class).isEmpty());
    }

    @ParameterizedTest
    @CsvSource({"kirishima_kagune_t_item, 3", "kirishima_kagune_a_item, 6"})
    void kirishimaUseShootsProjectilesThatHurtByUkaku(String id, int shots) {
        armed(id);
        Witch witch = witch(6);
        // One use fires 3 (T) or 6 (A) projectiles owned by the player and costs a single point of
        // wear for the whole volley.
        use();
        List<KirishimaKaguneProjectile> projectiles = inLevel(KirishimaKaguneProjectile.class);
        assertEquals(shots, projectiles.size());
        assertTrue(projectiles.stream().allMatch(p -> p.m_19749_() == game.player));
        assertEquals(1, game.player.m_21205_().m_41773_());

        // Four ticks for the projectiles to reach the witch at z 6.5 and hurt it with the ukaku
        // damage type, credited to the player.
        tick(4);
        assertTrue(witch.m_21223_() < 26);
        assertTrue(witch.getLastDamageSource().m_276093_(TokyoGhoulDamageTypes.UKAKU));
        assertSame(game.player, witch.getLastDamageSource().m_7639_());
    }

    @Test
    void tsukiyamaAttacksByKoukakuShieldsWhileSneakingAndSwingsItsSword() {
        armed("tsukiyama_kagune_item");
        Witch witch = witch(3);
        use();
        tick(12);
        assertTrue(witch.m_21223_() < 26);
        assertTrue(witch.getLastDamageSource().m_276093_(TokyoGhoulDamageTypes.KOUKAKU));
        // The witch spawns at z 3.5, so a z past 3.5 means it was pushed away from the player.
        assertTrue(witch.m_20189_() > 3.5, "knocked back");
        assertEquals(1, game.player.m_21205_().m_41773_());

        game.player.m_20260_(true);
        tick(1);
        // One tick of holding m_20260_(true) gives the DEFENCE effect.
        assertTrue(game.player.m_21023_(EffectInit.DEFENCE.get()));
        use(); // sneaking: the sword comes out instead, at no cost
        game.player.m_20260_(false);
        use();
        tick(1);
        assertTrue(game.player.m_21023_(EffectInit.NO_KNOCKBACK.get()));
        // Bringing out the sword and swinging it leave the wear at the 1 from the first attack.
        assertEquals(1, game.player.m_21205_().m_41773_());

        game.press(KEYS.kaguneActivationKey); // put away, sneaking shields no more
        game.player.m_20260_(true);
        // After the put-away, three ticks with m_20260_(true) must not give DEFENCE back.
        tick(3);
        assertFalse(game.player.m_21023_(EffectInit.DEFENCE.get()));
    }

    @Test
    void tsukiyamaTipReturningBelowFullSpeedHurtsLessAndPushesHarder() {
        armed("tsukiyama_kagune_item");
        Witch witch = witch(6); // at the end of the reach: only the returning tip touches it
        use();
        // Ticks until the first hit, at most 20.
        for (int i = 0; i < 20 && witch.m_21223_() == 26; i++)
            tick(1);
        // 0.5 blocks a tick of the 0.8 that counts as full speed: 5/8 of the damage, and a knockback
        // of (0.5 + 5/8) times 0.05 after the hurt's own push of 0.4, halved by it
        assertEquals(26 - 6 * 0.625F, witch.m_21223_(), 1e-4);
        // Worked: health 26 - 3.75 = 22.25; z 6.5 + 0.2 + 0.05625 = 6.75625.
        assertEquals(6.5 + 0.4 / 2 + 0.05 * (0.5 + 0.625), witch.m_20189_(), 1e-4);
    }

    @Test
    void tsukiyamaSwordSwungInTheAirKeepsItsPoseThroughTheGraceWindow() {
        armed("tsukiyama_kagune_item");
        game.player.m_20260_(true);
        use(); // the sword comes out
        game.player.m_20260_(false);
        use(); // a swing on the ground; its end opens the window for the next one
        tick(12);
        game.player.m_20256_(new Vec3(0, 0.42, 0)); // a jump
        tick(1);
        use(); // a swing in the air sweeps the sword from pitch -60 to 60
        tick(6);
        // The largest extra pitch among the Tsukiyama entities must reach 60 within six ticks of
        // the air swing.
        assertEquals(60, inLevel(TsukiyamaKaguneEntity.class).stream().mapToInt(TsukiyamaKaguneEntity::getAdditionalXAngle).max().orElseThrow());
    }

    @Test
    void eachItemGivesItsOwnGhoulEffectByWear() {
        for (var tiers : List.of(
                List.of("kirishima_kagune_t_item", EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get(), EffectInit.KIRISHIMA_GHOUL_T_NEUTRAL_EFFECT.get(), EffectInit.KIRISHIMA_GHOUL_T_INACTIVE_EFFECT.get()),
                List.of("kirishima_kagune_a_item", EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get(), EffectInit.KIRISHIMA_GHOUL_A_NEUTRAL_EFFECT.get(), EffectInit.KIRISHIMA_GHOUL_A_INACTIVE_EFFECT.get()),
                List.of("tsukiyama_kagune_item", EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get(), EffectInit.TSUKIYAMA_GHOUL_NEUTRAL_EFFECT.get(), EffectInit.TSUKIYAMA_GHOUL_INACTIVE_EFFECT.get()))) {
            // Each item gets its own world, and putAway() at the end of the loop clears its state
            // before the next item.
            newWorld();
            armed((String) tiers.get(0));
            ItemStack stack = game.player.m_21205_();
            for (int tier = 0; tier < 3; tier++) {
                // Damage is set to 10, 50 and 90 percent of the max, in integer arithmetic; a max
                // of 1000 gives 100, 500 and 900, meant to fall in the active, neutral and
                // inactive tiers in turn.
                stack.setDamageValue(stack.m_41776_() * (tier * 40 + 10) / 100);
                tick(1);
                assertTrue(game.player.m_21023_((MobEffect) tiers.get(tier + 1)), tiers.get(0) + " tier " + tier);
            }
            putAway();
        }
    }

    @Test
    void sneakingUseFiresTheSpecialVolleys() {
        armed("kirishima_kagune_t_item");
        game.player.m_20260_(true);
        use();
        // With m_20260_(true), Kirishima T's use fires 6 projectiles, all gone three ticks later.
        assertEquals(6, inLevel(KirishimaKaguneProjectile.class).size());
        tick(3); // a short-lived spread
        assertTrue(inLevel(KirishimaKaguneProjectile.class).isEmpty());
        putAway();

        newWorld();
        armed("kirishima_kagune_a_item");
        Witch witch = witch(3);
        game.player.m_20260_(true);
        use();
        List<KirishimaKaguneProjectile> revolving = inLevel(KirishimaKaguneProjectile.class);
        assertEquals(6, revolving.size());
        // Kirishima A's 6 projectiles have LIFE_SPAN_DATA 60 and no gravity, and one of them hurts
        // the witch at z 3.5 within 12 ticks.
        assertTrue(revolving.stream().allMatch(p -> p.m_20088_().m_135370_(KirishimaKaguneProjectile.LIFE_SPAN_DATA) == 60 && p.isNoGravity()));
        tick(12);
        assertTrue(witch.m_21223_() < 26);
        use(); // no cooldown for this one
        // The second special use adds a point at once, wear 2, so it had no cooldown to wait for.
        assertEquals(2, game.player.m_21205_().m_41773_());
    }

    @Test
    void kirishimaTFiresAgainOnlyAfterItsCooldown() {
        armed("kirishima_kagune_t_item");
        use();
        use();
        // The second use falls within the cooldown and costs nothing.
        assertEquals(1, game.player.m_21205_().m_41773_());
        tick(12); // 13 server-side inventory ticks
        use();
        // Twelve ticks are still inside the cooldown; one tick more and the third use fires, wear
        // 2.
        assertEquals(1, game.player.m_21205_().m_41773_());
        tick(1);
        use();
        assertEquals(2, game.player.m_21205_().m_41773_());
    }

    @ParameterizedTest
    @ValueSource(strings = {"kirishima_kagune_t_item", "kirishima_kagune_a_item", "tsukiyama_kagune_item"})
    void aBrokenItemEndsTheKagune(String id) {
        AbstractKaguneItem item = armed(id);
        ItemStack stack = game.player.m_21205_();
        // One point short of the max, so the next use breaks the stack and ends the kagune.
        stack.setDamageValue(stack.m_41776_() - 1);
        use();
        assertFalse(item.getIsActive());
        assertTrue(game.player.m_21205_().isEmpty());
        tick(1);
        assertTrue(inLevel(AbstractKaguneEntity.class).isEmpty());
    }

    @ParameterizedTest
    @ValueSource(strings = {"kirishima_kagune_t_item", "kirishima_kagune_a_item", "tsukiyama_kagune_item"})
    void losingTheRootPutsTheKaguneAway(String id) {
        AbstractKaguneItem item = armed(id);
        // Removes the first listed fragment; a tick later the item is off and one more tick clears
        // the rest.
        inLevel(AbstractKaguneEntity.class).get(0).m_146870_();
        tick(1);
        assertFalse(item.getIsActive());
        tick(1);
        assertTrue(inLevel(AbstractKaguneEntity.class).isEmpty());
    }

    @Test
    void kirishimaDashesDefensivelyWhileSneaking() {
        armed("kirishima_kagune_t_item");
        game.press(KEYS.kaguneAccelerationKey);
        assertEquals(1.3, game.player.m_20189_(), 1e-6); // 0.8 along the look
        // A dash without m_20260_(true) gives no f_19606_.
        assertFalse(game.player.m_21023_(MobEffects.f_19606_));

        tick(10);
        game.player.m_20260_(true);
        double z = game.player.m_20189_() + game.player.m_20184_().f_82481_; // the last dash runs out in the press's tick
        game.press(KEYS.kaguneAccelerationKey);
        assertEquals(z + 0.96, game.player.m_20189_(), 1e-6); // 1.2 times as far
        // The dash under m_20260_(true) gives f_19606_ with amplifier 4, and 0.8 × 1.2 = 0.96 of
        // travel.
        assertEquals(4, game.player.getEffect(MobEffects.f_19606_).getAmplifier());
    }
}
