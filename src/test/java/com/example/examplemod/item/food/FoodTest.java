/*
 * Exercises eating in a Game world, one fresh world and player per test because JUnit builds a new
 * FoodTest instance for each test method. Each test sets the player's food level, for ghoul cases
 * adds the inactive Kaneki 3 ghoul effect, then eats an item or a cake block and checks stack
 * counts, food level, saturation and the effect map. food() and effects() read the player's state
 * afterwards. finish() puts five of an item in the main hand and calls finishUsingItem at once,
 * skipping the use ticks that the two apple tests run through instead.
 */
package com.example.examplemod.item.food;

import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.TokyoGhoulUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import org.junit.jupiter.api.Test;
import standin.Game;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

/** J7 and J8: eating through the woven ItemMixin, IForgeItemMixin and CakeBlockMixin in the host's world. */
class FoodTest {
    private final Game game = new Game();
    private final ServerPlayer player = game.player;
    /**
     * The effect that the ghoul tests add, and which the first test expects back in the effect map
     * with duration 10.
     */
    private final GhoulEffect ghoul = EffectInit.KANEKI_GHOUL_3_INACTIVE_EFFECT.get();

    private Map<MobEffect, Integer> effects() {
        // Maps each active effect to its remaining duration, so a test can compare the whole set
        // with Map.equals; any extra or missing effect fails such a comparison.
        return player.m_21220_().stream().collect(Collectors.toMap(MobEffectInstance::m_19544_, MobEffectInstance::getDuration));
    }

    private int food() {
        return player.m_36324_().getFoodLevel();
    }

