// Stand-in for the game's class net.minecraft.data.DataGenerator.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Runs the providers the mods add, writing into one pack output. */
public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() { return output; }

    /** Adds the provider when {@code run} is true (the kind of data asked for); answers it either way. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run)
            providers.add(provider);
        return provider;
    }

    /** Runs every provider to the end; answers their names. */
    public List<String> run() {
        List<String> names = new ArrayList<>();
        for (DataProvider provider : providers) {
            provider.run().join();
            names.add(provider.getName());
        }
        return names;
    }
}
