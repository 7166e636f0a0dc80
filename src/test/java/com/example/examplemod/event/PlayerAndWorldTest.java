/*
 * Posts Forge player events on the global event bus and drives a Game world to check the mod's
 * handlers. The cases cover the NotFirstTime persistent flag with the first-login book, flag
 * copying on respawn and clone, and using the book. They also cover the wandering trader's offers,
 * natural animal spawns replaced by villagers, and the end of the glow. The items helper turns the
 * inventory into "count item" strings for non-empty stacks only, so comparisons ignore slot
 * positions and empty slots.
 */
package com.example.examplemod.event;

import com.example.examplemod.init.ItemInit;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import standin.Game;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** J9-J12, J21: login, respawn and clone events, the book, the wandering trader's trades, natural spawns, the glow's end. */
class PlayerAndWorldTest {
    /**
     * JUnit by default creates a new test instance for each test method, so this field gives every
     * test its own world.
     */
    private final Game game = new Game();

    private List<String> items(ServerPlayer player) {
        return player.m_150109_().items.stream().filter(s -> !s.isEmpty()).map(s -> s.getCount() + " " + s.m_41720_()).toList();
    }

    @Test
    void theFirstLoginGivesTheBookOnce() {
        // Two logins still yield exactly one book, which shows the handler gives it only while the
        // flag is unset and then sets it.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(game.player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(game.player));
        assertEquals(List.of("1 " + ItemInit.TOKYOGHOUL_BOOK.get()), items(game.player));
        assertTrue(game.player.getPersistentData().m_128471_("NotFirstTime"));
    }

    @Test
    void aFalseFlagGetsTheBookRespawnSetsTheFlagAndTheCloneCopiesItOnlyWhenThere() {
        // An explicit false counts as a first login too: the login that follows adds one item.
        game.player.getPersistentData().m_128379_("NotFirstTime", false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(game.player));
        assertEquals(1, items(game.player).size());

        ServerPlayer respawned = new ServerPlayer(game.level, "Player");
        respawned.getPersistentData().m_128379_("NotFirstTime", false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned, false));
        // Respawn sets the flag to true on the new player even though it started false.
        assertTrue(respawned.getPersistentData().m_128471_("NotFirstTime"));

