package app.widget.dynamic.render.util;

import android.graphics.Color;

/**
 * Reads a colour such as "#RRGGBB", "#AARRGGBB" or "red"; text that is no colour gives 0
 * (transparent).
 */
public class ColorParser {

    public static int parseColor(String value) {
        try {
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
