// Stand-in of Minecraft (not the real game): the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps each attribute to its base value; building copies the builder's map, so later adds leave
 * built suppliers unchanged, and getValue throws for an absent attribute.
 */
public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }
    public boolean hasAttribute(Attribute attribute) { return values.containsKey(attribute); }
    public double getValue(Attribute attribute) {
        Double v = values.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        return v;
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();
        public Builder m_22268_(Attribute attribute) { return m_22266_(attribute, attribute.getDefaultValue()); }
        public Builder add(Attribute attribute) { return m_22268_(attribute); }
        public Builder m_22266_(Attribute attribute, double value) { values.put(attribute, value); return this; }
        public Builder add(Attribute attribute, double value) { return m_22266_(attribute, value); }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
        public AttributeSupplier build() { return m_22265_(); }
    }
}
