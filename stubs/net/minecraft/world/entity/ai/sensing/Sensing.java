// Stand-in for the game's class net.minecraft.world.entity.ai.sensing.Sensing.
package net.minecraft.world.entity.ai.sensing;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Line of sight from the mob's eyes to the entity's: no solid block on the way (within 128 blocks); kept for the tick. */
public class Sensing {
    private final Mob mob;
    private final Map<Entity, Boolean> seen = new HashMap<>();

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    public void tick() { seen.clear(); }

    public boolean m_148306_(Entity entity) {
        return seen.computeIfAbsent(entity, e -> {
            Vec3 from = mob.m_146892_(), to = e.m_146892_();
            double length = to.distanceTo(from);
            if (length > 128) return false;
            for (double d = 0; d < length; d += 0.25) {
                Vec3 at = from.m_82549_(to.m_82546_(from).m_82490_(d / length));
                if (mob.m_9236_().isSolid(BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_))) return false;
            }
            return true;
        });
    }
}
