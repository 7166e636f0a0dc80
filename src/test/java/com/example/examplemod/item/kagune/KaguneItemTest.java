/*
 * Drives the Kaneki 3, Kaneki 4 and Nishio kagune items in a Game world. Game.press() sends a key
 * binding through the client and server inventory ticks, tick() advances the world, and use()
 * calls use on the main-hand stack. Every test calls hold() first, because activation and
 * cooldowns live in the shared Item instance and would otherwise carry over from an earlier test.
 * fragments(), extendables() and ghoulEffects() read the resulting world state back. The tests
 * then check activation and put-away, the ways the stack can leave the hands, attacks and wear,
 * ghoul-effect tiers, repair, dashing and search.
 */
package com.example.examplemod.item.kagune;

import com.example.examplemod.client.TokyoGhoulKeyBindings;
import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.entity.kagune.ExtendableKanekiKaguneEntity;
import com.example.examplemod.entity.kagune.ExtendableNishioKaguneEntity;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.TokyoGhoulDamageTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import standin.Game;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.params.provider.Arguments.arguments;

/**
 * Kaneki 3, Kaneki 4 and Nishio kagune as the host runs them: the keys are read in the client-side
 * inventory tick and acted on in the server-side one (J13-J15). Item state is per item, so each
 * test first puts its item away and lets the key cooldowns run out.
 */
class KaguneItemTest {
    /**
     * The single key-binding instance; press() is given one of its keys.
     */
    private static final TokyoGhoulKeyBindings KEYS = TokyoGhoulKeyBindings.INSTANCE;
    private final Game game = new Game();
    private final ServerPlayer player = game.player;

    static Stream<Arguments> items() {
        // Each item with the number of kagune entities its activation is expected to spawn: 91,
        // 121 and 35.
        return Stream.of(arguments(ItemInit.KANEKI_KAGUNE_3_ITEM, 91), arguments(ItemInit.KANEKI_KAGUNE_4_ITEM, 121),
                arguments(ItemInit.NISHIO_KAGUNE_ITEM, 35));
    }

    // J13
    @ParameterizedTest
    @MethodSource("items")
    void activationKeyBringsOutFragmentsThatFollowThePlayerAndPutsThemAway(RegistryObject<Item> item, int count) {
        AbstractKaguneItem kagune = hold(item);
        game.press(KEYS.kaguneActivationKey);
        assertTrue(kagune.getIsActive());
        List<AbstractKaguneEntity> out = fragments();
        assertEquals(count, out.size());
        // Moves the player away; ten ticks later every fragment must be within 3 blocks of the new
        // spot.
        player.m_6034_(8.5, 1, 8.5);
        ticks(10);
        assertTrue(out.stream().allMatch(f -> f.m_20270_(player) < 3));
        game.press(KEYS.kaguneActivationKey);
        // The second press turns the item off at once; the removed entities are checked after the
        // following tick.
        game.tick();
        assertFalse(kagune.getIsActive());
        assertTrue(out.stream().allMatch(Entity::isRemoved));
        assertEquals(List.of(), fragments());
    }

    @Test
    void theKaguneGoesAwayWhenItsStackLeavesTheHands() {
        Inventory inventory = player.m_150109_();
        // dropping and taking out act at once, the other two on the next tick
        Map<String, Runnable> exits = Map.of(
                "another hotbar slot selected", () -> {
                    inventory.selected = 1;
                    game.tick();
                },
                "dropped", () -> player.drop(true),
                "taken out of a container", () -> inventory.removeItem(0, 1),
                "a stack of it lying as an item entity", () -> {
                    // Spawns a second stack of the same item at (3, 1, 3) while the held one stays
                    // put; the assertion still expects the kagune off.
                    game.level.m_7967_(new ItemEntity(game.level, 3, 1, 3, new ItemStack(ItemInit.KANEKI_KAGUNE_3_ITEM.get())));
                    game.tick();
                });
        exits.forEach((exit, action) -> {
            inventory.selected = 0;
            inventory.setItem(0, ItemStack.f_41583_);
            // Removes item entities left by the drop or the spawn exit, so they can't switch off
            // the next exit's kagune early.
            game.level.getEntities().stream().filter(ItemEntity.class::isInstance).forEach(Entity::m_146870_);
            AbstractKaguneItem kagune = hold(ItemInit.KANEKI_KAGUNE_3_ITEM);
            game.press(KEYS.kaguneActivationKey);
            assertTrue(kagune.getIsActive(), exit);
            action.run();
            assertFalse(kagune.getIsActive(), exit);
            // One more tick so that fragments removed by the put-away have left the level in every
            // case.
            game.tick();
            assertEquals(List.of(), fragments(), exit);
        });
    }

