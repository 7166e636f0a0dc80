// Stand-in for Forge's class net.minecraftforge.common.ForgeMod (the attributes Forge adds).
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/**
 * Each attribute is a fixed object behind a plain supplier, where Forge uses registry objects.
 */
public class ForgeMod {
    private static final Attribute SWIM = new RangedAttribute("forge.swim_speed", 1.0, 0.0, 1024.0);
    private static final Attribute NAMETAG = new RangedAttribute("forge.name_tag_distance", 64.0, 0.0, 64.0);
    private static final Attribute GRAVITY = new RangedAttribute("forge.entity_gravity", 0.08, -8.0, 8.0);
    private static final Attribute STEP = new RangedAttribute("forge.step_height", 0.0, -512.0, 512.0);
    public static final Supplier<Attribute> SWIM_SPEED = () -> SWIM;
    public static final Supplier<Attribute> NAMETAG_DISTANCE = () -> NAMETAG;
    public static final Supplier<Attribute> ENTITY_GRAVITY = () -> GRAVITY;
    public static final Supplier<Attribute> STEP_HEIGHT_ADDITION = () -> STEP;
}
