package app.widget.dynamic.core.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts template dimensions, given in dp, to pixels.
 */
public class DimenConverter {

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * A number of dp in pixels; text that is no number, such as a macro not yet resolved, gives 0.
     */
    public static float parseDimen(Context context, String value) {
        return dpToPx(context, ValueParser.parseFloat(value, 0));
    }
}
