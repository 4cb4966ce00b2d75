/*
 * Checks, under Robolectric, that the template engine turns a JSON layout tree plus a JSON data
 * object into Android views. It also checks that attributes land on the views and their layout
 * params, that bound text follows later data updates, and that nodes it cannot build are dropped.
 * Each test makes a fresh engine on the application context. The tests write their JSON with
 * single quotes, and the json helper turns those into double quotes.
 */
package app.sdk.template.engine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.widget.view.EffectTarget;
import app.widget.view.ViewContainer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The xhdpi qualifier sets a density of 2, so each plain number in the templates below becomes
 * twice as many pixels, as the expected 20 for a width of 10 shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TemplateEngineTest {

    private static JSONObject json(String text) throws Exception {
        // Swapping every single quote for a double quote keeps the JSON in these tests readable,
        // but it also means no template text here can hold a literal single quote.
        return new JSONObject(text.replace('\'', '"'));
    }

    private static TemplateEngine engine() {
        return new TemplateEngine(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rendersTemplateWithDataAndUpdatesIt() throws Exception {
        TemplateEngine engine = engine();
        EffectTarget<View> root = engine.render(json("{'type':'LinearLayout','children':[{'type':'Text','id':'t',"
                + "'attrs':{'text':'${title}','width':'10'}}]}"), json("{'title':'Hi'}"), null);

        LinearLayout layout = (LinearLayout) root.getView();
        assertEquals(1, layout.getChildCount());
        TextView text = (TextView) layout.getChildAt(0);
        assertEquals("Hi", text.getText().toString());
        // A width of 10 at density 2 gives 20 pixels.
        assertEquals(20, text.getLayoutParams().width);

        // The TextView fetched before the update is checked again, so updateData rewrites the
        // bound text on the view already rendered.
        engine.updateData(json("{'title':'Bye'}"));
        assertEquals("Bye", text.getText().toString());
    }

    @Test
    public void appliesAttributesToViewsAndLayoutParams() throws Exception {
        EffectTarget<View> root = engine().render(json("{'type':'FrameLayout','attrs':{'width':'100','height':'50',"
                + "'backgroundColor':'#FF0000','borderRadius':'4'},'children':[{'type':'Text','attrs':{"
                + "'width':'match_parent','margin':'8','marginLeft':'0','visibility':'gone','textColor':'#00FF00',"
                + "'textSize':'12','text':'x'}}]}"), new JSONObject(), null);

        // Width 100 and height 50 double to 200 and 100. The colour becomes the fill of a
        // GradientDrawable, and borderRadius 4 becomes a corner radius of 8.
        assertEquals(200, root.getWidth());
        assertEquals(100, root.getHeight());
        GradientDrawable background = (GradientDrawable) root.getView().getBackground();
        assertEquals(0xFFFF0000, background.getColor().getDefaultColor());
        assertEquals(8f, background.getCornerRadius(), 0f);

        TextView text = (TextView) ((ViewGroup) root.getView()).getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // No height is given, so it falls back to WRAP_CONTENT.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        // margin 8 sets every side to 16, and the more specific marginLeft of 0 wins on the left
        // side only.
        assertEquals(0, params.leftMargin);
        assertEquals(16, params.topMargin);
        assertEquals(16, params.rightMargin);
        assertEquals(16, params.bottomMargin);
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(0xFF00FF00, text.getCurrentTextColor());
        // textSize 12 is scaled to 24 pixels, the same doubling as the sizes.
        assertEquals(24f, text.getTextSize(), 0f);
    }

    @Test
    public void resolvesMacrosAgainstTheDataHeldAtEachStep() throws Exception {
        TemplateEngine engine = engine();
        engine.setTemplate("card", () -> {
            try {
                return json("{'key':'title','n':2}");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // renderWithData resolves ids and attributes against the data set with the template.
        EffectTarget<View> root = engine.renderWithData(json("{'main':{'type':'FrameLayout','children':["
                + "{'type':'Text','id':'${key}','attrs':{'text':'${n * 2}'}},"
                + "{'type':'Text','id':'raw','attrs':{'text':'n is ${n}'}}]}}"));
        // The id was resolved from the template data, where key is title, so the view is found
        // under title.
        TextView title = (TextView) ((ViewContainer) root).findById("title").getView();
        engine.updateData(json("{'n':1}"));
        // After updateData sets n to 1, the expression n * 2 is evaluated against the new data and
        // gives 2.
        assertEquals("2", title.getText().toString());
        TextView raw = (TextView) ((ViewContainer) root).findById("raw").getView();
        // Text with words around the macro is expected to stay exactly as written, with no
        // substitution.
        assertEquals("n is ${n}", raw.getText().toString());
        // No node in this tree has the id t, so findById returns null.
        assertNull(((ViewContainer) root).findById("t"));

        // A child container without children of its own still takes its size from its attributes.
        root = engine.renderWithData(json("{'main':{'type':'FrameLayout','children':[{'type':'FrameLayout',"
                + "'attrs':{'width':'10'}}]}}"));
        assertEquals(20, ((ViewGroup) root.getView()).getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void failedBuildGivesNoRootAndSkipsUnknownChildren() throws Exception {
        TemplateEngine engine = engine();
        // An unknown root type makes render return null, and renderWithData given null also
        // returns null.
        assertNull(engine.render(json("{'type':'Nope'}"), new JSONObject(), null));
        assertNull(engine.renderWithData(null));

        EffectTarget<View> root = engine.render(json("{'type':'FrameLayout','children':[{'type':'Nope'},"
                + "{'type':'Image','attrs':{'src':'file:///none.png'}}]}"), new JSONObject(), null);
        // The unknown child is dropped while the Image stays even though its file does not exist,
        // which leaves one child.
        assertEquals(1, ((ViewGroup) root.getView()).getChildCount());
    }
}