    /** What the game does when using ends: the stack in the main hand is finished. */
    private ItemStack finish(Item item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 5));
        // Returns the stack that finishUsingItem gives back; the tests read its count to see how
        // many of the five were taken.
        return player.m_21205_().finishUsingItem(game.level, player);
    }

    @Test
    void aGhoulFinishingOtherFoodLosesItAndGetsTheFourEffectsInsteadOfFood() {
        // The food assertions below take this call to leave the level at 10; the ghoul ends at 10
        // too, since the apple gives no food.
        player.m_36324_().m_38707_(-10, 0.0F);
        TokyoGhoulUtils.addGhoulEffect(player, ghoul);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.APPLE, 5));
        player.m_21205_().use(game.level, player, InteractionHand.MAIN_HAND);
        // The effect is re-added after every tick, so it never runs out during the use and shows
        // the duration 10 that the final map expects.
        while (player.isUsingItem()) {
            game.tick();
            TokyoGhoulUtils.addGhoulEffect(player, ghoul);
        }
        // Traced: 5 at the start, minus 1 at use, minus 1 when the use ends, leaves 3.
        assertEquals(3, player.m_21205_().getCount()); // one at use (food-properties call), one instead of eating
        assertEquals(10, food());
        assertEquals(Map.of(ghoul, 10, MobEffects.f_19604_, 200, MobEffects.f_19612_, 1200, MobEffects.f_19613_, 1200, MobEffects.f_19597_, 1200), effects());
    }

    @Test
    void fleshHealsAGhoulAndRepairsTheKaguneInEitherHandAndIsEatenAsUsual() {
        TokyoGhoulUtils.addGhoulEffect(player, ghoul);
        player.m_36324_().m_38707_(-10, 0.0F);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemInit.KANEKI_KAGUNE_3_ITEM.get()));
        // Worked numbers: damage 120 goes to 70, a repair of 50; the stack of 5 is left at 2; food
        // goes from 10 to 18.
        player.m_21206_().setDamageValue(120);
        ItemStack eaten = finish(ItemInit.COOKED_HUMAN_FLESH.get());
        assertEquals(List.of(70, 2, 18, 100), List.of(player.m_21206_().m_41773_(), eaten.getCount(), food(), effects().get(MobEffects.f_19605_)));

        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemInit.WITCH_FLESH.get(), 5));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.KANEKI_KAGUNE_3_ITEM.get()));
        player.m_21205_().setDamageValue(60);
        // Eats from the off hand with the kagune in the main hand, to show the repair reaches
        // either hand: 60 goes to 10, the same 50 points.
        player.m_21206_().finishUsingItem(game.level, player);
        assertEquals(10, player.m_21205_().m_41773_());
    }

    @Test
    void rawFleshGivesAHumanNauseaAndCookedFleshOrAGhoulsRottenFleshNothingExtra() {
        // Food is taken to 1, the first term of the sum checked at the end.
        player.m_36324_().m_38707_(-19, 0.0F);
        finish(ItemInit.EVIL_HUMAN_FLESH_BLUE.get());
        assertEquals(200, effects().get(MobEffects.f_19604_));
        // Clears f_19604_ so the final assertFalse only sees what the later eating adds.
        player.m_21195_(MobEffects.f_19604_);
        finish(ItemInit.COOKED_EVIL_HUMAN_FLESH.get());
        TokyoGhoulUtils.addGhoulEffect(player, ghoul);
        ItemStack rotten = finish(Items.f_42583_);
        // Food 1 + 3 + 8 + 4 = 16 after the three finishes; the rotten stack of 5 is left at 2.
        assertEquals(List.of(2, 1 + 3 + 8 + 4), List.of(rotten.getCount(), food()));
        assertFalse(effects().containsKey(MobEffects.f_19604_));
    }

    @Test
    void everyFoodPropertiesCallTakesAnItemSoAHumanEatingOneAppleLosesFour() {
        ItemStack emeralds = new ItemStack(Items.f_42616_, 3);
        // The item has no food properties, yet the call still takes one, 3 down to 2.
        assertNull(emeralds.getFoodProperties(player));
        assertEquals(2, emeralds.getCount());

        player.m_36324_().m_38707_(-10, 0.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.APPLE, 5));
        player.m_21205_().use(game.level, player, InteractionHand.MAIN_HAND);
        while (player.isUsingItem())
            game.tick();
        // One apple eaten costs four items (5 down to 1), while food rises by 4 from 10 to 14.
        assertEquals(List.of(1, 14), List.of(player.m_21205_().getCount(), food()));
    }

    private InteractionResult eatCake(BlockPos pos) {
        // Places a fresh cake each call, so every eatCake starts from an uneaten block, then calls
        // the block's use with the main hand.
        game.level.setBlock(pos, Blocks.CAKE.defaultBlockState());
        return ((CakeBlock) Blocks.CAKE).use(game.level.m_8055_(pos), game.level, pos, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void aGhoulEatingCakeLosesTwoFoodFirst() {
        TokyoGhoulUtils.addGhoulEffect(player, ghoul);
        assertEquals(InteractionResult.SUCCESS, eatCake(new BlockPos(0, 1, 2)));
        // Food stays at 20 (two lost first, two gained back) while saturation gets two 0.4 steps
        // on 5.0, and the block shows one bite.
        assertEquals(List.of(20, 5.0F + 0.4F + 0.4F, 1), List.of(food(), player.m_36324_().getSaturationLevel(), game.level.m_8055_(new BlockPos(0, 1, 2)).getValue("bites")));
    }

    @Test
    void aHumanEatsCakeOnlyWhenHungry() {
        // At full food the human gets PASS; after dropping food by 10 the cake is eaten: 10 + 2 =
        // 12, saturation 5.0 + 0.4.
        assertEquals(InteractionResult.PASS, eatCake(new BlockPos(0, 1, 2)));
        player.m_36324_().m_38707_(-10, 0.0F);
        assertEquals(InteractionResult.SUCCESS, eatCake(new BlockPos(0, 1, 2)));
        assertEquals(List.of(12, 5.0F + 0.4F), List.of(food(), player.m_36324_().getSaturationLevel()));
    }
}
