// The stand-in host's world commands: summon, info, tick.
package standin.commands;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;
import standin.Host.Command;

import java.util.Map;
import java.util.stream.Collectors;

public class WorldCommands {
    public static void register(Map<String, Command> commands) {
        commands.put("summon", args -> {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(args[0]));
            if (type == null)
                throw new IllegalArgumentException("no entity type " + args[0]);
            // Without all three coordinates this stub summons at a fixed block position, unlike
            // vanilla /summon, which defaults to the command source's position; a partial list
            // such as only two numbers also falls back here instead of being rejected.
            BlockPos pos = args.length >= 4 ? new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]))
                    : new BlockPos(3, 1, 0);
            Entity entity = type.spawn(Host.game().level, pos, MobSpawnType.COMMAND);
            System.out.println(entity == null ? "Summoning " + args[0] + " was cancelled" : "Summoned " + args[0] + " as " + entity.getId());
        });
        commands.put("info", args -> System.out.println(describe(Host.game().entity(args.length > 0 ? args[0] : "@p"))));
        commands.put("tick", args -> {
            int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1;
            for (int i = 0; i < ticks; i++)
                Host.game().tick();
            System.out.println("Ticked " + ticks);
        });
    }

    /** Type, position, and for a living entity its health, effects and held items. */
    public static String describe(Entity entity) {
        String text = entity.getId() + " " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + (entity.isRemoved() ? " (removed)" : "")
                + String.format(" at %.2f %.2f %.2f", entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        if (entity instanceof LivingEntity living)
            text += String.format(" health %.1f/%.1f", living.m_21223_(), living.m_21233_())
                    + " effects [" + living.m_21220_().stream().map(e -> ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " " + e.getDuration())
                    .collect(Collectors.joining(", ")) + "]"
                    + " hands [" + stack(living.m_21205_()) + ", " + stack(living.m_21206_()) + "]"
                    + (living.isDeadOrDying() && living.getLastDamageSource() != null ? " died: " + living.getLastDamageSource().getLocalizedDeathMessage(living).getString() : "");
        return text;
    }

    public static String stack(ItemStack stack) {
        return stack.isEmpty() ? "empty" : stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())
                + (stack.isDamageableItem() ? " damage " + stack.m_41773_() + "/" + stack.m_41776_() : "");
    }
}
