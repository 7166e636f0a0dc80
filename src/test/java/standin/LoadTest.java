/*
 * Checks what ModLoader.load and a new Game set up besides effects. Every public RegistryObject
 * field of EntityInit and ItemInit must match the mod's entries in its registry. Each living mod
 * entity type must start with the right attribute set at full health, and natural spawning of one
 * ghoul type must follow the registered placement and the world's difficulty.
 * assertRegistersEveryField is the shared check used for both registries.
 */
package standin;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.entity.ghoul.villager.AbstractVillagerGhoulEntity;
import com.example.examplemod.entity.ghoul.villager.VillagerGhoulEntity;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.*;

/** J1: what loading sets up besides the effects (StartTest): entity types, items, attributes, spawn placements. */
class LoadTest {
    @Test
    void registersEveryEntityTypeAndItemOfTheInits() throws IllegalAccessException {
        // Loading comes first: a RegistryObject only resolves once registration has run.
        ModLoader.load();
        // The counts 42 and 61 are fixed, so adding or removing an entity type or item means
        // updating them here.
        assertRegistersEveryField(EntityInit.class, ForgeRegistries.ENTITY_TYPES, 42);
        assertRegistersEveryField(ItemInit.class, ForgeRegistries.ITEMS, 61);
    }

    /**
     * Reads each public field statically with get(null) and skips values that are not
     * RegistryObjects. Each object must be the very instance the registry holds under its id.
     */
    private static void assertRegistersEveryField(Class<?> init, IForgeRegistry<?> registry, int count) throws IllegalAccessException {
        Set<ResourceLocation> declared = new TreeSet<>();
        for (Field field : init.getFields())
            if (field.get(null) instanceof RegistryObject<?> entry) {
                declared.add(entry.getId());
                assertSame(registry.getValue(entry.getId()), entry.get(), entry.getId().toString());
            }
        // Only entries whose m_135827_ is tokyoghoulmod are counted, so vanilla entries don't
        // matter.
        Set<ResourceLocation> registered = new TreeSet<>(registry.getEntries().stream().map(Map.Entry::getKey)
                .filter(k -> k.m_135827_().equals("tokyoghoulmod")).toList());
        // Declared ids collapse into a set, so the count checks the registry's size, and the set
        // comparison then proves that every registered id has a field and that every field's id is
        // registered.
        assertEquals(count, registered.size());
        assertEquals(registered, declared);
    }

    /** Every living type of the mod is made with attributes: the villager ghouls the villager set, the others the ghoul set. */
    @Test
    void everyGhoulTypeHasItsAttributes() {
        Game game = new Game();
        AttributeSupplier ghoul = AbstractGhoulEntity.createAttributes().m_22265_(), villager = VillagerGhoulEntity.createAttributes().m_22265_();
        // Only these four attributes are compared, not the whole supplier.
        List<Attribute> telling = List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_, Attributes.f_22281_);
        int living = 0;
        for (Map.Entry<ResourceLocation, EntityType<?>> entry : ForgeRegistries.ENTITY_TYPES.getEntries()) {
            // Entity types of other namespaces are skipped, and so are types whose created
            // instance is not a LivingEntity.
            if (!entry.getKey().m_135827_().equals("tokyoghoulmod") || !(entry.getValue().m_20615_(game.level) instanceof LivingEntity entity))
                continue;
            living++;
            // Villager ghouls must use the villager attribute set, and every other living type
            // must use the ghoul set.
            AttributeSupplier expected = entity instanceof AbstractVillagerGhoulEntity ? villager : ghoul;
            for (Attribute attribute : telling)
                assertEquals(expected.getBaseValue(attribute), entity.m_21133_(attribute), entry.getKey() + " " + attribute);
            // A delta of 0 means current health must equal the maximum exactly.
            assertEquals(entity.m_21233_(), entity.m_21223_(), 0, entry.getKey() + " starts at full health");
        }
        // 14 of the mod's entity types must turn out to be living.
        assertEquals(14, living);
    }

    /** The placements CommonModEvents registers are what natural spawning asks (J18's spawn-rules tests are the mobs' own). */
    @Test
    void naturalSpawningConsultsTheRegisteredPlacements() {
        Game game = new Game();
        BlockPos pos = new BlockPos(5, 1, 5);
        game.level.setDifficulty(Difficulty.PEACEFUL);
        // On peaceful, spawnForPosition must refuse this ghoul.
        assertNull(NaturalSpawner.spawnForPosition(game.level, EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), pos));
        game.level.setDifficulty(Difficulty.NORMAL);
        Entity ghoul = NaturalSpawner.spawnForPosition(game.level, EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), pos);
        assertNotNull(ghoul);
        // A spawn must also be added to the level, not merely created.
        assertTrue(game.level.getEntities().contains(ghoul));
    }
}
