/*
 * Loads the mod as the host does and checks that EffectInit's public RegistryObject fields and the
 * mod's entries in the effect registry are the same 44 ids. Each field must resolve to the
 * registered instance both through get() and through its holder.
 */
package standin;

import com.example.examplemod.init.EffectInit;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

/** The start as the host runs it: the loader constructs the mod and fires registration. */
class StartTest {
    @Test
    void registersEveryEffectOfEffectInit() throws IllegalAccessException {
        ModLoader.load();
        List<ResourceLocation> registered = ForgeRegistries.MOB_EFFECTS.getEntries().stream()
                .map(Map.Entry::getKey).filter(k -> k.m_135827_().equals("tokyoghoulmod")).toList();
        List<ResourceLocation> declared = new ArrayList<>();
        for (Field field : EffectInit.class.getFields()) {
            if (field.get(null) instanceof RegistryObject<?> effect) {
                declared.add(effect.getId());
                MobEffect registeredEffect = ForgeRegistries.MOB_EFFECTS.getValue(effect.getId());
                assertSame(registeredEffect, effect.get());
                // The holder must be present after loading, or orElseThrow fails the test.
                assertSame(registeredEffect, effect.getHolder().orElseThrow().value());
            }
        }
        assertEquals(44, registered.size());
        // Set comparison ignores order, and the count of 44 catches registered entries beyond
        // those declared.
        assertEquals(new TreeSet<>(declared), new TreeSet<>(registered));
    }
}
