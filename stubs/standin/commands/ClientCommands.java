// The stand-in host's commands for the client: keys, renders and item tooltips (J17, J22-J24).
package standin.commands;

import standin.Host.Command;

import java.util.Map;

public class ClientCommands {
    public static void register(Map<String, Command> commands) {
    }
}
