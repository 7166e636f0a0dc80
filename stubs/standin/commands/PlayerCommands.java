// The stand-in host's player commands: give, hold, use, sneak, look, key, inventory.
package standin.commands;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import standin.Client;
import standin.Host;
import standin.Host.Command;

import java.util.Map;

public class PlayerCommands {
    public static void register(Map<String, Command> commands) {
        commands.put("give", args -> {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[0]));
            if (item == null)
                throw new IllegalArgumentException("no item " + args[0]);
            ItemStack stack = new ItemStack(item, args.length > 1 ? Integer.parseInt(args[1]) : 1);
            int count = stack.getCount();
            // Unlike the game's /give, which drops what does not fit as an item entity at the
            // player, whatever the inventory cannot take here stays in the stack and is only
            // reported.
            Host.game().player.m_150109_().m_36054_(stack);
            System.out.println("Gave " + args[0] + (stack.isEmpty() ? "" : ": " + stack.getCount() + " of " + count + " not given, the inventory is full"));
        });
        commands.put("hold", args -> {
            int slot = Integer.parseInt(args[0]);
            if (slot < 0 || slot > 8)
                throw new IllegalArgumentException("the hotbar's slots are 0 to 8");
            Host.game().player.m_150109_().selected = slot;
            System.out.println("Holding " + WorldCommands.stack(Host.game().player.m_21205_()));
        });
        commands.put("use", args -> {
            ServerPlayer player = Host.game().player;
            InteractionHand hand = args.length > 0 && args[0].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            ItemStack result = player.m_21120_(hand).use(player.m_9236_(), player, hand).getObject();
            if (result != player.m_21120_(hand))
                player.setItemInHand(hand, result);
            System.out.println("Used: " + WorldCommands.describe(player));
        });
        commands.put("sneak", args -> {
            Host.game().player.m_20260_(args[0].equals("on"));
            System.out.println("Sneaking " + args[0]);
        });
        commands.put("look", args -> {
            Host.game().player.m_146922_(Float.parseFloat(args[0]));
            Host.game().player.setXRot(Float.parseFloat(args[1]));
            System.out.println("Looking " + args[0] + " " + args[1]);
        });
        commands.put("key", args -> {
            // pressed for one game tick: the held items read it in their client-side tick, the server side acts on it in the next
            KeyMapping key = Client.KEY_MAPPINGS.stream().filter(k -> k.getName().contains(args[0])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no key " + args[0]));
            Host.game().press(key);
            System.out.println("Pressed " + Component.m_237115_(key.getName()).getString());
        });
        commands.put("inventory", args -> {
            var inventory = Host.game().player.m_150109_();
            for (int slot = 0; slot < inventory.getContainerSize(); slot++)
                if (!inventory.getItem(slot).isEmpty())
                    System.out.println(slot + ": " + WorldCommands.stack(inventory.getItem(slot)));
        });
    }
}
