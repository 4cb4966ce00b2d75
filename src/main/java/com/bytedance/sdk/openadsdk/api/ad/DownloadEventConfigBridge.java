/*
 * Exposes a DownloadEventConfig over the proto Bridge: values() packs its refer, click tags,
 * labels, scene, event flags and extra JSON into a ValueSet keyed 223500-223514, and call() lets
 * the peer set the download scene or the refer. Each accessor guards against a null config,
 * returning null for strings and objects, 0 for the scene and false for flags, and the setters
 * then do nothing. Values are read from the wrapped config on every values() call.
 */
package com.bytedance.sdk.openadsdk.api.ad;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadEventConfig;

import org.json.JSONObject;

public class DownloadEventConfigBridge implements Bridge {

    /**
     * Wrapped config, possibly null; assigned only in the constructor.
     */
    private DownloadEventConfig eventConfig;

    public DownloadEventConfigBridge(DownloadEventConfig eventConfig) {
        this.eventConfig = eventConfig;
    }

    public String getRefer() {
        return eventConfig != null ? eventConfig.getRefer() : null;
    }

    /**
     * Function 223515 reads an Integer at key 223516 and unboxes it for setDownloadScene; function
     * 223517 reads a String at key 223518 for setRefer. The next values() rereads getRefer() into
     * key 223500 and getDownloadScene() into 223510. A null valueSet or any other key is ignored,
     * and null is always returned.
     */
    @Override
    public <T> T call(int key, ValueSet valueSet, Class<T> resultType) {
        switch (key) {
            case 223515:
                if (valueSet != null) {
                    setDownloadScene(valueSet.objectValue(223516, Integer.class).intValue());
                }
                break;
            case 223517:
                if (valueSet != null) {
                    setRefer(valueSet.objectValue(223518, String.class));
                }
                break;
        }
        return null;
    }

    public String getClickButtonTag() {
        return eventConfig != null ? eventConfig.getClickButtonTag() : null;
    }

    public String getClickItemTag() {
        return eventConfig != null ? eventConfig.getClickItemTag() : null;
    }

    public String getClickLabel() {
        return eventConfig != null ? eventConfig.getClickLabel() : null;
    }

    public String getClickStartLabel() {
        return eventConfig != null ? eventConfig.getClickStartLabel() : null;
    }

    public String getClickPauseLabel() {
        return eventConfig != null ? eventConfig.getClickPauseLabel() : null;
    }

    public String getClickContinueLabel() {
        return eventConfig != null ? eventConfig.getClickContinueLabel() : null;
    }

    public String getClickInstallLabel() {
        return eventConfig != null ? eventConfig.getClickInstallLabel() : null;
    }

    public String getStorageDenyLabel() {
        return eventConfig != null ? eventConfig.getStorageDenyLabel() : null;
    }

    public Object getExtraEventObject() {
        return eventConfig != null ? eventConfig.getExtraEventObject() : null;
    }

    /**
     * 0 is the fallback scene when no config is wrapped.
     */
    public int getDownloadScene() {
        return eventConfig != null ? eventConfig.getDownloadScene() : 0;
    }

    public boolean isEnableClickEvent() {
        return eventConfig != null && eventConfig.isEnableClickEvent();
    }

    public boolean isEnableV3Event() {
        return eventConfig != null && eventConfig.isEnableV3Event();
    }

    public JSONObject getExtraJson() {
        return eventConfig != null ? eventConfig.getExtraJson() : null;
    }

    public JSONObject getParamsJson() {
        return eventConfig != null ? eventConfig.getParamsJson() : null;
    }

    @Override
    public ValueSet values() {
        // The two writable settings are reported here under keys different from the ones call()
        // reads them from: refer at 223500 and scene at 223510.
        return ValueSetBuilder.create()
                .putString(223500, getRefer())
                .putString(223501, getClickButtonTag())
                .putString(223502, getClickItemTag())
                .putString(223503, getClickLabel())
                .putString(223504, getClickStartLabel())
                .putString(223505, getClickPauseLabel())
                .putString(223506, getClickContinueLabel())
                .putString(223507, getClickInstallLabel())
                .putString(223508, getStorageDenyLabel())
                .putObject(223509, getExtraEventObject())
                .putInt(223510, getDownloadScene())
                .putBoolean(223511, isEnableClickEvent())
                .putBoolean(223512, isEnableV3Event())
                .putObject(223513, getExtraJson())
                .putObject(223514, getParamsJson())
                .build();
    }

    /**
     * Both setters skip silently when the config is null, so call() on a null-backed bridge has no
     * effect.
     */
    public void setDownloadScene(int downloadScene) {
        if (eventConfig != null) {
            eventConfig.setDownloadScene(downloadScene);
        }
    }

    public void setRefer(String refer) {
        if (eventConfig != null) {
            eventConfig.setRefer(refer);
        }
    }
}
