// Stand-in of Forge (not the real Forge): a config spec whose values are their defaults (no config file is read).
package net.minecraftforge.common;

import java.util.function.Supplier;

public class ForgeConfigSpec {
    private ForgeConfigSpec() {}

    public static class Builder {
        public Builder push(String name) { return this; }
        /**
         * No depth check here; Forge throws on popping more than was pushed.
         */
        public Builder pop() { return this; }

        public <T> ConfigValue<T> define(String name, T defaultValue) { return new ConfigValue<>(defaultValue); }
        public BooleanValue define(String name, boolean defaultValue) { return new BooleanValue(defaultValue); }
        /**
         * min and max are dropped; Forge uses them to correct read values.
         */
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return new IntValue(defaultValue); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return new EnumValue<>(defaultValue); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T value;

        ConfigValue(T defaultValue) { this.value = defaultValue; }

        public T get() { return value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Boolean defaultValue) { super(defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(Integer defaultValue) { super(defaultValue); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T defaultValue) { super(defaultValue); }
    }
}
