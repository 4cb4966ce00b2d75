package com.tool.newtool158.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * The app's Application. The privacy and terms pages are the ones the app ships.
 */
public class App extends VTBApplication {
    public static String channel = "default";
    public static String privacyUrl = "file:///android_asset/vtb_privacy.html";
    public static String termsUrl = "file:///android_asset/vtb_agreement.html";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
