// Stand-in for the game's interface net.minecraft.world.entity.npc.VillagerDataHolder.
package net.minecraft.world.entity.npc;

public interface VillagerDataHolder {
    VillagerData m_7141_();

    void m_34375_(VillagerData data);
}
