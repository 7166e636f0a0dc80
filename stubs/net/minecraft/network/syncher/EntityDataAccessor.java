// Stand-in for the game's class net.minecraft.network.syncher.EntityDataAccessor.
package net.minecraft.network.syncher;

/** The key of one synced value; the id is unique within its entity class and its superclasses. */
public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
    @Override public boolean equals(Object o) { return this == o; }

    @Override public int hashCode() { return System.identityHashCode(this); }
}
