// The stand-in host's commands for the Kirishima and Tsukiyama kagune and projectiles (J14, J16).
package standin.commands;

import standin.Host.Command;

import java.util.Map;

public class ProjectileCommands {
    public static void register(Map<String, Command> commands) {
    }
}
