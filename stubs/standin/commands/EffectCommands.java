// The stand-in host's commands for ghoul effects, food, players and the world (J3-J12, J21).
package standin.commands;

import standin.Host.Command;

import java.util.Map;

public class EffectCommands {
    public static void register(Map<String, Command> commands) {
    }
}
