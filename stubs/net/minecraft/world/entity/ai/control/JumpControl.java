// Stand-in for the game's class net.minecraft.world.entity.ai.control.JumpControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** A jump asked for this tick is made when the mob stands on the ground. */
public class JumpControl {
    private final Mob mob;
    private boolean jump;

    public JumpControl(Mob mob) {
        this.mob = mob;
    }

    public void m_24901_() { jump = true; }

    public void tick() {
        mob.setJumping(jump);
        jump = false;
    }
}
