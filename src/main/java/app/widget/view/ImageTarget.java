package app.widget.view;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * The "Image" component: an ImageView showing the local image (file, content or android.resource
 * URI) named by its src attribute.
 */
public class ImageTarget extends EffectTarget<ImageView> {
    private String src;

    public ImageTarget(Context context) {
        super(context, null);
    }

    @Override
    public View createView() {
        return new ImageView(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if ("src".equals(key)) {
            src = value;
        }
    }

    @Override
    public void apply() {
        if (dirty && src != null) {
            view.setImageURI(Uri.parse(src));
        }
        super.apply();
    }
}
