// Stand-in for Forge's class net.minecraftforge.event.entity.living.LivingKnockBackEvent: fired when a knockback starts; cancelled, no knockback.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingKnockBackEvent extends LivingEvent {
    public LivingKnockBackEvent(LivingEntity entity) {
        super(entity);
    }

}
