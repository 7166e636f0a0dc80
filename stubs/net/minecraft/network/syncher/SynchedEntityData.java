// Stand-in for the game's class net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/** An entity's synced values; each must be defined once before it is read or set. */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** Next id after the highest one of the class and its superclasses. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        int id = -1;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass())
            if (ID_POOL.containsKey(c)) {
                id = ID_POOL.get(c);
                break;
            }
        ID_POOL.put(clazz, ++id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key))
            throw new IllegalArgumentException("Duplicate id value for " + key.id() + " in " + entity.getClass().getSimpleName());
        values.put(key, value);
    }

    public <T> boolean m_285897_(EntityDataAccessor<T> key) { return values.containsKey(key); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!values.containsKey(key)) throw new IllegalStateException("Unknown data id " + key.id() + " for " + entity.getClass().getSimpleName());
        return (T) values.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { m_276349_(key, value, false); }

    /** Sets the value (force marks it dirty even when equal; nothing is sent anywhere here). */
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        m_135370_(key);
        values.put(key, value);
    }
}
