// The stand-in host's commands for the client: keys, renders and item tooltips (J17, J22-J24).
package standin.commands;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Client;
import standin.Game;
import standin.Host;
import standin.Host.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClientCommands {
    public static void register(Map<String, Command> commands) {
        commands.put("keys", args -> {
            for (KeyMapping key : Client.KEY_MAPPINGS)
                System.out.println(Component.translatable(key.getCategory()).getString() + ": " + Component.translatable(key.getName()).getString()
                        + " [" + key.getKey().getDisplayName() + "] (" + key.getName() + ")");
        });
        commands.put("render", args -> {
            // the player is drawn as the client sees it: its LocalPlayer beside the server's
            Game game = Host.game();
            Entity entity = game.entity(args.length > 0 ? args[0] : "@p");
            EntityRenderDispatcher.Rendered r = Client.renderers().render(entity instanceof Player player ? Client.localPlayer(game.client, player) : entity);
            System.out.println("Rendered " + entity.getId() + " " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " with " + r.renderer()
                    + ": texture " + r.texture() + (r.textureExists() ? " (exists)" : r.texture().m_135827_().equals("minecraft") ? " (the game's own, not in this build)" : " (MISSING)") + ", " + r.totalQuads() + " quads"
                    + (r.hiddenParts().isEmpty() ? "" : ", hidden " + String.join(" ", r.hiddenParts())));
        });
        commands.put("tooltip", args -> {
            ResourceLocation id = new ResourceLocation(args[0]);
            Item item = ForgeRegistries.ITEMS.getValue(id);
            if (item == null)
                throw new IllegalArgumentException("no item " + args[0]);
            List<Component> lines = new ArrayList<>();
            item.m_7373_(new ItemStack(item), Host.game().client, lines, TooltipFlag.NORMAL);
            // The name always comes from the key item.<namespace>.<path>, while the game names a
            // block item by its block's key, block.<namespace>.<path>.
            System.out.println(Component.translatable("item." + id.m_135827_() + "." + id.m_135815_()).getString());
            lines.forEach(line -> System.out.println("  " + line.getString()));
        });
        commands.put("use-on", args -> {
            // the held item used on the top face of the block at x y z; of the game's items a spawn egg acts there
            Game game = Host.game();
            ItemStack held = game.player.m_21205_();
            // Any held item but a spawn egg throws here, while in the game many items, such as
            // hoes and buckets, also act on the block they are used on.
            if (!(held.m_41720_() instanceof SpawnEggItem egg))
                throw new IllegalArgumentException("the held item has no use on a block: " + WorldCommands.stack(held));
            Entity spawned = egg.spawnOn(game.level, new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2])), held);
            System.out.println(spawned == null ? "Nothing spawned" : "Spawned " + WorldCommands.describe(spawned));
        });
    }
}
