// Stand-in for the game's class net.minecraft.data.PackOutput.
package net.minecraft.data;

import java.nio.file.Path;

/** Where a data generator writes its pack. */
public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder() { return outputFolder; }
}
