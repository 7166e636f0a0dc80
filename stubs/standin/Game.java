// Stand-in for the integrated game the player runs: one server world, the client's view of it, and the player.
package standin;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A new world each time: its damage types are the game's and those of the data packs on the classpath
 * (data/<namespace>/damage_type/*.json); a stone floor at y 0 around the origin, the player standing on it.
 */
public class Game {
    public final ServerLevel level;
    public final ClientLevel client;
    /** The player; a respawn puts the new one here. */
    public ServerPlayer player;

    public Game() {
        ModLoader.load();
        RegistryAccess registries = vanillaRegistries();
        try {
            RegistryDataLoader.load(registries);
        } catch (IOException e) {
            throw new UncheckedIOException("Loading the data packs failed", e);
        }
        level = new ServerLevel(registries);
        client = new ClientLevel(level);
        for (int x = -32; x <= 32; x++)
            for (int z = -32; z <= 32; z++)
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState());
        player = new ServerPlayer(level, "Player");
        player.m_6034_(0.5, 1, 0.5);
        level.m_7967_(player);
    }

    /** The game's own data-driven registries (its built-in data pack): the vanilla damage types. */
    public static RegistryAccess vanillaRegistries() {
        RegistryAccess registries = new RegistryAccess();
        DamageTypes.bootstrap(registries.registryOrThrow(Registries.f_268580_)::register);
        return registries;
    }

    /** One game tick: the server's world, then the player's items and effects as the client sees them. */
    public void tick() {
        level.tick();
        player.m_150109_().tick(client);
        player.applyEffectsClientSide(client);
    }

    /** A key held down for one tick (the held items read it client-side), then the tick in which the server side acts on it. */
    public void press(KeyMapping key) {
        key.setDown(true);
        tick();
        key.setDown(false);
        tick();
    }

    /** An entity by its id, or the player for "@p". */
    public Entity entity(String id) {
        Entity entity = id.equals("@p") ? player : level.getEntity(Integer.parseInt(id));
        if (entity == null)
            throw new IllegalArgumentException("no entity " + id);
        return entity;
    }
}
