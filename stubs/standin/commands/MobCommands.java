// The stand-in host's commands for ghoul mobs and villagers (J18-J20).
package standin.commands;

import standin.Host.Command;

import java.util.Map;

public class MobCommands {
    public static void register(Map<String, Command> commands) {
    }
}
