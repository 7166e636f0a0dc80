// Stand-in for the game's class net.minecraft.world.entity.ai.attributes.AttributeMap: a living entity's attributes.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    /** The entity's instance, made from the supplier's on first use; null when the entity has no such attribute. */
    public AttributeInstance getInstance(Attribute attribute) {
        return instances.computeIfAbsent(attribute, a -> supplier.hasAttribute(a) ? new AttributeInstance(a, supplier.getBaseValue(a)) : null);
    }

    public boolean hasAttribute(Attribute attribute) { return supplier.hasAttribute(attribute); }

    public double getValue(Attribute attribute) {
        AttributeInstance instance = getInstance(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.getValue();
    }
}
