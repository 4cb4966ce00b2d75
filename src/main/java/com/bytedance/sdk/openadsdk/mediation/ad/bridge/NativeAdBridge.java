/*
 * Exposes a native ad to the other side of a Bridge by mapping numeric call ids onto abstract
 * methods that a subclass implements. Getter ids such as 268001 to 268010, 268012, 268020, 268018,
 * 268019, 268102 and 268103 return their value through an unchecked cast to the caller's type.
 * Action ids 268011, 268016 and 268017 unpack positional arguments from the incoming ValueSet,
 * call the method, then fall through to handleUnknownCall and return null. values() publishes one
 * cached set whose entry 268101 defers to getAdInfo until it is read.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge;

import app.valueset.builder.ValueSetBuilder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.bridge.AdDislikeDialog;
import com.bytedance.sdk.openadsdk.bridge.NativeAdData;
import com.bytedance.sdk.openadsdk.dislike.caller.DislikeCaller;
import com.bytedance.sdk.openadsdk.mediation.ad.proxy.AdInfoProxy;

import java.util.List;
import java.util.Map;

public abstract class NativeAdBridge implements Bridge {

    /**
     * Built on the first values() call and reused after that, so the 268101 getter object is
     * created once.
     */
    private ValueSet valueSet;

    protected void handleUnknownCall(int methodId, ValueSet values, Class<?> returnType) {
        // NO-OP
    }

    @Override
    public ValueSet values() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = buildValueSet();
    }

    @Override
    public <T> T call(int methodId, ValueSet values, Class<T> returnType) {
        switch (methodId) {
            case 268001:
                return (T) getIconUrl();
            case 268002:
                return (T) getAdTitle();
            case 268003:
                return (T) getAdSource();
            case 268004:
                return (T) getDescription();
            case 268005:
                return (T) getAdLabel();
            case 268006:
                // The double here, and the int and boolean values below, are boxed before the
                // unchecked (T) cast, so callers must ask for Double, Integer or Boolean.
                return (T) Double.class.cast(getPrice());
            case 268007:
                return (T) getImageUrls();
            case 268008:
                return (T) getButtonText();
            case 268009:
                return (T) Integer.class.cast(getAdCount());
            case 268010:
                return (T) Integer.class.cast(getAdStyle());
            case 268020:
                return (T) getAdData();
            case 268012:
                return (T) Boolean.class.cast(isExpress());
            // The arguments are positional: slot 0 is the Activity, 1 the container ViewGroup, 2
            // to 4 the click, creative and action view lists, and 5 a Bridge that AdInfoProxy
            // wraps. The lists are read as raw List, so their element type is not checked here.
            case 268011:
                render(values.objectValue(0, Activity.class),
                        values.objectValue(1, ViewGroup.class),
                        values.objectValue(2, List.class),
                        values.objectValue(3, List.class),
                        values.objectValue(4, List.class),
                        new AdInfoProxy(values.objectValue(5, Bridge.class)));
                break;
            case 268017:
                setDislikeDialog(values.objectValue(0, TTDislikeDialogAbstract.class));
                break;
            // The id tells the two getDislikeDialog overloads apart: 268019 reads a
            // TTDislikeDialogAbstract from slot 0, and 268018 reads an Activity.
            case 268019:
                return (T) getDislikeDialog(values.objectValue(0, TTDislikeDialogAbstract.class));
            case 268018:
                return (T) getDislikeDialog(values.objectValue(0, Activity.class));
            case 268016:
                // The listener bridge from slot 1 is wrapped in a DislikeCaller before it is handed on.
                setDislikeListener(
                        values.objectValue(0, Activity.class),
                        new DislikeCaller(values.objectValue(1, Bridge.class))
                );
                break;
            case 268102:
                return (T) getRenderer(values.objectValue(0, Activity.class));
            // Works like 268102 but also passes the Map from slot 1, which is unchecked against
            // Map<String, Object>.
            case 268103:
                return (T) getRendererWithExtras(values.objectValue(0, Activity.class),
                        values.objectValue(1, Map.class));
            default:
                break;
        }
        // Reached after the void cases 268011, 268017 and 268016 as well as for unknown ids,
        // because every case that returns a value has already returned.
        handleUnknownCall(methodId, values, returnType);
        return null;
    }


    public abstract String getAdTitle();

    public abstract String getAdSource();

    public abstract String getAdLabel();

    public abstract double getPrice();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getButtonText();

    public abstract int getAdStyle();

    public abstract int getAdCount();

    public abstract boolean isExpress();

    public abstract void render(Activity activity, ViewGroup adContainer, List<View> clickViews, List<View> creativeViews,
                                List<View> actionViews, AdInfoProxy adInfo);

    public abstract NativeAdData getAdData();

    public abstract AdDislikeDialog getDislikeDialog(TTDislikeDialogAbstract dialogAbstract);

    public abstract AdDislikeDialog getDislikeDialog(Activity activity);

    public abstract void setDislikeDialog(TTDislikeDialogAbstract dialogAbstract);

    public abstract void setDislikeListener(Activity activity, DislikeCaller caller);

    /**
     * call does not dispatch to this method. In this class it is read through the 268101 entry of
     * values().
     */
    public abstract AdMetadataBridge getAdInfo();

    public abstract AdEventBridge getRenderer(Activity activity);

    public abstract AdEventBridge getRendererWithExtras(Activity activity, Map<String, Object> extras);

    private ValueSet buildValueSet() {
        final ValueSetBuilder valueSetBuilder = ValueSetBuilder.create();
        // The metadata bridge is resolved lazily when the value is read
        valueSetBuilder.putObject(268101, new ValueSet.ValueGetter() {
            @Override
            public AdMetadataBridge get() {
                return getAdInfo();
            }
        });
        return valueSetBuilder.build();
    }

}
