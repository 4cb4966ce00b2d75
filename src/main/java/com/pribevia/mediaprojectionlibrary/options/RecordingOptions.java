/*
 * Builds the choice lists offered for recording settings, where each item pairs a number written
 * as a string with a display label. The quality, audio bitrate and menu lists are rebuilt on every
 * call. The sample-rate list is created once and then reused.
 */
package com.pribevia.mediaprojectionlibrary.options;

import android.content.Context;

import com.pribevia.mediaprojectionlibrary.R;
import com.viterbi.common.bean.ColorItem;

import java.util.ArrayList;
import java.util.List;

public class RecordingOptions {
    /**
     * Filled on the first getSampleRateOptions call. It is static, so it is shared by all callers
     * while the class stays loaded.
     */
    private static List<ColorItem> cachedSampleRates;

    /**
     * Eight entries from 20 to 90 in steps of 10, each labelled with its own value.
     */
    public static List<ColorItem> getQualityOptions(Context context) {
        List<ColorItem> list = new ArrayList<>();
        list.add(new ColorItem(String.valueOf(20), String.valueOf(20)));
        list.add(new ColorItem(String.valueOf(30), String.valueOf(30)));
        list.add(new ColorItem(String.valueOf(40), String.valueOf(40)));
        list.add(new ColorItem(String.valueOf(50), String.valueOf(50)));

        list.add(new ColorItem(String.valueOf(60), String.valueOf(60)));
        list.add(new ColorItem(String.valueOf(70), String.valueOf(70)));
        list.add(new ColorItem(String.valueOf(80), String.valueOf(80)));
        list.add(new ColorItem(String.valueOf(90), String.valueOf(90)));

        return list;
    }

    /**
     * Values are in bits per second. Each label adds a localized name and the rate in Kbps, e.g.
     * 128000 becomes the vbmp_hint_05 text followed by -128Kbps.
     */
    public static List<ColorItem> getAudioBitrateOptions(Context context) {
        List<ColorItem> list = new ArrayList<>();
        list.add(new ColorItem(String.valueOf(48000), context.getString(R.string.vbmp_hint_03) + "-48Kbps"));
        list.add(new ColorItem(String.valueOf(96000), context.getString(R.string.vbmp_hint_04) + "-96Kbps"));
        list.add(new ColorItem(String.valueOf(128000), context.getString(R.string.vbmp_hint_05) + "-128Kbps"));
        list.add(new ColorItem(String.valueOf(192000), context.getString(R.string.vbmp_hint_06) + "-192Kbps"));
        list.add(new ColorItem(String.valueOf(256000), context.getString(R.string.vbmp_hint_07) + "-256Kbps"));
        list.add(new ColorItem(String.valueOf(320000), context.getString(R.string.vbmp_hint_08) + "-320Kbps"));

        return list;
    }

    /**
     * Two entries, values 1 and 2, with localized labels.
     */
    public static List<ColorItem> getMenuOptions(Context context) {
        List<ColorItem> list = new ArrayList<>();
        list.add(new ColorItem(String.valueOf(1), context.getString(R.string.vbmp_menu_01)));
        list.add(new ColorItem(String.valueOf(2), context.getString(R.string.vbmp_menu_02)));

        return list;
    }

    /**
     * Returns the same list instance after the first call, so a caller that changes it also
     * changes what later callers see. Values are in Hz, from 8000 to 48000.
     */
    public static List<ColorItem> getSampleRateOptions() {
        if (cachedSampleRates == null) {
            cachedSampleRates = new ArrayList<>();
            cachedSampleRates.add(new ColorItem(String.valueOf(8000), "8000Hz"));
            cachedSampleRates.add(new ColorItem(String.valueOf(16000), "16000Hz"));
            cachedSampleRates.add(new ColorItem(String.valueOf(22050), "22050Hz"));
            cachedSampleRates.add(new ColorItem(String.valueOf(32000), "32000Hz"));
            cachedSampleRates.add(new ColorItem(String.valueOf(44100), "44100Hz"));
            cachedSampleRates.add(new ColorItem(String.valueOf(48000), "48000Hz"));
        }
        return cachedSampleRates;
    }
}
