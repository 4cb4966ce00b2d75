package com.tool.newtool158.common;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * The app's Application. It has no privacy or terms page address, so those screens fill the pages the app ships.
 */
public class App extends VTBApplication {
    public static String channel = "default";
    public static String privacyUrl;
    public static String termsUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