    @Test
    void takingOtherStacksOrMissingSlotsOutOfAContainerLeavesTheKaguneOut() {
        AbstractKaguneItem kagune = hold(ItemInit.KANEKI_KAGUNE_3_ITEM);
        game.press(KEYS.kaguneActivationKey);
        List<ItemStack> chest = List.of(new ItemStack(Items.f_42616_, 5));
        // m_18969_ on slot 0 with 2 gives a stack of 2; slot 1 past the end and slot -1 give empty
        // stacks; none of these puts the kagune away.
        assertEquals(2, ContainerHelper.m_18969_(chest, 0, 2).getCount());
        assertTrue(ContainerHelper.m_18969_(chest, 1, 1).isEmpty());
        assertTrue(ContainerHelper.m_18969_(chest, -1, 1).isEmpty());
        assertTrue(kagune.getIsActive());
    }

    @Test
    void anotherStackOfTheItemOutsideTheHandsLeavesTheKaguneOut() {
        AbstractKaguneItem kagune = hold(ItemInit.KANEKI_KAGUNE_3_ITEM);
        ItemStack spare = new ItemStack(kagune);
        // A damaged spare of the same item in another slot; after the press and a tick the held
        // kagune is still active.
        spare.setDamageValue(100);
        player.m_150109_().m_36054_(spare);
        game.press(KEYS.kaguneActivationKey);
        game.tick();
        assertTrue(kagune.getIsActive());
    }

    // J14
    @Test
    void useWhileActiveAttacksWithTheKaguneDamageTypeAndWearsTheItem() {
        AbstractKaguneItem kagune = hold(ItemInit.KANEKI_KAGUNE_3_ITEM);
        Witch witch = witch(4, 1);
        player.m_146922_(-90);
        // Used before activation: the stack takes no wear, damage stays 0.
        use();
        assertEquals(0, player.m_21205_().m_41773_());
        game.press(KEYS.kaguneActivationKey);
        use();
        ticks(10);
        // The witch goes from 26 health to 21.5 within ten ticks of the active use.
        assertEquals(26 - 4.5F, witch.m_21223_(), 1e-4);
        assertTrue(witch.getLastDamageSource().m_276093_(TokyoGhoulDamageTypes.RINKAKU));
        // With m_20260_(true) the next use is the special one: total wear 2, and two extendable
        // tentacles in their special attack.
        player.m_20260_(true);
        use();
        assertEquals(2, player.m_21205_().m_41773_());
        assertEquals(2, extendables(ExtendableKanekiKaguneEntity::isSpecialAttacking));
        assertTrue(kagune.getIsActive());
    }

    @Test
    void kanekiNormalAttacksTakeTheNextIdleTentacleAndASpecialOneEveryTentacleForOnePoint() {
        hold(ItemInit.KANEKI_KAGUNE_4_ITEM);
        game.press(KEYS.kaguneActivationKey);
        // Five uses but only four points of wear and four tentacles in a normal attack, so the
        // fifth use found none left and cost nothing.
        for (int i = 0; i < 5; i++)
            use();
        assertEquals(4, player.m_21205_().m_41773_());
        assertEquals(4, extendables(ExtendableKanekiKaguneEntity::isNormalAttacking));
        // After 45 ticks the special use puts all four tentacles in special attack for one more
        // point: wear 4 goes to 5.
        ticks(45);
        player.m_20260_(true);
        use();
        assertEquals(5, player.m_21205_().m_41773_());
        assertEquals(4, extendables(ExtendableKanekiKaguneEntity::isSpecialAttacking));
    }

