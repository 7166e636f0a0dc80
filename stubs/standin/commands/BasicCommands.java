// The stand-in host's own commands.
package standin.commands;

import standin.Host.Command;

import java.util.Map;

public class BasicCommands {
    public static void register(Map<String, Command> commands) {
        commands.put("help", args -> System.out.println("Commands: " + String.join(", ", commands.keySet())));
    }
}