        ServerPlayer old = new ServerPlayer(game.level, "Player"), clone = new ServerPlayer(game.level, "Player");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, old, true));
        // When the old player has no NotFirstTime key, the clone gets none either. Once the old
        // player holds false, the clone's data becomes equal to it and its own true is replaced.
        assertFalse(clone.getPersistentData().m_128441_("NotFirstTime"));
        old.getPersistentData().m_128379_("NotFirstTime", false);
        clone.getPersistentData().m_128379_("NotFirstTime", true);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, old, true));
        assertEquals(old.getPersistentData(), clone.getPersistentData());
    }

    @Test
    void usingTheBookGivesTheKaneki3Kagune() {
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemInit.TOKYOGHOUL_BOOK.get()));
        // Using the book from the main hand leaves exactly one kagune item in an otherwise empty
        // inventory.
        game.player.m_21205_().use(game.level, game.player, InteractionHand.MAIN_HAND);
        assertEquals(List.of("1 " + ItemInit.KANEKI_KAGUNE_3_ITEM.get()), items(game.player));

        // from the offhand with a full inventory the kagune is dropped at the player
        game.player.m_150109_().items.replaceAll(s -> new ItemStack(Items.f_42616_));
        // With every slot filled by f_42616_ stacks, the kagune has no room in the inventory and
        // must appear in the level as an ItemEntity.
        game.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemInit.TOKYOGHOUL_BOOK.get()));
        game.player.m_21206_().use(game.level, game.player, InteractionHand.OFF_HAND);
        assertTrue(game.level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(ItemInit.KANEKI_KAGUNE_3_ITEM.get())));
    }

    @Test
    void theWanderingTraderSellsAndBuysKakuhouAndRcCellsAtTwiceTheSellingPrice() {
        List<Item> items = List.of(ItemInit.KAKUHOU_C.get(), ItemInit.KAKUHOU_B.get(), ItemInit.KAKUHOU_A.get(), ItemInit.KAKUHOU_S.get(),
                ItemInit.RED_RINKAKU_RC_CELL.get(), ItemInit.BLUE_BIKAKU_RC_CELL.get(), ItemInit.ORANGE_UKAKU_RC_CELL.get(),
                ItemInit.RED_UKAKU_RC_CELL.get(), ItemInit.BLACK_UKAKU_RC_CELL.get(), ItemInit.PURPLE_KOUKAKU_RC_CELL.get(), ItemInit.RED_KOUKAKU_RC_CELL.get());
        // Prices pair by index with items: kakuhou C, B, A and S cost 1, 4, 9 and 16, and each RC
        // cell costs 3.
        List<Integer> prices = List.of(1, 4, 9, 16, 3, 3, 3, 3, 3, 3, 3);
        // Each listing is turned into an offer with a null trader and the level's random.
        List<MerchantOffer> offers = VillagerTradingManager.wandererGenericTrades().stream().map(l -> l.getOffer(null, game.level.random)).toList();
        assertEquals(2 * items.size(), offers.size());
        for (int i = 0; i < items.size(); i++) {
            // Offers alternate: index 2i takes one of item i and pays its price in f_42616_, and
            // index 2i+1 sells it back for twice that. For KAKUHOU_A, one item gives 9 and costs
            // 18 to buy back.
            MerchantOffer sell = offers.get(2 * i), buy = offers.get(2 * i + 1);
            assertEquals(List.of(items.get(i), 1, Items.f_42616_, prices.get(i), 12, 10),
                    List.of(sell.costA().m_41720_(), sell.costA().getCount(), sell.result().m_41720_(), sell.result().getCount(), sell.maxUses(), sell.xp()));
            assertEquals(List.of(Items.f_42616_, 2 * prices.get(i), items.get(i), 1),
                    List.of(buy.costA().m_41720_(), buy.costA().getCount(), buy.result().m_41720_(), buy.result().getCount()));
        }
    }

    private long villagers() {
        return game.level.getEntities().stream().filter(e -> e instanceof Villager).count();
    }

    @Test
    void aboutThreeInTenNaturalAnimalSpawnsBecomeAVillagerInTheirPlace() {
        int spawned = 0;
        // 400 positions on a 20 by 20 grid, x = i % 20 and z = i / 20; a call that returns null
        // counts as a spawn replaced by a villager.
        for (int i = 0; i < 400; i++)
            if (NaturalSpawner.spawnForPosition(game.level, EntityType.COW, new BlockPos(i % 20, 1, i / 20)) != null)
                spawned++;
        // The villager count must equal exactly the failed calls and fall between 80 and 160, that
        // is 20% to 40% of 400.
        assertEquals(400 - spawned, villagers());
        assertTrue(villagers() >= 80 && villagers() <= 160, villagers() + " of 400 replaced");
        for (Entity villager : game.level.getEntities())
            if (villager instanceof Villager)
                assertEquals(0.5, villager.m_20185_() % 1.0);
    }

    @Test
    void onlyNaturalAndChunkGenerationSpawnsOfAnimalsAreReplaced() {
        // Cows from COMMAND, SPAWN_EGG, BREEDING and SPAWNER, and witches from NATURAL, must all
        // produce no villager.
        for (int i = 0; i < 100; i++)
            for (MobSpawnType type : List.of(MobSpawnType.COMMAND, MobSpawnType.SPAWN_EGG, MobSpawnType.BREEDING, MobSpawnType.SPAWNER))
                EntityType.COW.spawn(game.level, new BlockPos(i % 20, 1, i / 20), type);
        for (int i = 0; i < 100; i++)
            EntityType.WITCH.spawn(game.level, new BlockPos(i % 20, 1, 10), MobSpawnType.NATURAL);
        assertEquals(0, villagers());
        // Cows from CHUNK_GENERATION are replaced too; at least one villager must appear among
        // 100.
        for (int i = 0; i < 100; i++)
            EntityType.COW.spawn(game.level, new BlockPos(i % 20, 1, 20), MobSpawnType.CHUNK_GENERATION);
        assertTrue(villagers() > 0);
    }

    @Test
    void aGlowingEntityLosesItsGlowWhenItsTickCountReachesAMultipleOfTwenty() {
        Cow cow = EntityType.COW.spawn(game.level, new BlockPos(3, 1, 0), MobSpawnType.COMMAND);
        for (int i = 0; i < 5; i++)
            game.tick();
        // Glow is switched on after five ticks, partway between multiples of twenty.
        cow.m_146915_(true);
        for (int i = 5; i < 19; i++)
            game.tick();
        // After tick 19 the cow still glows, so nothing clears the glow before the count reaches
        // 20.
        assertEquals(List.of(19, true), List.of(cow.f_19797_, cow.isCurrentlyGlowing()));
        game.tick();
        assertFalse(cow.isCurrentlyGlowing());
    }
}
