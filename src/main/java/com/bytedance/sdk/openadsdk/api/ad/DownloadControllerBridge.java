/*
 * Wraps a DownloadController so it can cross the proto Bridge interface: values() snapshots every
 * readable setting into a ValueSet under fixed int keys, and call() lets the other side change
 * four settings by function id. Each getter and setter tolerates a null controller, reading false,
 * 0 or null and ignoring writes, so a bridge built from null is still usable. The controller
 * reference is kept, so values() reflects its state at the moment it is called.
 */
package com.bytedance.sdk.openadsdk.api.ad;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadController;

import org.json.JSONObject;

public class DownloadControllerBridge implements Bridge {

    /**
     * The wrapped controller; may be null, and every member checks it before use.
     */
    private DownloadController controller;

    public DownloadControllerBridge(DownloadController controller) {
        this.controller = controller;
    }

    public boolean isEnableBackDialog() {
        return controller != null && controller.isEnableBackDialog();
    }

    public boolean isAddToDownloadManage() {
        return controller != null && controller.isAddToDownloadManage();
    }

    /**
     * Falls back to 0 when there is no controller, the same default used by every int getter here.
     */
    public int getLinkMode() {
        return controller != null ? controller.getLinkMode() : 0;
    }

    public int getDownloadMode() {
        return controller != null ? controller.getDownloadMode() : 0;
    }

    public boolean isEnableMultipleDownload() {
        return controller != null && controller.isEnableMultipleDownload();
    }

    public int getDownloadChunkCount() {
        return controller != null ? controller.getDowloadChunkCount() : 0;
    }

    public Object getExtraClickOperation() {
        return controller != null ? controller.getExtraClickOperation() : null;
    }

    public boolean shouldUseNewWebView() {
        return controller != null && controller.shouldUseNewWebView();
    }

    public int getInterceptFlag() {
        return controller != null ? controller.getInterceptFlag() : 0;
    }

    public JSONObject getExtraJson() {
        return controller != null ? controller.getExtraJson() : null;
    }

    public Object getExtraObject() {
        return controller != null ? controller.getExtraObject() : null;
    }

    public boolean isEnableShowComplianceDialog() {
        return controller != null && controller.enableShowComplianceDialog();
    }

    public boolean isAutoDownloadOnCardShow() {
        return controller != null && controller.isAutoDownloadOnCardShow();
    }

    public boolean isEnableNewActivity() {
        return controller != null && controller.enableNewActivity();
    }

    public boolean isEnableAM() {
        return controller != null && controller.enableAM();
    }

    public boolean isEnableAH() {
        return controller != null && controller.enableAH();
    }

    /**
     * Dispatches four write operations by function id, each reading its argument from a key
     * distinct from both the function id and the values() key; for example funcId 223311 reads an
     * Integer from key 223320 and passes it to setDownloadMode. A null valueSet or an unknown id
     * does nothing, and the method always returns null whatever resultType is.
     */
    @Override
    public <T> T call(int funcId, ValueSet valueSet, Class<T> resultType) {
        switch (funcId) {
            case 223317:
                if (valueSet != null) {
                    setEnableNewActivity(valueSet.objectValue(223323, Boolean.class).booleanValue());
                }
                break;
            case 223313:
                if (valueSet != null) {
                    setEnableShowComplianceDialog(valueSet.objectValue(223322, Boolean.class).booleanValue());
                }
                break;
            case 223311:
                if (valueSet != null) {
                    // The Integer from objectValue is auto-unboxed into setDownloadMode's int
                    // parameter.
                    setDownloadMode(valueSet.objectValue(223320, Integer.class));
                }
                break;
            case 223312:
                if (valueSet != null) {
                    setLinkMode(valueSet.objectValue(223321, Integer.class));
                }
                break;
        }

        return null;
    }

    @Override
    public ValueSet values() {
        // Builds a fresh snapshot on each call; keys 223311-223313 and 223317 are absent because
        // those numbers serve as call() function ids instead. Object-valued entries are null when
        // no controller is wrapped.
        return ValueSetBuilder.create()
                .putInt(223300, getLinkMode())
                .putInt(223301, getDownloadMode())
                .putBoolean(223302, isEnableBackDialog())
                .putBoolean(223303, isAddToDownloadManage())
                .putBoolean(223304, isEnableMultipleDownload())
                .putInt(223305, getDownloadChunkCount())
                .putObject(223306, getExtraClickOperation())
                .putBoolean(223307, shouldUseNewWebView())
                .putInt(223308, getInterceptFlag())
                .putObject(223309, getExtraJson())
                .putObject(223310, getExtraObject())
                .putBoolean(223314, isEnableShowComplianceDialog())
                .putBoolean(223315, isAutoDownloadOnCardShow())
                .putBoolean(223316, isEnableNewActivity())
                .putBoolean(223318, isEnableAH())
                .putBoolean(223319, isEnableAM())
                .build();
    }

    /**
     * Each of the four setters is a no-op when the controller is null, and call() routes into
     * exactly these four.
     */
    public void setEnableNewActivity(boolean enableNewActivity) {
        if (controller != null) {
            controller.setEnableNewActivity(enableNewActivity);
        }
    }

    public void setLinkMode(int linkMode) {
        if (controller != null) {
            controller.setLinkMode(linkMode);
        }
    }

    public void setDownloadMode(int mode) {
        if (controller != null) {
            controller.setDownloadMode(mode);
        }
    }

    public void setEnableShowComplianceDialog(boolean show) {
        if (controller != null) {
            controller.setEnableShowComplianceDialog(show);
        }
    }

}
