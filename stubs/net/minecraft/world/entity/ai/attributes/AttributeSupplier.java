// Stand-in for the game's class net.minecraft.world.entity.ai.attributes.AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes an entity type has, with their base values. */
public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    public static Builder m_22244_() { return new Builder(); }

    public boolean hasAttribute(Attribute attribute) { return baseValues.containsKey(attribute); }

    public double getBaseValue(Attribute attribute) {
        Double v = baseValues.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.getDefaultValue()); }

        public Builder m_22268_(Attribute attribute, double value) {
            baseValues.put(attribute, value);
            return this;
        }

        /**
         * Unlike the game's builder, which throws UnsupportedOperationException when changed after
         * build, this one allows further adds and rebuilds.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(baseValues); }
    }
}
