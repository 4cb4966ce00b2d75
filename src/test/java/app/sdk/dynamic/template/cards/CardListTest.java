/*
 * Robolectric tests of CardListView, built by TemplateEngine from a RecyclerLayout whose children
 * are item templates with ids "card" and "banner". Each CardItem carries data and the hashCode of
 * a template id, which the adapter uses as the view type. Laid out at 400 by 800 px, the rows are
 * checked for bound text, clicks, exposure, range and end events, and appended items.
 */
package app.sdk.dynamic.template.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.sdk.template.engine.core.TemplateEngine;
import app.widget.view.EffectTarget;
import app.widget.view.ViewContainer;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardListTest {
    private final List<EffectTarget> exposed = new ArrayList<>();

    /** A list rendered from a template with a "card" and a "banner" item template. */
    private CardListView list(String layoutType) throws Exception {
        // Single quotes keep the template readable and are swapped for double quotes before
        // parsing. Each item template's text is "${t}", so it shows the card's t.
        EffectTarget<View> root = new TemplateEngine(RuntimeEnvironment.getApplication()).render(new JSONObject(
                ("{'type':'FrameLayout','children':[{'type':'RecyclerLayout','id':'list',"
                + "'attrs':{'layoutType':'" + layoutType + "'},"
                + "'children':[{'type':'FrameLayout','id':'card','attrs':{'height':'40'},'children':[{'type':'Text',"
                + "'attrs':{'text':'${t}'}}]},{'type':'Text','id':'banner','attrs':{'text':'${t}'}}]}]}")
                .replace('\'', '"')), new JSONObject(), null);
        CardListView list = (CardListView) ((ViewContainer) root).findById("list");
        list.setEventListener(new CardEventListener() {
            public void onExpose(EffectTarget card) { exposed.add(card); }
            public void onHide(EffectTarget card) {}
        });
        return list;
    }

    private static CardItem card(String key, String text) throws Exception {
        // The key's hashCode picks the item template: "card" and "banner" match template ids, and
        // any other key matches none.
        return new CardItem(new JSONObject().put("t", text), key.hashCode());
    }

    private static RecyclerView layout(CardListView list) {
        RecyclerView view = (RecyclerView) list.getView();
        // An exact measure and layout make the RecyclerView create and bind its rows before the
        // test reads its children.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);
        return view;
    }

    private static String text(RecyclerView view, int index) {
        View item = view.getChildAt(index);
        // A banner row is the Text view itself, while a card row wraps it in a FrameLayout. So the
        // text is either the row or its first child.
        return ((TextView) (item instanceof TextView ? item : ((ViewGroup) item).getChildAt(0))).getText().toString();
    }

    @Test
    public void bindsCardsToTheirTemplates() throws Exception {
        CardListView list = list("list");
        List<CardItem> cards = new ArrayList<>();
        cards.add(card("card", "a"));
        cards.add(card("card", "b"));
        list.setCards(cards);
        List<String> events = new ArrayList<>();
        list.setListEventListener(new CardListView.ListEventListener() {
            public void onReachEnd() { events.add("end"); }
            public void onRangeChanged(int start, int end) { events.add("range " + start + "-" + end); }
            public void onItemClick(int position, View view, CardItem card) { events.add("click " + card.getData()); }
            public void onScrollChanged(RecyclerView view, int offset) {}
        });
        list.apply();

        RecyclerView view = layout(list);
        view.getChildAt(1).performClick();
        // The range 0-1 and the end event come before the click, which reports row 1's data.
        assertEquals(List.of("range 0-1", "end", "click {\"t\":\"b\"}"), events);
        assertEquals(2, view.getAdapter().getItemCount());
        assertEquals(2, view.getChildCount());
        assertEquals("a", text(view, 0));
        assertEquals("b", text(view, 1));
        // The card row takes its 40 px height from the template attrs.
        assertEquals(40, view.getChildAt(0).getHeight());
        // Only the first row is reported as exposed, and the exposed target wraps that same row
        // view.
        assertEquals(1, exposed.size());
        assertSame(view.getChildAt(0), exposed.get(0).getView());
    }

    @Test
    public void viewTypesFollowTemplateKeys() throws Exception {
        CardListView list = list("grid");
        List<CardItem> cards = new ArrayList<>();
        cards.add(card("banner", "top"));
        cards.add(card("card", "a"));
        cards.add(card("none", "lost"));
        list.setCards(cards);
        list.apply();
        list.apply();

        RecyclerView view = layout(list);
        CardListAdapter adapter = (CardListAdapter) view.getAdapter();
        // apply ran twice above, yet the list has one item decoration.
        assertEquals(1, view.getItemDecorationCount());
        assertEquals("banner".hashCode(), adapter.getItemViewType(0));
        assertTrue(view.getChildAt(0) instanceof TextView);
        assertEquals("top", text(view, 0));
        assertEquals("a", text(view, 1));
        // The "none" key matches no template, so its row gets an EmptyViewHolder instead of a
        // bound view.
        assertTrue(view.findViewHolderForAdapterPosition(2) instanceof CardListAdapter.EmptyViewHolder);

        int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        List<CardItem> more = new ArrayList<>();
        more.add(card("card", "b"));
        more.add(card("card", "c"));
        list.addCards(more);
        layout(list);
        // addCards appends: the observer sees two items inserted at position 3, after the three
        // existing ones, and the new last row shows "c".
        assertEquals(3, inserted[0]);
        assertEquals(2, inserted[1]);
        assertEquals(5, adapter.getItemCount());
        assertEquals("c", text(view, 4));
    }
}
