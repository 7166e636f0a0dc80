// Stand-in for the game's interface net.minecraft.data.DataProvider.
package net.minecraft.data;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;

/** One part of data generation. */
public interface DataProvider {
    CompletableFuture<?> run();

    String getName();

    /** Writes the JSON as the game does: two-space indent, keys in order, no line at the end. */
    static void saveStable(JsonElement json, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        try (Writer out = Files.newBufferedWriter(path, StandardCharsets.UTF_8); JsonWriter writer = new JsonWriter(out)) {
            writer.setIndent("  ");
            write(writer, json);
        }
    }

    private static void write(JsonWriter writer, JsonElement json) throws IOException {
        if (json.isJsonObject()) {
            // Plain string order here; the game's comparator puts some keys, such as type, first.
            Map<String, JsonElement> sorted = new TreeMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> sorted.put(e.getKey(), e.getValue()));
            writer.beginObject();
            for (Map.Entry<String, JsonElement> e : sorted.entrySet())
                write(writer.name(e.getKey()), e.getValue());
            writer.endObject();
            return;
        }
        // Arrays and nulls throw here; the game's writer writes both.
        JsonPrimitive value = json.getAsJsonPrimitive();
        if (value.isNumber()) writer.value(value.getAsNumber());
        else if (value.isBoolean()) writer.value(value.getAsBoolean());
        else writer.value(value.getAsString());
    }
}
