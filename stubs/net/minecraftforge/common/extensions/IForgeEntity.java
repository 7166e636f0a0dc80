// Stand-in for Forge's interface net.minecraftforge.common.extensions.IForgeEntity.
package net.minecraftforge.common.extensions;

import net.minecraft.nbt.CompoundTag;

public interface IForgeEntity {
    /** Data mods keep on the entity; saved with it under "ForgeData". */
    CompoundTag getPersistentData();

    /** Called when the entity leaves its level. */
    default void onRemovedFromWorld() {
    }
}
