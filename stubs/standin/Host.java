// Stand-in for the game client with its integrated server: loads the mod, then runs typed commands.
package standin;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import standin.agent.Agent;
import standin.commands.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

/** Reads one command a line from standard input until its end, printing what happened. */
public class Host {
    /** A typed command, given the words after its name. */
    public interface Command {
        void run(String[] args);
    }

    /** The command groups (standin/commands); each puts its commands in the table. */
    private static final List<Consumer<Map<String, Command>>> GROUPS = List.of(
            BasicCommands::register, WorldCommands::register, PlayerCommands::register, EffectCommands::register,
            KaguneCommands::register, ProjectileCommands::register, MobCommands::register, ClientCommands::register);

    private static Game game;

    /** The world the commands act on, made on first use. */
    public static Game game() {
        if (game == null)
            game = new Game();
        return game;
    }

    public static void main(String[] args) throws IOException {
        if (!Agent.isActive())
            System.err.println("Warning: the mixin agent is not running; start with -javaagent or java -jar");
        if (args.length == 2 && args[0].equals("--datagen")) {
            // data generation instead of the game: writes the mod's generated data under the folder
            ModLoader.gatherData(Path.of(args[1])).forEach(name -> System.out.println("Ran data provider " + name + " into " + args[1]));
            return;
        }
        ModLoader.load();
        Client.start();
        for (IForgeRegistry<?> registry : ForgeRegistries.ORDER)
            System.out.println("Registered " + registry.getEntries().stream()
                    .filter(e -> e.getKey().m_135827_().equals("tokyoghoulmod")).count()
                    + " tokyoghoulmod: entries in " + registry.getRegistryName());
        Agent.wovenMixins().forEach((mixin, targets) -> System.out.println("Woven mixin " + mixin + " into " + String.join(", ", targets)));
        Agent.ERRORS.forEach(e -> System.out.println("Mixin error: " + e));

        Map<String, Command> commands = new TreeMap<>();
        GROUPS.forEach(group -> group.accept(commands));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#"))
                continue;
            System.out.println("> " + line.trim());
            Command command = commands.get(words[0]);
            if (command == null) {
                System.out.println("Unknown command: " + words[0] + " (help lists the commands)");
                continue;
            }
            try {
                command.run(Arrays.copyOfRange(words, 1, words.length));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        // a start without the agent, or with a mixin that failed, is not the game the mod expects
        if (!Agent.isActive() || !Agent.ERRORS.isEmpty())
            System.exit(1);
    }
}
