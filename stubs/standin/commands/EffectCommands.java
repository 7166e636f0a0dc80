// The stand-in host's commands for ghoul effects, food, players and the world (J3-J12, J21).
package standin.commands;

import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.mixin.DamageSourcesInvoker;
import com.example.examplemod.util.TokyoGhoulUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;
import standin.Host;
import standin.Host.Command;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectCommands {
    /** Entities saved by `save`, by id, for `load`. */
    private static final Map<Integer, CompoundTag> SAVED = new HashMap<>();

    public static void register(Map<String, Command> commands) {
        commands.put("effect", args -> {
            // a ghoul effect goes through addGhoulEffect (10 ticks) and, given ticks, is reapplied each tick while the
            // world ticks, as a held kagune does; any other effect lasts the ticks (default 600) at the amplifier
            LivingEntity living = living(args[0]);
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(args[1]));
            if (effect == null)
                throw new IllegalArgumentException("no effect " + args[1]);
            int ticks = args.length > 2 ? Integer.parseInt(args[2]) : -1;
            if (effect instanceof GhoulEffect ghoulEffect) {
                TokyoGhoulUtils.addGhoulEffect(living, ghoulEffect);
                for (int i = 0; i < ticks; i++) {
                    Host.game().tick();
                    TokyoGhoulUtils.addGhoulEffect(living, ghoulEffect);
                }
            } else {
                living.m_7292_(new MobEffectInstance(effect, ticks > 0 ? ticks : 600, args.length > 3 ? Integer.parseInt(args[3]) : 0));
            }
            System.out.println("Effect " + args[1] + ": " + WorldCommands.describe(living) + attributes(living));
        });
        commands.put("hurt", args -> {
            // hurt <id> <amount> [damage type] [by <id>]: the source comes from the world's damage types through the mod's invoker
            LivingEntity living = living(args[0]);
            int by = List.of(args).indexOf("by");
            Entity attacker = by > 0 ? Host.game().entity(args[by + 1]) : null;
            ResourceKey<DamageType> type = args.length > 2 && by != 2 ? ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(args[2]))
                    : attacker instanceof Player ? DamageTypes.PLAYER_ATTACK : attacker != null ? DamageTypes.MOB_ATTACK : DamageTypes.f_268433_;
            float before = living.m_21223_();
            changes(() -> System.out.println("Hurt " + living.getId() + " by " + args[1] + " " + type.location() + ": "
                    + (living.m_6469_(((DamageSourcesInvoker) Host.game().level.m_269111_()).invokeSource(type, attacker), Float.parseFloat(args[1]))
                    ? String.format("health %.1f -> %.1f", before, living.m_21223_()) : "no damage")));
        });
        commands.put("fall", args -> {
            // the landing of a fall of that many blocks (Forge's fall event, then the fall damage)
            LivingEntity living = living(args[0]);
            float before = living.m_21223_();
            living.causeFallDamage(Float.parseFloat(args[1]), 1.0F, living.m_269291_().fall());
            System.out.printf("Fell %s blocks: health %.1f -> %.1f%n", args[1], before, living.m_21223_());
        });
        commands.put("glow", args -> {
            // sets the glowing mark, then ticks until it is cleared (at most 40 ticks)
            Entity entity = Host.game().entity(args[0]);
            entity.m_146915_(true);
            System.out.println("Glowing " + entity.getId() + " at tick count " + entity.f_19797_);
            for (int i = 1; i <= 40 && entity.isCurrentlyGlowing(); i++) {
                Host.game().tick();
                if (!entity.isCurrentlyGlowing())
                    System.out.println("Glow cleared at tick count " + entity.f_19797_ + " (after " + i + " ticks)");
            }
            if (entity.isCurrentlyGlowing())
                System.out.println("Still glowing at tick count " + entity.f_19797_);
        });
        commands.put("login", args -> {
            Player player = Host.game().player;
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            System.out.println("Logged in: persistent data " + player.getPersistentData() + ", items " + items(player));
        });
        commands.put("die", args -> {
            ServerPlayer player = Host.game().player;
            player.m_6469_(((DamageSourcesInvoker) player.m_269291_()).invokeSource(DamageTypes.f_286973_, null), Float.MAX_VALUE);
            System.out.println("Died: " + WorldCommands.describe(player));
        });
        commands.put("respawn", args -> {
            // as the server's player list does: a new player (keeping everything only when not dead, as on leaving the End),
            // Forge's clone event, then the respawn event
            Game game = Host.game();
            ServerPlayer old = game.player;
            boolean keepEverything = !old.isDeadOrDying();
            ServerPlayer player = new ServerPlayer(game.level, old.getName().getString());
            // Only the inventory carries over, and only when keeping everything; in that case the
            // game's respawn also copies health, food and experience, and after a death it keeps
            // the inventory when the keepInventory rule is on.
            if (keepEverything)
                for (int slot = 0; slot < old.m_150109_().getContainerSize(); slot++)
                    player.m_150109_().setItem(slot, old.m_150109_().getItem(slot));
            old.m_146870_();
            // The new player always stands at 0.5 1 0.5, where the game places it at its respawn
            // point or the world spawn.
            player.m_6034_(0.5, 1, 0.5);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
            game.level.m_7967_(player);
            game.player = player;
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
            System.out.println("Respawned as " + player.getId() + (keepEverything ? "" : " after death")
                    + ": persistent data " + player.getPersistentData() + ", items " + items(player));
        });
        commands.put("trades", args -> VillagerTradingManager.wandererGenericTrades().forEach(listing -> {
            // the offers as the wandering trader makes them from its listings (the stand-in has no trader entity)
            MerchantOffer offer = listing.getOffer(null, Host.game().level.random);
            System.out.println(WorldCommands.stack(offer.costA()) + " -> " + WorldCommands.stack(offer.result()) + " (" + offer.maxUses() + " uses)");
        }));
        commands.put("spawn-natural", args -> {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(args[0]));
            if (type == null)
                throw new IllegalArgumentException("no entity type " + args[0]);
            BlockPos pos = new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
            changes(() -> {
                Entity entity = NaturalSpawner.spawnForPosition(Host.game().level, type, pos);
                System.out.println(entity == null ? "No natural spawn of " + args[0] : "Spawned " + args[0] + " as " + entity.getId());
            });
        });
        commands.put("eat-cake", args -> {
            // the player uses the cake at 0 1 2 (placed if there is none)
            Game game = Host.game();
            BlockPos pos = new BlockPos(0, 1, 2);
            if (!game.level.m_8055_(pos).m_60713_(Blocks.CAKE))
                game.level.setBlock(pos, Blocks.CAKE.defaultBlockState());
            BlockState state = game.level.m_8055_(pos);
            FoodData food = game.player.m_36324_();
            String before = String.format("food %d saturation %.1f", food.getFoodLevel(), food.getSaturationLevel());
            var result = ((CakeBlock) Blocks.CAKE).use(state, game.level, pos, game.player, InteractionHand.MAIN_HAND);
            System.out.printf("Cake: %s, %s -> food %d saturation %.1f, cake now %s%n", result, before, food.getFoodLevel(),
                    food.getSaturationLevel(), game.level.m_8055_(pos));
        });
        commands.put("lightning", args -> {
            // a bolt at the entity; it strikes in its first tick
            Game game = Host.game();
            Entity target = game.entity(args[0]);
            LightningBolt bolt = EntityType.LIGHTNING_BOLT.m_20615_(game.level);
            bolt.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            game.level.m_7967_(bolt);
            changes(game::tick);
            System.out.println("Struck: " + WorldCommands.describe(target));
        });
        commands.put("breed", args -> {
            // as villagers breed: the first parent's offspring with the second, both parents then wait, the child is a baby
            AgeableMob parent = (AgeableMob) Host.game().entity(args[0]), partner = (AgeableMob) Host.game().entity(args[1]);
            // Any two ageable mobs breed at once here, while the game's villagers breed only after
            // finding a vacant bed nearby.
            changes(() -> {
                AgeableMob child = parent.m_142606_(Host.game().level, partner);
                if (child == null) {
                    System.out.println("No child");
                    return;
                }
                parent.setAge(6000);
                partner.setAge(6000);
                child.setAge(-24000);
                child.m_7678_(parent.m_20185_(), parent.m_20186_(), parent.m_20189_(), 0.0F, 0.0F);
                Host.game().level.m_47205_(child);
            });
        });
        commands.put("save", args -> {
            Entity entity = Host.game().entity(args[0]);
            CompoundTag tag = entity.saveWithoutId(new CompoundTag());
            SAVED.put(entity.getId(), tag);
            System.out.println("Saved " + entity.getId() + ": " + tag);
        });
        commands.put("load", args -> {
            // as when its chunk loads again: the entity leaves the level and a new one of its type reads the saved tag
            Entity old = Host.game().entity(args[0]);
            CompoundTag tag = SAVED.get(old.getId());
            if (tag == null)
                throw new IllegalArgumentException("entity " + args[0] + " was not saved");
            old.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
            Entity loaded = old.m_6095_().m_20615_(Host.game().level);
            loaded.load(tag);
            Host.game().level.m_7967_(loaded);
            System.out.println("Loaded " + old.getId() + " as " + WorldCommands.describe(loaded));
        });
    }

    private static LivingEntity living(String id) {
        if (Host.game().entity(id) instanceof LivingEntity living)
            return living;
        throw new IllegalArgumentException("entity " + id + " is not living");
    }

    /** Runs the action, then prints the entities it added to the level and those it removed. */
    private static void changes(Runnable action) {
        List<Entity> before = Host.game().level.getEntities(), alive = before.stream().filter(e -> !e.isRemoved()).toList();
        action.run();
        List<Entity> after = Host.game().level.getEntities();
        after.stream().filter(e -> !before.contains(e)).forEach(e -> System.out.println("New: " + WorldCommands.describe(e)));
        alive.stream().filter(e -> e.isRemoved() && !(e instanceof LightningBolt)).forEach(e -> System.out.println("Removed: " + WorldCommands.describe(e)));
    }

    /** Speed, armor and attack damage (those it has), and a player's food. */
    private static String attributes(LivingEntity living) {
        StringBuilder text = new StringBuilder();
        if (living instanceof Player player)
            text.append(String.format(", food %d saturation %.1f", player.m_36324_().getFoodLevel(), player.m_36324_().getSaturationLevel()));
        Map<String, Attribute> shown = Map.of("speed", Attributes.f_22279_, "armor", Attributes.f_22284_, "attack damage", Attributes.f_22281_);
        for (String name : List.of("speed", "armor", "attack damage"))
            if (living.getAttribute(shown.get(name)) != null)
                text.append(String.format(", %s %.3f", name, living.m_21133_(shown.get(name))));
        return text.toString();
    }

    private static String items(Player player) {
        StringBuilder text = new StringBuilder("[");
        for (int slot = 0; slot < player.m_150109_().getContainerSize(); slot++)
            if (!player.m_150109_().getItem(slot).isEmpty())
                text.append(text.length() > 1 ? ", " : "").append(WorldCommands.stack(player.m_150109_().getItem(slot)));
        return text + "]";
    }
}
