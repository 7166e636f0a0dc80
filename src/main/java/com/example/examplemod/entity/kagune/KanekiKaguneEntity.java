/*
 * A kagune whose constructor only sets the base class fields: rcType TokyoGhoulUtils.RINKAKU,
 * scale 0.25, player scale 0.4, sneaking scale 1.4, offset 0.7, swimming values and bend limit 30.
 */
package com.example.examplemod.entity.kagune;

import com.example.examplemod.util.TokyoGhoulUtils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class KanekiKaguneEntity extends AbstractKaguneEntity
{

    public KanekiKaguneEntity(EntityType<?> entityTypeIn, Level worldIn)
    {
        super(entityTypeIn, worldIn);
        rcType = TokyoGhoulUtils.RINKAKU;
        scale = 0.25F;
        playerScale = 0.4F;
        playerSneakingScale = 1.4F;
        playerOffsetY = 0.7F;
        swimmingScale = -0.2F;
        swimmingOffsetY = 0.4F;
        bendLimit = 30F;
    }
}
