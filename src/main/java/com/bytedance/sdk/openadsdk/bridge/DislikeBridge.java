/*
 * Extends the AdBaseBridge value set with five entries: a view, a position, a SubAdBridge, a type
 * and an options map. It routes sixteen call codes, 150101 to 150116, to abstract methods for the
 * dislike dialog, the filter view and related callers. Arguments arrive by position in the
 * ValueSet, and raw Bridge arguments are wrapped into typed callers. Only two codes return a value
 * of their own. Every other handled code, and any unknown code, ends in AdBaseBridge.call, and
 * that call's result is returned.
 */
package com.bytedance.sdk.openadsdk.bridge;

import app.valueset.builder.ValueSetBuilder;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.caller.DislikeCaller;
import com.bytedance.sdk.openadsdk.mediation.manager.api.proto.model.MediationFilterView;
import com.bytedance.sdk.openadsdk.nativeexpress.call.ExpressVideoAdCaller;
import com.bytedance.sdk.openadsdk.nativeexpress.call.NativeExpressAdCaller;
import com.bytedance.sdk.openadsdk.nativeexpress.call.NativeExpressAdDismissCaller;
import com.bytedance.sdk.openadsdk.events.EventReporter;

import java.util.Map;

import org.json.JSONObject;

/**
 * 不喜欢桥接基类
 *
 * 在父类取值集上追加视图、位置、子桥接器、类型与选项，并按调用码分发“不喜欢”弹窗等相关调用。
 */
public abstract class DislikeBridge extends AdBaseBridge implements Bridge {
    private ValueSet cachedValues;

    @Override
    public ValueSet values() {
        if (this.cachedValues != null) {
            return this.cachedValues;
        }

        this.cachedValues = buildValues();

        return this.cachedValues;
    }

    private ValueSet buildValues() {
        // The parent's entries come in first through wrap. Keys 150001 to 150005 are then added,
        // each as a getter that delegates to the subclass.
        ValueSetBuilder builder = ValueSetBuilder.wrap(super.values());
        builder.putObject(150001, new ValueSet.ValueGetter<View>() {
            @Override
            public View get() {
                return getView();
            }
        });
        builder.putObject(150002, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getPosition();
            }
        });
        // This entry exposes a SubAdBridge, so a reader of 150003 can reach that object's own
        // value set with its child proxies and summary.
        builder.putObject(150003, new ValueSet.ValueGetter<SubAdBridge>() {
            @Override
            public SubAdBridge get() {
                return getSubBridge();
            }
        });
        builder.putObject(150004, new ValueSet.ValueGetter<Integer>() {
            @Override
            public Integer get() {
                return getType();
            }
        });
        builder.putObject(150005, new ValueSet.ValueGetter<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getOptions();
            }
        });
        return builder.build();
    }

    @Override
    protected void dispatchCall(int code, ValueSet values, Class type) {

    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> type) {
        switch (code) {
            case 150101:
                // Codes 150101, 150102, 150103 and 150111 share one pattern: argument 0 is a
                // Bridge, and it is wrapped in a specific caller class before the setter receives
                // it.
                setNativeCaller(new NativeExpressAdCaller(values.objectValue(0, Bridge.class)));
                break;

            case 150102:
                setDismissCaller(new NativeExpressAdDismissCaller(values.objectValue(0, Bridge.class)));
                break;

            case 150103:
                setEventReporter(new EventReporter(values.objectValue(0, Bridge.class)));
                break;

            case 150104:
                showFilter();
                break;

            case 150105:
                dismissFilter();
                break;

            case 150106:
                // This code needs two arguments: index 0 is the Activity, and index 1 is a Bridge
                // that becomes a DislikeCaller.
                showDialogWithCaller(values.objectValue(0, Activity.class),
                        new DislikeCaller(values.objectValue(1, Bridge.class)));
                break;

            case 150107:
                setDialog(values.objectValue(0, TTDislikeDialogAbstract.class));
                break;

            case 150108:
                // Returns the AdDislikeDialog from showDialog cast to T and skips the parent call
                // entirely. Code 150113 does the same with the filter view.
                return (T) showDialog(values.objectValue(0, Activity.class));

            case 150109:
                closeDialog(values.objectValue(0, Activity.class));
                break;

            case 150110:
                // Reads index 0 as a primitive int rather than as an object.
                setPosition(values.intValue(0));
                break;

            case 150111:
                setVideoCaller(new ExpressVideoAdCaller(values.objectValue(0, Bridge.class)));
                break;

            case 150112:
                setEnabled(values.booleanValue(0));
                break;

            case 150113:
                return (T) getFilterView();

            case 150114:
                setSourceName(values.objectValue(0, String.class));
                break;

            case 150115:
                setJsonExtras(values.objectValue(0, JSONObject.class));
                break;

            case 150116:
                // refresh takes no arguments, so any values sent with 150116 go unused here but
                // still reach the parent call.
                refresh();
                break;
        }

        // Example: code 150104 runs showFilter() and then returns whatever AdBaseBridge.call gives
        // for 150104. An unknown code such as 150199 only reaches the parent.
        return super.call(code, values, type);
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void showDialogWithCaller(Activity activity, DislikeCaller caller);

    public abstract MediationFilterView getFilterView();

    public abstract AdDislikeDialog showDialog(Activity activity);

    public abstract void setNativeCaller(NativeExpressAdCaller caller);

    public abstract void setDismissCaller(NativeExpressAdDismissCaller caller);

    public abstract void setEventReporter(EventReporter reporter);

    public abstract void setDialog(TTDislikeDialogAbstract dialog);

    public abstract void setJsonExtras(JSONObject extras);

    public abstract void setSourceName(String sourceName);

    public abstract void refresh();

    public abstract void setVideoCaller(ExpressVideoAdCaller caller);

    public abstract void closeDialog(Activity activity);

    public abstract void setPosition(int position);

    public abstract SubAdBridge getSubBridge();

    public abstract Map<String, Object> getOptions();

    public abstract View getView();

    public abstract int getType();

    public abstract int getPosition();

    public abstract void showFilter();

    public abstract void dismissFilter();
}
