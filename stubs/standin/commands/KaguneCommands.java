// The stand-in host's commands for the kagune items (J13-J15): drop, container-take, anvil, setblock, tp, entities, messages, particles.
package standin.commands;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;
import standin.Host.Command;

import java.util.Map;

public class KaguneCommands {
    public static void register(Map<String, Command> commands) {
        commands.put("drop", args -> {
            // the drop key: the whole selected stack is thrown
            ItemEntity item = Host.game().player.drop(true);
            System.out.println(item == null ? "Nothing dropped" : "Dropped " + WorldCommands.stack(item.m_32055_()) + " as " + item.getId());
        });
        commands.put("container-take", args -> {
            // a click on the slot in the inventory screen takes the stack out (ContainerHelper.removeItem),
            // a click on the empty slot <to> (default: the first empty one past the hotbar) puts it there
            Inventory inventory = Host.game().player.m_150109_();
            int slot = Integer.parseInt(args[0]);
            int to = args.length > 1 ? Integer.parseInt(args[1]) : 9;
            while (args.length == 1 && to < 35 && !inventory.getItem(to).isEmpty())
                to++;
            if (!inventory.getItem(to).isEmpty())
                throw new IllegalArgumentException("slot " + to + " is not empty");
            ItemStack taken = inventory.removeItem(slot, inventory.getItem(slot).getCount());
            inventory.setItem(to, taken);
            System.out.println("Took " + WorldCommands.stack(taken) + " out of slot " + slot + " into slot " + to);
        });
        commands.put("anvil", args -> {
            // an anvil repairs the stack in <slot> with the material in <slot2> (if its item takes it), a quarter of its durability an item
            Inventory inventory = Host.game().player.m_150109_();
            ItemStack stack = inventory.getItem(Integer.parseInt(args[0])), material = inventory.getItem(Integer.parseInt(args[1]));
            if (!stack.isDamageableItem() || !stack.m_41720_().m_6832_(stack, material)) {
                System.out.println(WorldCommands.stack(stack) + " is not repaired with " + WorldCommands.stack(material));
                return;
            }
            int used = 0;
            for (int repair; used < material.getCount() && (repair = Math.min(stack.m_41773_(), stack.m_41776_() / 4)) > 0; used++)
                stack.setDamageValue(stack.m_41773_() - repair);
            material.m_41774_(used);
            System.out.println("Repaired with " + used + ": " + WorldCommands.stack(stack));
        });
        commands.put("setblock", args -> {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(args[3]));
            if (block == null)
                throw new IllegalArgumentException("no block " + args[3]);
            BlockPos pos = new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            Host.game().level.setBlock(pos, block.defaultBlockState());
            System.out.println("Set " + args[3] + " at " + args[0] + " " + args[1] + " " + args[2]);
        });
        commands.put("tp", args -> {
            Host.game().player.m_6034_(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
            System.out.println("Moved to " + args[0] + " " + args[1] + " " + args[2]);
        });
        commands.put("entities", args -> {
            // every entity of the level; "entities <type>" lists only those whose type name contains it
            var list = Host.game().level.getEntities().stream().filter(e -> args.length == 0
                    || ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString().contains(args[0])).toList();
            list.forEach(e -> System.out.println(line(e)));
            System.out.println(list.size() + " entities");
        });
        commands.put("messages", args -> {
            ServerPlayer player = Host.game().player;
            player.messages.forEach(m -> System.out.println("Message: " + m.getString()));
            player.messages.clear();
        });
        commands.put("particles", args -> {
            var level = Host.game().level;
            level.particles.forEach(p -> System.out.println("Particle: " + p));
            level.particles.clear();
        });
    }

    private static String line(Entity e) {
        return e.getId() + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())
                + String.format(" at %.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_())
                + (e.isRemoved() ? " removed" : "") + (e.isCurrentlyGlowing() ? " glowing" : "") + (e.m_20145_() ? " invisible" : "")
                + (e instanceof ItemEntity item ? " " + WorldCommands.stack(item.m_32055_()) : "");
    }
}
