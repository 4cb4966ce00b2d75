/*
 * Publishes an ad's title, description, image and icon addresses, package and app names, source
 * and a string map of extras as one value set keyed by numeric codes. Each entry is a getter that
 * calls the matching abstract method. The set is created on first use and cached in cachedValues.
 * Calls are handed to an empty dispatchCall and answered with null.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

/**
 * 广告信息桥接层
 *
 * 在取值集中暴露标题、描述、素材地址、扩展信息等字段，收到的调用交给 dispatchCall。
 */
public abstract class AdInfoBridge implements Bridge {
    private ValueSet cachedValues;

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {

        dispatchCall(code, values, type);

        return null;
    }

    @Override
    public ValueSet values() {
        // Later values() calls return the cached set without building it again, so the getters are
        // registered at most once per instance.
        if (this.cachedValues != null) {
            return this.cachedValues;
        }

        this.cachedValues = buildValues();

        return this.cachedValues;
    }

    private ValueSet buildValues() {
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putObject(250001, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return getTitle();
            }
        });
        builder.putObject(250002, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return getDescription();
            }
        });
        builder.putObject(250003, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return getImageUrl();
            }
        });
        builder.putObject(250004, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return getIconUrl();
            }
        });
        // Key order differs from put order here: the extras map is added under 250006 before the
        // package name is added under 250005.
        builder.putObject(250006, new ValueSet.ValueGetter<Map<String, String>>() {
            @Override
            public Map<String, String> get() {
                return getExtras();
            }
        });
        builder.putObject(250005, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return getPackageName();
            }
        });
        // 250007 and 250008 carry the app name and the source. With the entries above, the set
        // holds eight keys, 250001 through 250008.
        builder.putObject(250007, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return getAppName();
            }
        });
        builder.putObject(250008, new ValueSet.ValueGetter<String>() {
            @Override
            public String get() {
                return getSource();
            }
        });
        return builder.build();
    }

    protected void dispatchCall(int code, ValueSet values, Class type) {

    }

    public abstract String getDescription();

    public abstract String getSource();

    public abstract String getTitle();

    public abstract String getAppName();

    public abstract String getIconUrl();

    public abstract Map<String, String> getExtras();

    public abstract String getPackageName();

    public abstract String getImageUrl();
}
