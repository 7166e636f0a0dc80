// Stand-in for the game's class net.minecraft.network.syncher.EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.npc.VillagerData;

import org.joml.Vector3f;

/**
 * These serializers carry only a name; the game's also encode and decode values.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>("int");
    public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>("float");
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>("boolean");
    public static final EntityDataSerializer<VillagerData> f_135043_ = new EntityDataSerializer<>("villager_data");
    public static final EntityDataSerializer<Vector3f> f_268676_ = new EntityDataSerializer<>("vector3f");
}
