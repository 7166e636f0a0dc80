/*
 * A status effect with only a category and colour, adding no behaviour of its own.
 */
package com.example.examplemod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DefenceEffect extends MobEffect{
    public DefenceEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }
}
