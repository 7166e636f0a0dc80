// Stand-in for the game's class net.minecraft.locale.Language.
package net.minecraft.locale;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;

/** The language the client shows: English, every assets/<namespace>/lang/en_us.json on the classpath merged. */
public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    @SuppressWarnings("unchecked")
    private Language() {
        try {
            for (URL assets : Collections.list(ClassLoader.getSystemResources("assets"))) {
                URI uri = assets.toURI();
                Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/assets") : Path.of(uri);
                try (Stream<Path> namespaces = Files.list(root)) {
                    for (Path file : (Iterable<Path>) namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists)::iterator) {
                        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            // Values go in as read; the game's loader rewrites %d and %f
                            // placeholders to %s.
                            table.putAll(new Gson().fromJson(reader, Map.class));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Loading the language files failed", e);
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null)
            instance = new Language();
        return instance;
    }

    /** The text of a translation key, or the key itself when no language file has it. */
    public String getOrDefault(String key) {
        return table.getOrDefault(key, key);
    }
}
