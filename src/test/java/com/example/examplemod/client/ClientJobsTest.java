/*
 * Runs three client checks through the test Client and Game helpers: the key bindings registered
 * at start, one render of every mod entity type, and whether the head part "kakugan" is hidden or
 * shown, by ghoul state, on the local player and on two ghoul entity types.
 */
package com.example.examplemod.client;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher.Rendered;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import standin.Client;
import standin.Game;

import static org.junit.jupiter.api.Assertions.*;

/** J22-J24 as the host's client runs them: ClientModHandler's registrations, the renderers and models, GhoulEffectEvent.onPlayerRender. */
class ClientJobsTest {
    @Test
    void threeKeyMappingsUnderTheModCategoryNamedInEnglish() {  // J22
        // Must run first: the mappings checked below are the ones the client start registered.
        Client.start();
        List<KeyMapping> keys = Client.KEY_MAPPINGS;
        // List equality also fixes the order: activation, acceleration, then search.
        assertEquals(List.of(TokyoGhoulKeyBindings.INSTANCE.kaguneActivationKey, TokyoGhoulKeyBindings.INSTANCE.kaguneAccelerationKey,
                TokyoGhoulKeyBindings.INSTANCE.searchKey), keys);
        // Each label is the translated category, the translated name and the bound key's display
        // name, so the defaults read R, V and G.
        assertEquals(List.of("Tokyo Ghoul: Kagune Activation R", "Tokyo Ghoul: Kagune Acceleration V", "Tokyo Ghoul: Search G"),
                keys.stream().map(k -> Component.translatable(k.getCategory()).getString() + ": "
                        + Component.translatable(k.getName()).getString() + " " + k.getKey().getDisplayName()).toList());
    }

    @Test
    void everyEntityTypeRendersWithItsTexture() {  // J23
        Game game = new Game();
        List<EntityType<?>> types = ForgeRegistries.ENTITY_TYPES.getEntries().stream()
                .filter(e -> e.getKey().m_135827_().equals("tokyoghoulmod")).<EntityType<?>>map(e -> e.getValue()).toList();
        // Counts the types in the mod's namespace; adding or removing an entity type changes this
        // number.
        assertEquals(42, types.size());
        for (EntityType<?> type : types) {
            // A fresh entity of each type is rendered. A missing texture or zero quads fails with
            // the type in the message.
            Rendered r = Client.renderers().render(type.m_20615_(game.level));
            assertTrue(r.textureExists(), type + " " + r.texture());
            assertTrue(r.totalQuads() > 0, type.toString());
        }
    }

    @Test
    void kakuganShowsWithTheGhoulState() {  // J24
        Game game = new Game();
        EntityRenderDispatcher renderers = Client.renderers();
        // With no ghoul effect the part at path head/kakugan is hidden; after the effect is added,
        // no part is hidden.
        assertEquals(List.of("head/kakugan"), renderers.render(Client.localPlayer(game.client, game.player)).hiddenParts());
        TokyoGhoulUtils.addGhoulEffect(game.player, EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get());
        assertEquals(List.of(), renderers.render(Client.localPlayer(game.client, game.player)).hiddenParts());
        for (EntityType<?> type : List.of(EntityInit.KANEKI_GHOUL_3_ENTITY.get(), EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get())) {
            Entity ghoul = type.m_20615_(game.level);
            assertEquals(List.of("head/kakugan"), renderers.render(ghoul).hiddenParts(), type.toString());
            // For both ghoul types, setting just the ISACTIVE data value is enough to show the
            // part.
            ghoul.m_20088_().m_135381_(AbstractGhoulEntity.ISACTIVE, true);
            assertEquals(List.of(), renderers.render(ghoul).hiddenParts(), type.toString());
        }
    }
}
