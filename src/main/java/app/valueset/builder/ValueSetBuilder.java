/*
 * Collects typed values under int keys in a SparseArray and exposes them as ValueSet views that
 * can fall back to a parent set. Builders from create or withCapacity have no parent, while wrap
 * layers new puts over an existing set. build() hands the builder's own SparseArray to the view
 * without copying it, so puts made after build() show up in every set built from that builder. A
 * shared empty set and a Bridge returning zero-like defaults are also provided.
 */
package app.valueset.builder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {
    /**
     * Shared with every FallbackValueSet this builder builds; the put methods write into it
     * directly.
     */
    private final SparseArray<Object> values;
    /**
     * Null unless the builder came from wrap. It then serves keys that were not put here.
     */
    private ValueSet parent;

    public static final ValueSet EMPTY;
    public static final Bridge BRIDGE;

    private ValueSetBuilder(SparseArray<Object> values, ValueSet parent) {
        this.values = values;
        this.parent = parent;
    }

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    /**
     * capacity only presizes the SparseArray; it does not limit how many keys can be put.
     */
    public final static ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<Object>(capacity));
    }

    public final static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    /**
     * The given set is not copied. Reads on the built set consult it live for any key this builder
     * lacks.
     */
    public final static ValueSetBuilder wrap(ValueSet values) {
        return new ValueSetBuilder(new SparseArray<Object>(), values);
    }

    public ValueSet build() {
        return new FallbackValueSet(this.values, this.parent);
    }

    /**
     * Each put replaces any earlier value under the same key, whatever its type. Reading with a
     * different typed getter gives that getter's default, not a conversion: putInt(3, 5) then
     * longValue(3) returns 0.
     */
    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putDouble(int key, double value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    /**
     * The getter is stored, not called. Scalar and object reads call get() each time, so the value
     * may change between reads; arrayValue does not unwrap it.
     */
    public ValueSetBuilder putGetter(int key, IntValueGetter value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    // Looks values up locally first and falls back to the parent set when a key is missing.
    private static final class FallbackValueSet implements ValueSet {
        private final SparseArray<Object> map;
        private ValueSet parent;

        private FallbackValueSet(SparseArray<Object> map, ValueSet parent) {
            this.map = map;
            this.parent = parent;
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public long longValue(int key) {
            return longValue(key, 0);
        }

        @Override
        public double doubleValue(int key) {
            // This type has no overload with a default. A local entry that is not a Double, or a
            // getter returning one, yields 0.
            Object value = map.get(key);
            if(value == null && parent != null) return parent.doubleValue(key);
            // An IntValueGetter result is an Integer, so doubleValue on it returns 0, not the
            // number.
            if(value instanceof ValueGetter) value = ((ValueSet.ValueGetter<?>) value).get();
            return (value instanceof Double) ? (Double) value : 0D;
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0F);
        }

        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public <T> T objectValue(int key, Class<T> clazz) {
            Object value = map.get(key);
            // The parent is asked only when no local entry exists. A local entry of the wrong
            // class returns null instead of falling through.
            if(value == null) {
                if(parent != null) {
                    return parent.objectValue(key, clazz);
                } else {
                    return null;
                }
            } else {
                if(value instanceof ValueGetter) value = ((ValueGetter<?>) value).get();
                // A primitive token such as int.class always yields null, since isInstance is
                // false for primitives.
                return clazz.isInstance(value) ? clazz.cast(value) : null;
            }
        }

        @Override
        public <T> T[] arrayValue(int key, Class<T> itemClazz) {
            Object value = map.get(key);
            if(value == null) {
                if(parent != null) {
                    return parent.arrayValue(key, itemClazz);
                } else {
                    return null;
                }
            } else {
                // A stored String[] is returned for itemClazz String.class or Object.class, but
                // null for Integer.class.
                Class<?> clazz = value.getClass();
                return (clazz.isArray() && itemClazz.isAssignableFrom(clazz.getComponentType())) ? (T[]) value : null;
            }
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object value = map.get(key);
            // The fallback test is on null, so a local value of the wrong type hides the parent's.
            // If this set holds key 1 as a String and the parent holds 1 as 7, intValue(1, -1)
            // returns -1. A key put with a null string falls through.
            if(value == null && this.parent != null) return parent.intValue(key, defaultValue);
            if(value instanceof ValueGetter) value = ((ValueGetter<?>) value).get();
            return (value instanceof Integer) ? (Integer) value : defaultValue;
        }

        @Override
        public long longValue(int key, long defaultValue) {
            Object value = map.get(key);
            if(value == null && parent != null) return parent.longValue(key, defaultValue);
            if(value instanceof ValueGetter) value = ((ValueGetter<?>) value).get();
            return (value instanceof Long) ? (Long) value : defaultValue;
        }

        @Override
        public float floatValue(int key, float defaultValue) {
            Object value = map.get(key);
            if(value == null && parent != null) return parent.floatValue(key, defaultValue);
            if(value instanceof ValueGetter) value = ((ValueGetter<?>) value).get();
            return (value instanceof Float) ? (Float) value : defaultValue;
        }

        @Override
        public boolean booleanValue(int key, boolean defaultValue) {
            Object value = map.get(key);
            if(value == null && parent != null) return parent.booleanValue(key, defaultValue);
            if(value instanceof ValueGetter) value = ((ValueGetter<?>) value).get();
            return (value instanceof Boolean) ? (Boolean) value : defaultValue;
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object value = map.get(key);
            if(value == null && parent != null) return parent.stringValue(key, defaultValue);
            if(value instanceof ValueGetter) value = ((ValueGetter<?>) value).get();
            return (value instanceof String) ? value.toString() : defaultValue;
        }

        @Override
        public boolean containsKey(int key) {
            // indexOfKey counts a key stored with a null value as present, even though value reads
            // for it fall through to the parent.
            int index = map.indexOfKey(key);
            if(index < 0 && parent != null) return parent.containsKey(key);
            return index >= 0;
        }

        @Override
        public boolean isEmpty() {
            // Goes through size(), so it rebuilds the merged key set. A set with an empty own map
            // but a non-empty parent is not empty.
            return this.size() <= 0;
        }

        @Override
        public Set<Integer> keys() {
            // A fresh set is built on each call, merging local keys with the parent's recursively;
            // a key in both is counted once.
            final int s = map.size();
            final Set<Integer> keys = new HashSet<>();
            for(int i = 0; i < s; i ++) keys.add(map.keyAt(i));
            if(parent != null) keys.addAll(parent.keys());
            return keys;
        }

        @Override
        public int size() {
            // Counted on each call: the builder's later puts reach this set too.
            return keys().size();
        }
    }

    // Answers every call with a zero/false default for the requested type, or null for anything else.
    private static final class DefaultBridge implements Bridge {
        @Override
        public <T> T call(int type, ValueSet args, Class<T> tClass) {
            T ret = null;
            // Primitive and boxed tokens both match, so int.class and Integer.class each give 0.
            // The type code and args are never read.
            if(tClass == Boolean.TYPE || tClass == Boolean.class) {
                ret = (T) Boolean.FALSE;
            } else if(tClass == Integer.TYPE || tClass == Integer.class) {
                ret = (T) new Integer(0);
            } else if(tClass == Long.TYPE || tClass == Long.class) {
                ret = (T) new Long(0L);
            } else if(tClass == Double.TYPE || tClass == Double.class) {
                ret = (T) new Double(0d);
            } else if(tClass == Float.TYPE || tClass == Float.class) {
                ret = (T) new Float(0f);
            }
            return ret;
        }

        @Override
        public ValueSet values() {
            // The shared EMPTY set, so every read through it gives its default.
            return EMPTY;
        }
    }

    /**
     * Its Integer result satisfies only intValue reads, because each typed read checks the exact
     * boxed type.
     */
    public interface IntValueGetter extends ValueSet.ValueGetter<Integer> {}

    static {
        // EMPTY comes from a builder that is discarded at once, so no later put can reach its map.
        EMPTY = ValueSetBuilder.withCapacity(0).build();
        BRIDGE = new DefaultBridge();
    }
}
