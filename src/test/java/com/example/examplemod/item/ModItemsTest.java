/*
 * Checks the mod's registered items in a Game world. It covers which stacks TokyoGhoulFoods treats
 * as raw or cooked flesh, wearing the mask from the hand, and English tooltips. It also checks
 * that no mod item shows a bare translation key and that a spawn egg places its ghoul. The tooltip
 * helper calls m_7373_ on a fresh stack with the game's client and turns each added component into
 * a plain string.
 */
package com.example.examplemod.item;

import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.item.food.TokyoGhoulFoods;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import standin.Game;

import static org.junit.jupiter.api.Assertions.*;

/** J7's flesh rules and J17's masks, tooltips and spawn eggs, through the mod's registered items in the host's world. */
class ModItemsTest {
    /**
     * JUnit by default makes a new instance for each test method, so every test gets a fresh world
     * and player.
     */
    private final Game game = new Game();

    private List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(new ItemStack(item), game.client, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void fleshIsRecognisedAndOtherFoodNot() {
        // Raw and cooked must exclude each other: each raw item passes only the raw check, and
        // each cooked item only the cooked check.
        for (Item raw : List.of(ItemInit.HUMAN_FLESH.get(), ItemInit.EVIL_HUMAN_FLESH.get(), ItemInit.EVIL_HUMAN_FLESH_BLUE.get(), ItemInit.WITCH_FLESH.get()))
            assertTrue(TokyoGhoulFoods.isRawHumanFlesh(new ItemStack(raw)) && !TokyoGhoulFoods.isCookedHumanFlesh(new ItemStack(raw)), raw.toString());
        for (Item cooked : List.of(ItemInit.COOKED_HUMAN_FLESH.get(), ItemInit.COOKED_EVIL_HUMAN_FLESH.get(), ItemInit.COOKED_EVIL_HUMAN_FLESH_BLUE.get(), ItemInit.COOKED_WITCH_FLESH.get()))
            assertTrue(TokyoGhoulFoods.isCookedHumanFlesh(new ItemStack(cooked)) && !TokyoGhoulFoods.isRawHumanFlesh(new ItemStack(cooked)), cooked.toString());
        ItemStack rotten = new ItemStack(Items.f_42583_);
        // The vanilla stack passes m_41614_, so its rejection below shows that passing that check
        // alone does not make a stack flesh.
        assertTrue(rotten.m_41614_());
        assertFalse(TokyoGhoulFoods.isRawHumanFlesh(rotten) || TokyoGhoulFoods.isCookedHumanFlesh(rotten));
    }

    @Test
    void maskIsAHelmetWornFromTheHand() {
        ArmorItem mask = ItemInit.KANEKI_MASK.get();
        assertEquals(EquipmentSlot.HEAD, mask.getEquipmentSlot());
        game.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(mask));
        // Using the mask moves it to the HEAD slot; the stack handed back for the hand is empty.
        ItemStack left = game.player.m_21205_().use(game.level, game.player, InteractionHand.MAIN_HAND).getObject();
        assertSame(mask, game.player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertTrue(left.isEmpty());
        assertEquals(List.of("Ken Kaneki"), tooltip(mask));
    }

    @Test
    void everyTooltipReadsInEnglishWithGradeAndRcType() {
        // Lines must match exactly and in order, for example a spawn egg shows its RC type before
        // its rate.
        assertEquals(List.of("Bikaku"), tooltip(ItemInit.COMPRESSED_9_BLUE_BIKAKU_RC_CELL.get()));
        assertEquals(List.of("Rate SS"), tooltip(ItemInit.KAKUHOU_SS.get()));
        assertEquals(List.of("Bikaku", "Rate B"), tooltip(ItemInit.VILLAGER_GHOUL_B_BIKAKU_SPAWN_EGG.get()));
        assertEquals(List.of("Ken Kaneki", "Rinkaku"), tooltip(ItemInit.KANEKI_KAGUNE_3_ITEM.get()));
        assertEquals(List.of("Use to get a kagune"), tooltip(ItemInit.TOKYOGHOUL_BOOK.get()));
        // no item shows a bare translation key, in its name or its lines
        for (Map.Entry<ResourceLocation, Item> e : ForgeRegistries.ITEMS.getEntries()) {
            // Only items in the tokyoghoulmod namespace are checked.
            if (!e.getKey().m_135827_().equals("tokyoghoulmod"))
                continue;
            List<String> lines = new ArrayList<>(tooltip(e.getValue()));
            // The item's name key is item.tokyoghoulmod.<path>. A translatable component with no
            // translation returns its key, so any line still containing "tokyoghoulmod." fails.
            lines.add(Component.translatable("item.tokyoghoulmod." + e.getKey().m_135815_()).getString());
            assertTrue(lines.stream().noneMatch(line -> line.contains("tokyoghoulmod.")), e.getKey() + " " + lines);
        }
    }

    @Test
    void spawnEggSpawnsItsGhoulOnTheBlock() {
        ItemStack egg = new ItemStack(ItemInit.VILLAGER_GHOUL_B_BIKAKU_SPAWN_EGG.get());
        // Placed on the block at y 0, the ghoul must end up at y 1.0, on top of it. It must be in
        // the level, and the egg stack must be used up.
        Entity ghoul = ItemInit.VILLAGER_GHOUL_B_BIKAKU_SPAWN_EGG.get().spawnOn(game.level, new BlockPos(2, 0, 0), egg);
        assertSame(EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get(), ghoul.m_6095_());
        assertEquals(1.0, ghoul.m_20186_());
        assertTrue(game.level.getEntities().contains(ghoul) && egg.isEmpty());
    }
}
