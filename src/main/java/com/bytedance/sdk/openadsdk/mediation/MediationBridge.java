/*
 * Process-wide singleton Bridge that answers integer request codes. It can return itself or the
 * application context, forward a call to a Caller from an optional CallerProvider delegate, look
 * up a Caller by id, or attach an EventListener to foreground and background changes. It owns one
 * ActivityLifecycleTracker, exposed through getActivityCallbacks for the host to register. Until
 * setDelegate is called, codes 4 to 8 and 10 return null.
 */
package com.bytedance.sdk.openadsdk.mediation;

import app.valueset.builder.ValueSetBuilder;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

/**
 * 对外桥接：提供实例、上下文、Caller 及生命周期事件
 */
public final class MediationBridge implements Bridge {

    private ActivityLifecycleTracker activityCallbacks;
    private CallerProvider delegate;
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object to other threads.
     */
    private volatile static MediationBridge instance;

    public static MediationBridge getInstance() {
        if (instance == null) {
            synchronized (MediationBridge.class) {
                if (instance == null) {
                    instance = new MediationBridge();
                }
            }
        }
        return instance;
    }

    private MediationBridge() {
        activityCallbacks = new ActivityLifecycleTracker();
    }

    // 获取ActivityLifecycleCallbacks实例
    public Application.ActivityLifecycleCallbacks getActivityCallbacks() {
        return activityCallbacks;
    }

    @Override
    public <T> T call(int code, ValueSet args, Class<T> returnType) {
        switch (code) {
            case 2:
                return (T) MediationBridge.getInstance();
            case 3:
                return (T) TTAppContextHolder.getContext();
            // 4 到 8 都转发给编号为 4 的 Caller
            case 4: {
                CallerProvider provider = delegate;
                if (provider != null) {
                    // The original code is passed through unchanged, so the Caller can tell
                    // requests 4 to 8 apart.
                    Caller caller = provider.getCaller(4);
                    return caller != null ? caller.call(code, args, returnType) : null;
                }
            }
            break;
            case 5:
            case 6:
            case 7:
            case 8: {
                CallerProvider provider = delegate;
                if (provider != null) {
                    Caller caller = provider.getCaller(4);
                    return caller != null ? caller.call(code, args, returnType) : null;
                }
            }
            break;
            case 9: {
                // Values that are not an EventListener, null included, are ignored; each accepted
                // one is wrapped in a new StateListener.
                final Object listener = args.objectValue(0, Object.class);
                if (listener instanceof EventListener) {
                    bindEventListener((EventListener) listener);
                }
            }
            break;
            case 10: {
                CallerProvider provider = delegate;
                // The int in slot 0 selects the Caller, e.g. 4 yields the same Caller that codes 4
                // to 8 forward to.
                return provider != null ? (T) provider.getCaller(args.intValue(0)) : null;
            }
        }

        return null;
    }

    @Override
    public ValueSet values() {
        // A new set is built on every call rather than cached.
        return ValueSetBuilder.create()
                .putInt(0x2710, 5)
                .build();
    }

    public void setDelegate(CallerProvider delegate) {
        // call copies this field to a local before the null check, so the check and the use see
        // the same value.
        this.delegate = delegate;
    }

    private void bindEventListener(final EventListener listener) {
        activityCallbacks.registerStateListener(new ActivityLifecycleTracker.StateListener() {
            @Override
            public void onForeground() {
                // Foreground maps to event 1 and background to event 0, both with null arguments.
                listener.onEvent(1, null);
            }

            @Override
            public void onBackground() {
                listener.onEvent(0, null);
            }
        });
    }

}
