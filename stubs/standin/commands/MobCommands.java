// The stand-in host's commands for ghoul mobs and villagers (J18-J20).
package standin.commands;

import com.example.examplemod.entity.ghoul.AbstractGhoulEntity;
import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.util.TokyoGhoulUtils;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import standin.Host;
import standin.Host.Command;

import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class MobCommands {
    public static void register(Map<String, Command> commands) {
        commands.put("difficulty", args -> {
            Host.game().level.setDifficulty(Difficulty.valueOf(args[0].toUpperCase(Locale.ROOT)));
            System.out.println("Difficulty " + Host.game().level.m_46791_().name().toLowerCase(Locale.ROOT));
        });
        commands.put("light", args -> {
            Host.game().level.setLight(Integer.parseInt(args[0]));
            System.out.println("Light " + Host.game().level.getMaxLocalRawBrightness(Host.game().player.m_20183_()));
        });
        commands.put("biome", args -> {
            Host.game().level.setBiome(new ResourceLocation(args[0]));
            System.out.println("Biome " + args[0]);
        });
        commands.put("data", args -> {
            // as /data merge entity <id> {<key>:<int>}: the entity reads its save data back with the value set
            Entity entity = Host.game().entity(args[0]);
            CompoundTag tag = entity.saveWithoutId(new CompoundTag());
            // Unlike /data merge entity, which refuses to modify a player, this sets the key on
            // any entity, players included, and writes one integer rather than merging a whole
            // compound.
            tag.m_128405_(args[1], Integer.parseInt(args[2]));
            entity.load(tag);
            System.out.println("Data " + describe(entity));
        });
        commands.put("mob", args -> System.out.println(describe(Host.game().entity(args[0]))));
    }

    /** A mob's target and running goals; a ghoul's kagune and durability; villager data and RC type. */
    public static String describe(Entity entity) {
        StringBuilder text = new StringBuilder(entity.getId() + "");
        if (entity instanceof Mob mob) {
            LivingEntity target = mob.m_5448_();
            text.append(" target ").append(target == null ? "none" : target.getId() + (target.m_6084_() ? "" : " (dead)"));
            text.append(" goals [").append(mob.getGoalSelector().getRunningGoals().stream().map(g -> g.getClass().getSimpleName())
                    .collect(Collectors.joining(", "))).append("]");
        }
        if (entity instanceof AbstractGhoulEntity ghoul) {
            long fragments = ghoul.m_9236_().getEntities().stream()
                    .filter(e -> e instanceof AbstractKaguneEntity kagune && !e.isRemoved() && kagune.isOwnerGhoul(ghoul)).count();
            text.append(ghoul.m_20088_().m_135370_(AbstractGhoulEntity.ISACTIVE) ? " kagune out" : " kagune away")
                    .append(" (").append(fragments).append(" fragments)")
                    .append(" durability ").append(ghoul.m_20088_().m_135370_(AbstractGhoulEntity.DURABIITY))
                    .append("/").append(ghoul.m_20088_().m_135370_(AbstractGhoulEntity.MAX_DURABIITY));
        }
        if (entity instanceof VillagerDataHolder holder)
            text.append(" villager ").append(holder.m_7141_().m_35560_()).append(" ").append(holder.m_7141_().getProfession())
                    .append(" level ").append(holder.m_7141_().getLevel());
        if (entity instanceof Villager villager)
            text.append(" RcType ").append(villager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE));
        return text.toString();
    }
}
