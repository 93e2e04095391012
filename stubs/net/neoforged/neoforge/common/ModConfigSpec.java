// Stand-in for NeoForge's ModConfigSpec: the keys of a config with their defaults, rules and comments.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Puts back missing or invalid values and comments, saves a changed file, and hands each value on. */
    public void setConfig(CommentedConfig config) {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object read = config.get(value.path);
            if (!value.valid.test(read)) {
                config.set(value.path, read = value.defaultValue.get());
                changed = true;
            }
            if (value.comment != null && !value.comment.equals(config.getComment(value.path))) {
                config.setComment(value.path, value.comment);
                changed = true;
            }
            value.value = read;
        }
        // Keys in the file that no value defines are kept, while NeoForge's correction removes
        // them.
        if (changed && config instanceof FileConfig file) {
            file.save();
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /**
         * A pending comment stays for the next key rather than going to the new section as in
         * NeoForge. A dotted name is also taken as one section, where NeoForge splits it.
         */
        public void push(String name) {
            section.add(name);
        }

        public void pop() {
            section.remove(section.size() - 1);
        }

        public Builder comment(String... lines) {
            comment = (comment == null ? "" : comment + "\n") + String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(), key, () -> defaultValue, value -> value instanceof Boolean);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String key, Supplier<List<? extends T>> defaultValue,
                                                             Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), key, defaultValue,
                    value -> value instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        @SuppressWarnings("unchecked")
        public <V extends Comparable<? super V>> ConfigValue<V> defineInRange(String key, V defaultValue, V min, V max) {
            return add(new ConfigValue<>(), key, () -> defaultValue, value -> defaultValue.getClass().isInstance(value)
                    && min.compareTo((V) value) <= 0 && max.compareTo((V) value) >= 0);
        }

        private <C extends ConfigValue<?>> C add(C value, String key, Supplier<?> defaultValue, Predicate<Object> valid) {
            value.path = new ArrayList<>(section);
            value.path.add(key);
            value.defaultValue = defaultValue;
            value.valid = valid;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        Supplier<?> defaultValue;
        Predicate<Object> valid;
        String comment;
        Object value;

        @SuppressWarnings("unchecked")
        public T get() {
            if (value == null) {
                throw new IllegalStateException("Config value " + path + " read before its config was loaded");
            }
            return (T) value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
