/*
 * Records text, colour and size attributes and writes them to the TextView on the next dirty
 * apply, before the base attributes are applied.
 */
package app.widget.view;

import app.widget.dynamic.core.util.ValueParser;
import app.widget.dynamic.render.util.ColorParser;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * The "Text" component: a TextView with the attributes text, textColor and textSize (sp).
 */
public class TextTarget extends EffectTarget<TextView> {
    private String text;
    /**
     * Boxed so that null can mean no textColor was given; an unreadable colour still gives 0
     * (transparent), not null.
     */
    private Integer textColor;
    private float textSize;

    public TextTarget(Context context) {
        super(context, null);
    }

    @Override
    public View createView() {
        return new TextView(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "text":
                text = value;
                break;
            case "textColor":
                textColor = ColorParser.parseColor(value);
                break;
            case "textSize":
                // Text that is no number gives 0, which apply() treats as no size.
                textSize = ValueParser.parseFloat(value, 0);
                break;
        }
    }

    @Override
    public void apply() {
        if (dirty) {
            // Runs on every dirty apply, so a Text with no text attribute shows empty text.
            view.setText(text);
            if (textColor != null) {
                view.setTextColor(textColor);
            }
            // Only positive sizes are written; a textSize of 0 or -4 leaves the current size.
            if (textSize > 0) {
                view.setTextSize(textSize);
            }
        }
        // super.apply() clears dirty, so it must come after the checks above.
        super.apply();
    }
}