    @Test
    void anAttackThatBreaksTheItemEndsTheKagune() {
        AbstractKaguneItem kagune = hold(ItemInit.NISHIO_KAGUNE_ITEM);
        game.press(KEYS.kaguneActivationKey);
        // One point short of breaking, so the next use breaks the stack: the hand is empty, a
        // sound with "break" is recorded, and a tick later no fragments remain.
        player.m_21205_().setDamageValue(599);
        use();
        assertFalse(kagune.getIsActive());
        assertTrue(player.m_21205_().isEmpty());
        assertTrue(game.level.sounds.stream().anyMatch(s -> s.contains("break")));
        game.tick();
        assertEquals(List.of(), fragments());
    }

    @Test
    void nishioSpecialAttackHoldsWhatItCatchesUntilANormalUseThrowsIt() {
        hold(ItemInit.NISHIO_KAGUNE_ITEM);
        // the tentacle grows on a random side: a witch on each
        List<Witch> witches = List.of(witch(4, -1), witch(4, 1));
        player.m_146922_(-90);
        game.press(KEYS.kaguneActivationKey);
        player.m_20260_(true);
        use();
        ticks(12);
        // Whichever witch the tentacle caught is now riding it.
        Witch caught = witches.stream().filter(w -> w.getVehicle() != null).findFirst().orElseThrow();
        assertInstanceOf(NishioKaguneEntity.class, caught.getVehicle());
        assertTrue(caught.getLastDamageSource().m_276093_(TokyoGhoulDamageTypes.BIKAKU));
        player.m_20260_(false);
        // A use with m_20260_(false) throws the caught witch: two ticks later it rides nothing and
        // moves along x faster than 0.2, while both uses together cost one point.
        use();
        ticks(2);
        assertNull(caught.getVehicle());
        assertTrue(caught.m_20184_().f_82479_ > 0.2);
        assertEquals(1, player.m_21205_().m_41773_());
    }

    @Test
    void nishioSpecialAttackThatReachesAWallDrawsBackWhatItPutOut() {
        hold(ItemInit.NISHIO_KAGUNE_ITEM);
        // A stone wall at x = 3, from z = -6 to 6 and y = 1 to 4, in the path of the special
        // attack.
        for (int z = -6; z <= 6; z++)
            for (int y = 1; y < 5; y++)
                game.level.setBlock(new BlockPos(3, y, z), Blocks.STONE.defaultBlockState());
        player.m_146922_(-90);
        game.press(KEYS.kaguneActivationKey);
        // The count of fragments for which m_20145_() is false must be the same after the special
        // attack has drawn back.
        long shown = fragments().stream().filter(f -> !f.m_20145_()).count();
        player.m_20260_(true);
        use();
        ticks(20);
        assertFalse(fragments().stream().anyMatch(f -> f instanceof ExtendableNishioKaguneEntity tentacle && tentacle.isSpecialAttacking()));
        assertEquals(shown, fragments().stream().filter(f -> !f.m_20145_()).count());
    }

    // J15
    @Test
    void theGhoulEffectOfTheHeldItemFollowsItsWear() {
        hold(ItemInit.KANEKI_KAGUNE_3_ITEM);
        // Held but not activated, at damage 0, the item gives the inactive effect.
        assertEquals(List.of(EffectInit.KANEKI_GHOUL_3_INACTIVE_EFFECT.get()), ghoulEffects());
        game.press(KEYS.kaguneActivationKey);
        // Edges of the tiers: damage 119 gives active, 120 and 279 neutral, 280 inactive; each
        // entry sets its damage and ticks once, so map order doesn't matter.
        Map<Integer, RegistryObject<? extends MobEffect>> tiers = Map.of(119, EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT,
                120, EffectInit.KANEKI_GHOUL_3_NEUTRAL_EFFECT, 279, EffectInit.KANEKI_GHOUL_3_NEUTRAL_EFFECT, 280, EffectInit.KANEKI_GHOUL_3_INACTIVE_EFFECT);
        tiers.forEach((damage, effect) -> {
            player.m_21205_().setDamageValue(damage);
            game.tick();
            assertEquals(List.of(effect.get()), ghoulEffects(), "damage " + damage);
        });
    }

