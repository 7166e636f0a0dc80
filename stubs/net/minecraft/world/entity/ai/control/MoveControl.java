// Stand-in for the game's class net.minecraft.world.entity.ai.control.MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** Strafing: for one tick moves the mob forward/backward and right/left of its facing at a quarter of its speed. */
public class MoveControl {
    private final Mob mob;
    private float strafeForwards, strafeRight;
    private boolean strafing;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24988_(float forward, float right) {
        strafing = true;
        strafeForwards = forward;
        strafeRight = right;
    }

    public void tick() {
        if (!strafing) return;
        strafing = false;
        double length = Math.max(1.0, Math.sqrt(strafeForwards * strafeForwards + strafeRight * strafeRight));
        double speed = 0.25 * mob.m_21133_(Attributes.f_22279_) / length;
        double yaw = mob.m_146908_() * Math.PI / 180;
        Vec3 forward = new Vec3(-Math.sin(yaw), 0, Math.cos(yaw)), right = new Vec3(-Math.cos(yaw), 0, -Math.sin(yaw));
        mob.move(forward.m_82490_(strafeForwards * speed).m_82549_(right.m_82490_(strafeRight * speed)));
    }
}
