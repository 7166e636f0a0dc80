// The stand-in host's commands for the kagune items' projectiles and wear (J14-J16): shoot, wear.
package standin.commands;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import standin.Host;
import standin.Host.Command;

import java.util.Map;

public class ProjectileCommands {
    public static void register(Map<String, Command> commands) {
        // shoot <shooter> at <target> [speed]: an arrow from the shooter's eyes at the target's middle, as a skeleton shoots
        commands.put("shoot", args -> {
            Entity shooter = Host.game().entity(args[0]), target = Host.game().entity(args[2]);
            Arrow arrow = EntityType.ARROW.m_20615_(Host.game().level);
            arrow.m_5602_(shooter);
            arrow.m_146884_(shooter.m_146892_());
            Vec3 aim = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0).m_82546_(shooter.m_146892_());
            arrow.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, args.length > 3 ? Float.parseFloat(args[3]) : 1.6F, 0.0F);
            Host.game().level.m_7967_(arrow);
            System.out.println("Shot arrow " + arrow.getId() + " from " + shooter.getId() + " at " + target.getId());
        });
        // wear <damage>: the held stack worn that far, as a stack given with {Damage:n} (J15: the ghoul effect follows the wear)
        commands.put("wear", args -> {
            ItemStack stack = Host.game().player.m_21205_();
            stack.setDamageValue(Integer.parseInt(args[0]));
            System.out.println("Holding " + WorldCommands.stack(stack));
        });
    }
}
