/*
 * Checks that the four kagune damage types are loaded into the world's damage-type registry and
 * that TokyoGhoulDamageTypes answers weakness and resistibility from the loaded types. It also
 * checks that data generation writes exactly the JSON that ships on the classpath. The first test
 * collects one GhoulEffect per RC type from the effect registry and checks each one against a
 * source for each kagune key. The second test runs data generation into a temporary directory and
 * compares each generated file with the resource of the same name.
 */
package com.example.examplemod.util;

import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.mixin.DamageSourcesInvoker;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;
import standin.ModLoader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

/** J2: the four kagune damage types, generated as data, shipped, loaded into the world's registry and asked by the mod. */
class TokyoGhoulDamageTypesTest {
    /** In RC type order: type n is weak to the next one. */
    private static final List<ResourceKey<DamageType>> KAGUNE = List.of(TokyoGhoulDamageTypes.UKAKU, TokyoGhoulDamageTypes.KOUKAKU,
            TokyoGhoulDamageTypes.RINKAKU, TokyoGhoulDamageTypes.BIKAKU);

    @Test
    void isWeakAndIsResistibleSourceAnswerFromTheRegisteredTypes() {
        DamageSourcesInvoker sources = (DamageSourcesInvoker) new Game().level.m_269111_();
        // A TreeMap keeps the RC types sorted, so the comparison below checks exactly 0 to 3 in
        // order. putIfAbsent keeps the first effect met for each RC type, so a later duplicate
        // does not replace it.
        Map<Integer, GhoulEffect> byRcType = new TreeMap<>();
        ForgeRegistries.MOB_EFFECTS.getEntries().forEach(e -> {
            if (e.getValue() instanceof GhoulEffect ghoul)
                byRcType.putIfAbsent(ghoul.getRcType(), ghoul);
        });
        // Every GhoulEffect must report an RC type from 0 to 3, and each of the four must occur.
        assertEquals(List.of(0, 1, 2, 3), List.copyOf(byRcType.keySet()));
        for (ResourceKey<DamageType> key : KAGUNE) {
            DamageSource source = sources.invokeSource(key, null);
            // The message id comes from the loaded JSON, so it only equals the key's path when the
            // shipped data was read.
            assertEquals(key.location().m_135815_(), source.getMsgId(), "loaded from data/tokyoghoulmod/damage_type");
            assertFalse(TokyoGhoulDamageTypes.isResistibleSource(source), key.toString());
            // isWeak must be true only where the key's index in KAGUNE equals (rc + 1) % 4. For
            // example, RC type 0 is weak to index 1, KOUKAKU, and RC type 3 wraps round to index
            // 0, UKAKU. So each effect is weak to exactly one of the four.
            byRcType.forEach((rc, ghoul) -> assertEquals(KAGUNE.indexOf(key) == (rc + 1) % 4, TokyoGhoulDamageTypes.isWeak(ghoul, source), rc + " " + key));
        }
        assertFalse(TokyoGhoulDamageTypes.isResistibleSource(sources.invokeSource(DamageTypes.f_268515_, null)), "magic");
        // The f_268433_ source is the one resistible case here, and no ghoul effect is weak to it.
        DamageSource generic = sources.invokeSource(DamageTypes.f_268433_, null);
        assertTrue(TokyoGhoulDamageTypes.isResistibleSource(generic));
        byRcType.values().forEach(ghoul -> assertFalse(TokyoGhoulDamageTypes.isWeak(ghoul, generic)));
    }

    /** The shipped JSON is what data generation writes from createDamageTypes. */
    @Test
    void dataGenerationWritesTheShippedDamageTypes(@TempDir Path out) throws IOException {
        ModLoader.gatherData(out);
        Path dir = out.resolve("data/tokyoghoulmod/damage_type");
        try (Stream<Path> files = Files.list(dir)) {
            // The names are sorted because Files.list gives no fixed order. The comparison also
            // fails on any extra file.
            assertEquals(List.of("bikaku.json", "koukaku.json", "rinkaku.json", "ukaku.json"), files.map(f -> f.getFileName().toString()).sorted().toList());
        }
        for (ResourceKey<DamageType> key : KAGUNE) {
            String name = key.location().m_135815_() + ".json";
            // getSystemResourceAsStream gives null when the resource is missing, hence the
            // assertNotNull with a message.
            try (InputStream shipped = ClassLoader.getSystemResourceAsStream("data/tokyoghoulmod/damage_type/" + name)) {
                assertNotNull(shipped, name + " ships");
                // The files are compared as decoded text, so any difference in whitespace or key
                // order fails.
                assertEquals(new String(shipped.readAllBytes(), StandardCharsets.UTF_8), Files.readString(dir.resolve(name)), name);
            }
        }
    }
}
