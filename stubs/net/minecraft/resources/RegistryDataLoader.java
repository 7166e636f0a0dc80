// Stand-in for the game's class net.minecraft.resources.RegistryDataLoader: the data-driven registries read from data packs.
package net.minecraft.resources;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;

public class RegistryDataLoader {
    /** A data-driven registry and the JSON form of its entries (the game's codec). */
    public record RegistryData<T>(ResourceKey<? extends Registry<T>> key, Function<JsonObject, T> decoder, Function<T, JsonObject> encoder) {
    }

    /**
     * Only damage types are listed, so load reads no other registry folder and encode throws for
     * other registries; the game's list holds every worldgen registry.
     */
    public static final List<RegistryData<?>> WORLDGEN_REGISTRIES = List.of(
            new RegistryData<>(Registries.f_268580_, json -> new DamageType(json.get("message_id").getAsString(),
                    DamageScaling.byName(json.get("scaling").getAsString()), json.get("exhaustion").getAsFloat()), type -> {
                // Writes three fields; the game's codec also has optional effects and
                // death_message_type fields.
                JsonObject json = new JsonObject();
                json.addProperty("message_id", type.msgId());
                json.addProperty("scaling", type.scaling().getSerializedName());
                json.addProperty("exhaustion", type.exhaustion());
                return json;
            }));

    /** The JSON of an entry of one of these registries. */
    @SuppressWarnings("unchecked")
    public static <T> JsonObject encode(ResourceKey<?> key, T value) {
        return ((RegistryData<T>) data(key.registry())).encoder().apply(value);
    }

    /** Registers every data/<namespace>/<registry>/<name>.json of the data packs (here: the classpath) into the registries. */
    public static void load(RegistryAccess registries) throws IOException {
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("data")))
            try (Stream<Path> namespaces = Files.list(root(url))) {
                for (Path namespace : namespaces.sorted().toList())
                    for (RegistryData<?> data : WORLDGEN_REGISTRIES)
                        load(registries, data, namespace);
            }
    }

    private static <T> void load(RegistryAccess registries, RegistryData<T> data, Path namespace) throws IOException {
        Path dir = namespace.resolve(data.key().location().m_135815_());
        if (!Files.isDirectory(dir))
            return;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                String name = dir.relativize(file).toString().replace('\\', '/');
                ResourceLocation location = new ResourceLocation(namespace.getFileName().toString().replace("/", ""), name.substring(0, name.length() - 5));
                try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    // A bad file throws at once here; the game's loader gathers errors from all
                    // files and reports them together.
                    registries.registryOrThrow(data.key()).register(ResourceKey.m_135785_(data.key(), location),
                            data.decoder().apply(new JsonParser().parse(in).getAsJsonObject()));
                }
            }
        }
    }

    private static RegistryData<?> data(ResourceLocation registry) {
        return WORLDGEN_REGISTRIES.stream().filter(d -> d.key().location().equals(registry)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No data registry " + registry));
    }

    /** The folder of a classpath URL, in a directory or in a jar. */
    private static Path root(URL url) throws IOException {
        try {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar"))
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException e) {
                    // opened before: Path.of finds it
                }
            return Path.of(uri);
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
