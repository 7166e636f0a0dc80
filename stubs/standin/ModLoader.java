// Stand-in for Forge's mod loader: constructs the mods named in META-INF/mods.toml and fires registration.
package standin;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.IForgeRegistry;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Scans the classes beside mods.toml, as Forge scans a mod jar: constructs each {@code @Mod} class
 * with its own mod bus, registers the static listeners of each {@code @Mod.EventBusSubscriber} of
 * the mod on the MOD or FORGE bus (CLIENT ones too: the host is a client), then fires registration
 * on the mod buses registry by registry in the game's order, then the setup events that use the
 * registered types (entity attributes, spawn placements).
 */
public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static final Map<String, Object> MODS = new LinkedHashMap<>();

    /** Loads the mods once; later calls answer the same mods. */
    public static synchronized Map<String, Object> load() {
        if (!MODS.isEmpty())
            return MODS;
        try {
            URL toml = ClassLoader.getSystemResource("META-INF/mods.toml");
            Matcher ids = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(read(toml.openStream()));
            while (ids.find())
                MOD_BUSES.put(ids.group(1), new EventBus());
            List<ClassNode> classes = scan(toml.toURI());
            for (ClassNode node : classes) {
                Object modid = value(annotation(node, MOD), "value");
                if (modid != null && MOD_BUSES.containsKey(modid))
                    construct((String) modid, node, classes);
            }
            // the game's own entries come first, under minecraft:
            List<Map<String, ?>> vanilla = List.of(MobEffects.VANILLA, Blocks.VANILLA, EntityType.VANILLA, Items.VANILLA);
            for (int i = 0; i < vanilla.size(); i++) {
                @SuppressWarnings("unchecked") IForgeRegistry<Object> registry = (IForgeRegistry<Object>) ForgeRegistries.ORDER.get(i);
                vanilla.get(i).forEach((name, value) -> registry.register(new ResourceLocation(name), value));
            }
            for (var registry : ForgeRegistries.ORDER)
                for (IEventBus bus : MOD_BUSES.values())
                    bus.post(new RegisterEvent(registry));
            // then the setup the game does with the registered types: attributes, spawn placements
            for (IEventBus bus : MOD_BUSES.values())
                bus.post(new EntityAttributeCreationEvent());
            for (IEventBus bus : MOD_BUSES.values())
                bus.post(new SpawnPlacementRegisterEvent());
        } catch (Exception e) {
            throw new IllegalStateException("Loading the mods failed", e);
        }
        return MODS;
    }

    /** Forge's data generation run: GatherDataEvent on every mod bus, then the providers the mods added write into the folder. */
    public static List<String> gatherData(Path output) {
        load();
        DataGenerator generator = new DataGenerator(output);
        GatherDataEvent event = new GatherDataEvent(generator, CompletableFuture.completedFuture(Game.vanillaRegistries()), true);
        MOD_BUSES.values().forEach(bus -> bus.post(event));
        return generator.run();
    }

    public static IEventBus modBus(String modid) {
        return MOD_BUSES.get(modid);
    }

    private static void construct(String modid, ClassNode modClass, List<ClassNode> classes) throws ReflectiveOperationException {
        IEventBus modBus = MOD_BUSES.get(modid);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        MODS.put(modid, load(modClass).getDeclaredConstructor().newInstance());
        for (ClassNode node : classes) {
            AnnotationNode sub = annotation(node, SUBSCRIBER);
            if (sub == null || !modid.equals(value(sub, "modid")))
                continue;
            Object dists = value(sub, "value");
            if (dists != null && ((List<?>) dists).stream().noneMatch(d -> ((String[]) d)[1].equals("CLIENT")))
                continue;
            Object bus = value(sub, "bus");
            (bus != null && ((String[]) bus)[1].equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(load(node));
        }
        FMLJavaModLoadingContext.set(null);
    }

    private static Class<?> load(ClassNode node) throws ClassNotFoundException {
        return Class.forName(node.name.replace('/', '.'), true, ClassLoader.getSystemClassLoader());
    }

    /** Reads the annotations of every class under the root holding META-INF/mods.toml, without loading them, in name order. */
    private static List<ClassNode> scan(URI toml) throws IOException {
        Path root = toml.getScheme().equals("jar")
                ? FileSystems.newFileSystem(toml, Map.of()).getPath("/")
                : Path.of(toml).getParent().getParent();
        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                if (node.visibleAnnotations != null)
                    classes.add(node);
            }
        }
        classes.sort(Comparator.comparing(node -> node.name));
        return classes;
    }

    private static AnnotationNode annotation(ClassNode node, String desc) {
        return node.visibleAnnotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String name) {
        if (annotation == null || annotation.values == null)
            return null;
        for (int i = 0; i < annotation.values.size(); i += 2)
            if (annotation.values.get(i).equals(name))
                return annotation.values.get(i + 1);
        return null;
    }

    private static String read(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
