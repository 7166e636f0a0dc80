/*
 * Checks the RC-type code that the woven VillagerMixin keeps on Villager. The code is rolled when
 * a villager is created, saved, kept on load when the save lacks it, passed to offspring, and it
 * keeps a disguise effect on the villager each tick. A code of -1 marks a villager with no code.
 * Each test gets a fresh Game from @BeforeEach. The helper villager spawns at a fixed block and
 * overwrites the rolled code unless it is given 0.
 */
package com.example.examplemod.villager;

import com.example.examplemod.init.EffectInit;
import com.example.examplemod.util.TokyoGhoulUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Game;

import java.util.Map;
import java.util.TreeMap;

import static org.junit.jupiter.api.Assertions.*;

/** J20: the RC type VillagerMixin gives every villager, woven into the stand-in's Villager. */
class VillagerMixinTest {
    private Game game;

    /**
     * A new world per test stops entities and ticks from one test leaking into the next.
     */
    @BeforeEach
    void world() { game = new Game(); }

    private Villager villager(int rcType) {
        Villager villager = EntityType.f_20492_.spawn(game.level, new BlockPos(2, 1, 2), MobSpawnType.COMMAND);
        // Passing 0 keeps whatever code was rolled at creation. Any other value, -1 included,
        // replaces it.
        if (rcType != 0) villager.m_20088_().m_135381_(TokyoGhoulUtils.VILLAGER_RC_TYPE, rcType);
        return villager;
    }

    private static int rcType(Villager villager) { return villager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE); }

    @Test
    void aVillagerCarriesItsCodesDisguiseEveryTickAndSavesTheCode() {
        Villager villager = villager(3);
        MobEffect disguise = EffectInit.VILLAGER_GHOUL_B_KOUKAKU_DISGUISE_EFFECT.get();
        // The effect is checked after each of 30 ticks rather than once, so it must not lapse
        // between reapplications.
        for (int i = 0; i < 30; i++) {
            game.tick();
            assertTrue(villager.m_21023_(disguise), "tick " + i);
        }
        Villager loaded = EntityType.f_20492_.m_20615_(game.level);
        // A save and load round trip into a freshly created villager must bring back code 3.
        loaded.load(villager.saveWithoutId(new CompoundTag()));
        assertEquals(3, rcType(loaded));
    }

    @Test
    void aboutTwoInTenRollACodeFromOneToEight() {
        Map<Integer, Integer> counts = new TreeMap<>();
        // 4000 villagers are created without being added to the world, and each code is counted.
        for (int i = 0; i < 4000; i++) counts.merge(rcType(EntityType.f_20492_.m_20615_(game.level)), 1, Integer::sum);
        // The key sets must be equal, so -1 and every code from 1 to 8 occur at least once, and no
        // other value (0 included) occurs.
        assertEquals(Map.of(-1, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0, 8, 0).keySet(), counts.keySet());
        // With the 0.03 tolerance, between 680 and 920 of the 4000 villagers must have a code.
        assertEquals(0.2, 1 - counts.get(-1) / 4000.0, 0.03);
    }

    @Test
    void anOldSaveWithoutRcTypeKeepsTheRoll() {
        CompoundTag tag = villager(5).saveWithoutId(new CompoundTag());
        // Removing RcType makes the tag look like a save made before the code existed.
        tag.remove("RcType");
        Villager loaded = EntityType.f_20492_.m_20615_(game.level);
        // The rolled code is read before load, so the assertion shows that load left it unchanged
        // rather than resetting it to -1 or to 5.
        int rolled = rcType(loaded);
        loaded.load(tag);
        assertEquals(rolled, rcType(loaded));
    }

    @Test
    void breedingNeedsTwoVillagersOfTheSameKindAndPassesTheCodeOn() {
        // m_142606_ must give null for a cow partner, and for a coded villager paired with one
        // that has no code, whichever way round they are paired.
        assertNull(villager(2).m_142606_(game.level, EntityType.COW.m_20615_(game.level)));
        assertNull(villager(2).m_142606_(game.level, villager(-1)));
        assertNull(villager(-1).m_142606_(game.level, villager(2)));
        assertEquals(-1, rcType(villager(-1).m_142606_(game.level, villager(-1))));
        // The child of parents with codes 4 and 7 must carry 4, the code of the villager the call
        // is made on.
        assertEquals(4, rcType(villager(4).m_142606_(game.level, villager(7))));
    }

    @Test
    void lightningOnAVillagerWithACodeRunsTheBaseBehaviour() {
        Villager ghoul = villager(6), human = villager(-1);
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.m_20615_(game.level);
        // Both villagers stand at block 2, 1, 2, so a bolt at 2.5, 1, 2.5 reaches both on the same
        // tick.
        bolt.m_6034_(2.5, 1, 2.5);
        game.level.m_7967_(bolt);
        game.tick();
        // The coded villager stays and takes damage below 20 health, and m_6060_ holds for it. The
        // villager without a code is removed, and exactly one Witch appears within a block of that
        // spot.
        assertFalse(ghoul.isRemoved());
        assertTrue(ghoul.m_21223_() < 20 && ghoul.m_6060_());
        assertTrue(human.isRemoved());
        assertEquals(1, game.level.getEntitiesOfClass(Witch.class, ghoul.getBoundingBox().inflate(1)).size());
    }
}
