// Stand-in for the game's class net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A world: its entities, a sparse map of block states (air elsewhere), time, difficulty, one light level, one biome
 * everywhere, and the particles and sounds made in it (kept as lines, there is no renderer).
 * A client-side view shares the entities, blocks and registries of the world it shows.
 */
public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource random = RandomSource.create();
    private final List<Entity> entities;
    private final Map<BlockPos, BlockState> blocks;
    private final RegistryAccess registries;
    private final DamageSources damageSources;
    private long gameTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private int light = 15;
    private Holder<Biome> biome = new Holder.Reference<>(ResourceKey.m_135785_(Registries.BIOME, new ResourceLocation("plains")), new Biome());
    public final List<String> particles = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    protected Level(boolean clientSide, RegistryAccess registries) {
        this.f_46443_ = clientSide;
        this.entities = new ArrayList<>();
        this.blocks = new HashMap<>();
        this.registries = registries;
        this.damageSources = new DamageSources(registries);
    }

    /** The client-side view of a world. */
    protected Level(Level shown) {
        this.f_46443_ = true;
        this.entities = shown.entities;
        this.blocks = shown.blocks;
        this.registries = shown.registries;
        this.damageSources = shown.damageSources;
    }

    public boolean m_5776_() { return f_46443_; }

    public DamageSources m_269111_() { return damageSources; }

    // --- entities ---

    public boolean m_7967_(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return List.copyOf(entities); }

    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }

    @Override public List<Entity> m_45933_(Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && !e.isRemoved() && e.getBoundingBox().intersects(box)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    /** One tick: time passes, every entity not riding ticks (its passengers after it), removed ones leave. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities))
            if (!entity.isRemoved() && entity.getVehicle() == null) tickEntity(entity);
        for (Entity entity : List.copyOf(entities))
            if (entity.isRemoved()) {
                entities.remove(entity);
                entity.onRemovedFromWorld();
            }
    }

    private void tickEntity(Entity entity) {
        entity.f_19859_ = entity.m_146908_();
        entity.f_19860_ = entity.m_146909_();
        entity.f_19797_++;
        entity.m_8119_();
        for (Entity passenger : entity.m_20197_()) {
            if (passenger.isRemoved()) continue;
            tickEntity(passenger);
            entity.positionRider(passenger);
        }
    }

    // --- blocks ---

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    /**
     * The game's setBlock takes update flags, returns whether anything changed and updates
     * neighbours; this one only stores the state, and air deletes the entry.
     */
    @Override public void setBlock(BlockPos pos, BlockState state) {
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    @Override public void removeBlock(BlockPos pos) { blocks.remove(pos); }

    public boolean isSolid(BlockPos pos) { return !m_8055_(pos).m_60812_(this, pos).isEmpty(); }

    // --- time, difficulty, light, biome ---

    @Override public Difficulty m_46791_() { return difficulty; }

    public void setDifficulty(Difficulty difficulty) { this.difficulty = difficulty; }

    /**
     * The game also feeds in the chunk's inhabited time and the moon's brightness; here only
     * difficulty and game time go in, so every position gets the same value.
     */
    @Override public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty, gameTime); }

    /** The light level (0 to 15), the same everywhere: there is no light engine. */
    public int getMaxLocalRawBrightness(BlockPos pos) { return light; }

    public void setLight(int light) { this.light = Math.max(0, Math.min(15, light)); }

    @Override public Holder<Biome> m_204166_(BlockPos pos) { return biome; }

    public void setBiome(ResourceLocation name) { biome = new Holder.Reference<>(ResourceKey.m_135785_(Registries.BIOME, name), new Biome()); }

    // --- particles and sounds ---

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        // The game's base Level ignores this call and only the client world shows particles; here
        // every call on either side is logged, and the motion arguments are dropped.
        particles.add(String.format("%s at (%.2f, %.2f, %.2f)", particle, x, y, z));
    }

    public void playSound(Entity source, SoundEvent sound, float volume, float pitch) {
        sounds.add(String.format("%s from %s (volume %.2f, pitch %.2f)", sound, source, volume, pitch));
    }
}
