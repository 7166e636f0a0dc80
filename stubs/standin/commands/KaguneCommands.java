// The stand-in host's commands for the kagune items (J13-J15).
package standin.commands;

import standin.Host.Command;

import java.util.Map;

public class KaguneCommands {
    public static void register(Map<String, Command> commands) {
    }
}