    @Test
    void aGhoulEffectFromElsewhereKeepsTheItemsOwnOff() {
        // A ghoul effect already present: holding Kaneki 4 adds none of its own, so the list holds
        // only the Nishio effect.
        player.m_7292_(new MobEffectInstance(EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get(), 200, 0));
        hold(ItemInit.KANEKI_KAGUNE_4_ITEM);
        assertEquals(List.of(EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get()), ghoulEffects());
    }

    @Test
    void thePutAwayKaguneRepairsAPointEveryTwentyTicksDownToThirtyPercent() {
        AbstractKaguneItem kagune = hold(ItemInit.KANEKI_KAGUNE_3_ITEM);
        ItemStack stack = player.m_21205_();
        // Put away, damage 121 is repaired to 120 in 20 ticks and then stays at 120 for 40 more,
        // so repair stops at 120.
        stack.setDamageValue(121);
        ticks(20);
        assertEquals(120, stack.m_41773_());
        ticks(40);
        assertEquals(120, stack.m_41773_());
        game.press(KEYS.kaguneActivationKey);
        // Once activated, damage 200 stays 200 over 40 ticks: no repair while active.
        stack.setDamageValue(200);
        ticks(40);
        assertEquals(200, stack.m_41773_());
        assertTrue(kagune.getIsActive());
    }

    @Test
    void eachKaguneIsRepairedByTheRcCellOfItsType() {
        // repairs() asks the kagune item through m_6832_ with a fresh stack of it and a fresh
        // stack of the cell.
        assertTrue(repairs(ItemInit.KANEKI_KAGUNE_3_ITEM, ItemInit.RED_RINKAKU_RC_CELL));
        assertTrue(repairs(ItemInit.KANEKI_KAGUNE_4_ITEM, ItemInit.COMPRESSED_3_RED_RINKAKU_RC_CELL));
        assertTrue(repairs(ItemInit.NISHIO_KAGUNE_ITEM, ItemInit.BLUE_BIKAKU_RC_CELL));
        assertFalse(repairs(ItemInit.NISHIO_KAGUNE_ITEM, ItemInit.RED_RINKAKU_RC_CELL));
    }

    @Test
    void theAccelerationKeyDashesAlongTheLookThenCoolsDown() {
        hold(ItemInit.NISHIO_KAGUNE_ITEM);
        // Starts just under 4, so the dashes' hunger pushes past it and the last assertion sees
        // saturation drop to 4.0.
        player.m_36324_().m_38703_(3.96F);
        player.m_146922_(-90);
        double x = player.m_20185_();
        game.press(KEYS.kaguneAccelerationKey);
        assertEquals(x + 0.8, player.m_20185_(), 1e-4);
        x = player.m_20185_();
        game.press(KEYS.kaguneAccelerationKey);
        // Worked: 0.8 × 0.546 + 0.8 × 0.546² = 0.4368 + 0.2385, about 0.675 over the two ticks of
        // the press.
        assertEquals(x + 0.8 * 0.546 * (1 + 0.546), player.m_20185_(), 1e-4); // no new dash: the last one runs out over both ticks
        // Seven more ticks let the dash cooldown run out before the third press.
        ticks(7);
        x = player.m_20185_() + player.m_20184_().f_82479_; // the last dash runs out in the press's tick
        game.press(KEYS.kaguneAccelerationKey);
        assertEquals(x + 0.8, player.m_20185_(), 1e-4);
        game.tick();
        assertEquals(4.0F, player.m_36324_().getSaturationLevel()); // the server paid the dashes' hunger: past 4 exhaustion
    }

