// Stand-in for the ad SDK's call protocol: typed values under int keys (built by the project's
// app.valueset.builder.ValueSetBuilder).
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    int intValue(int key);

    int intValue(int key, int defaultValue);

    long longValue(int key);

    long longValue(int key, long defaultValue);

    double doubleValue(int key);

    float floatValue(int key);

    float floatValue(int key, float defaultValue);

    boolean booleanValue(int key);

    boolean booleanValue(int key, boolean defaultValue);

    String stringValue(int key);

    String stringValue(int key, String defaultValue);

    <T> T objectValue(int key, Class<T> clazz);

    <T> T[] arrayValue(int key, Class<T> itemClazz);

    boolean containsKey(int key);

    boolean isEmpty();

    Set<Integer> keys();

    int size();

    interface ValueGetter<T> {
        T get();
    }
}
