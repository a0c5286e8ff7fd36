// Stand-in of Forge (not the real Forge): a config spec whose values are their defaults until set.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
    private ForgeConfigSpec() {}

    public static class Builder {
        private final List<String> path = new ArrayList<>();

        public Builder translation(String key) { return this; }
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }

        private List<String> path(String name) { List<String> p = new ArrayList<>(path); p.add(name); return p; }

        public <T> ConfigValue<T> define(String name, T defaultValue) { return new ConfigValue<>(path(name), defaultValue); }
        public BooleanValue define(String name, boolean defaultValue) { return new BooleanValue(path(name), defaultValue); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return new IntValue(path(name), defaultValue); }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return new DoubleValue(path(name), defaultValue); }
        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return new EnumValue<>(path(name), defaultValue); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = List.copyOf(path);
            this.value = defaultValue;
        }

        public List<String> getPath() { return path; }
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue) { super(path, defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Integer defaultValue) { super(path, defaultValue); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, Double defaultValue) { super(path, defaultValue); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T defaultValue) { super(path, defaultValue); }
    }
}