    @Test
    void inTheAirOnlyAWallLetsTheKaguneDashAgain() {
        hold(ItemInit.KANEKI_KAGUNE_4_ITEM);
        // Floats at (0.5, 5, 0.5) with m_20242_(true); after the first air dash and ten ticks the
        // velocity is zeroed, and the second press must add no z motion.
        player.m_20242_(true);
        player.m_6034_(0.5, 5, 0.5);
        game.press(KEYS.kaguneAccelerationKey);
        ticks(10);
        player.m_20256_(Vec3.ZERO);
        game.press(KEYS.kaguneAccelerationKey);
        assertEquals(0, player.m_20184_().f_82481_);
        // against a wall (its block 0.1 into the reach of isOnWall) it dashes away from it
        game.level.setBlock(new BlockPos(0, 5, 1), Blocks.STONE.defaultBlockState());
        player.m_6034_(0.5, 5, 0.6);
        player.m_146922_(180);
        game.press(KEYS.kaguneAccelerationKey);
        // Away from the wall along z: 0.6 - 0.9 = -0.3.
        assertEquals(0.6 - 0.9, player.m_20189_(), 1e-4);
    }

    @Test
    void theSearchKeyTogglesSearchAndMarksWhatIsWithinTenBlocks() {
        hold(ItemInit.KANEKI_KAGUNE_3_ITEM);
        game.press(KEYS.kaguneActivationKey);
        // The near witch gets a ghoul effect and must glow; the far one at (8, 8) must not, and
        // neither must the player's own fragments.
        Witch ghoul = witch(5, 0), far = witch(8, 8);
        ghoul.m_7292_(new MobEffectInstance(EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get(), 200, 0));
        game.press(KEYS.searchKey);
        game.tick();
        assertEquals(Component.m_237115_("text.tokyoghoulmod.search_on").getString(), player.messages.get(0).getString());
        assertTrue(ghoul.isCurrentlyGlowing());
        assertFalse(far.isCurrentlyGlowing());
        assertTrue(fragments().stream().noneMatch(Entity::isCurrentlyGlowing));
        // The marker particle sits above the near witch's block centre, (5.5, 3.05, 0.5).
        assertTrue(game.level.particles.stream().anyMatch(p -> p.endsWith("at (5.50, 3.05, 0.50)")));
        ticks(10);
        game.press(KEYS.searchKey);
        // Pressing search again ten ticks later sends the second message, search off.
        assertEquals(Component.m_237115_("text.tokyoghoulmod.search_off").getString(), player.messages.get(1).getString());
    }

    /** The item in the selected slot, put away, its key cooldowns run out. */
    private AbstractKaguneItem hold(RegistryObject<Item> item) {
        AbstractKaguneItem kagune = (AbstractKaguneItem) item.get();
        // Clears the shared item state from any earlier test; the world and player may be passed
        // as null here.
        kagune.deactivate(null, null);
        // The tests take the new stack to land in the selected slot, which they read as the main
        // hand.
        player.m_150109_().m_36054_(new ItemStack(kagune));
        ticks(10);
        return kagune;
    }

    private void ticks(int n) {
        for (int i = 0; i < n; i++)
            game.tick();
    }

    private void use() {
        player.m_21205_().use(game.level, player, InteractionHand.MAIN_HAND);
    }

    private Witch witch(int x, int z) {
        return EntityType.WITCH.spawn(game.level, new BlockPos(x, 1, z), MobSpawnType.COMMAND);
    }

    private List<AbstractKaguneEntity> fragments() {
        // Skips removed entities, so after a put-away the list is empty as soon as the entities
        // are marked removed.
        return game.level.getEntities().stream().filter(e -> e instanceof AbstractKaguneEntity && !e.isRemoved()).map(AbstractKaguneEntity.class::cast).toList();
    }

    private long extendables(Predicate<ExtendableKanekiKaguneEntity> attacking) {
        return fragments().stream().filter(ExtendableKanekiKaguneEntity.class::isInstance).map(ExtendableKanekiKaguneEntity.class::cast).filter(attacking).count();
    }

    private List<MobEffect> ghoulEffects() {
        // Keeps only GhoulEffect instances, so other effects on the player don't disturb the
        // single-item lists the tests expect.
        return player.m_21220_().stream().map(MobEffectInstance::m_19544_).filter(GhoulEffect.class::isInstance).toList();
    }

    private static boolean repairs(RegistryObject<Item> kagune, RegistryObject<Item> cell) {
        return kagune.get().m_6832_(new ItemStack(kagune.get()), new ItemStack(cell.get()));
    }
}
