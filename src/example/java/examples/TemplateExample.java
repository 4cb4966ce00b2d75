package examples;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.sdk.template.engine.core.TemplateEngine;
import app.widget.view.EffectTarget;
import app.widget.view.ViewContainer;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Renders a template with data into views, shows them in an activity and prints the view tree: each
 * component's type, view class, text and laid-out size in px. Args: TEMPLATE_JSON [DATA_JSON].
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateExample {

    public static void main(String[] args) {
        Host.run(TemplateExample.class, args);
    }

    @Test
    public void run() throws Exception {
        List<String> args = Host.args();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EffectTarget<View> root = new TemplateEngine(activity).render(new JSONObject(args.get(0)),
                new JSONObject(args.size() > 1 ? args.get(1) : "{}"), null);
        if (root == null) {
            System.out.println("render failed: unknown or missing component type");
            return;
        }
        // The root is as large as its own width and height say (wrap_content when they are not given).
        activity.setContentView(root.getView(), new ViewGroup.LayoutParams(root.getWidth(), root.getHeight()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        print(root, "");
    }

    private static void print(EffectTarget<?> target, String indent) {
        View view = target.getView();
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + target.getType() + " (" + view.getClass().getSimpleName() + ")" + text
                + " " + view.getWidth() + "x" + view.getHeight());
        if (target instanceof ViewContainer) {
            for (Object child : ((ViewContainer<?>) target).getChildren()) {
                print((EffectTarget<?>) child, indent + "  ");
            }
        }
    }
}
