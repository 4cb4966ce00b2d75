/*
 * Checks BaseRecylerAdapter through a minimal subclass shown in a real RecyclerView:
 * addAllAndClear must replace the rows, convert binds each row, and row taps reach an
 * OnItemClickListener2 only once one is set, with the tapped view, position and item.
 */
package com.viterbi.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRecylerAdapterTest {
    /**
     * Binds each string into tv_title of the shared title layout; mDatas is the adapter's own
     * list, which convert indexes by position.
     */
    private static class NameAdapter extends BaseRecylerAdapter<String> {
        NameAdapter(Activity activity, List<String> names) {
            super(activity, names, R.layout.vtb_layout_title);
        }

        @Override
        public void convert(MyRecylerViewHolder holder, int position) {
            holder.setText(R.id.tv_title, mDatas.get(position));
        }
    }

    @Test
    public void rowsShowTheDataAndATapReportsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts from a null list, so the constructor must accept null data.
        NameAdapter adapter = new NameAdapter(activity, null);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.addAllAndClear(new ArrayList<>(Arrays.asList("a", "b")));
        // The second call must drop a and b rather than append to them, leaving two rows.
        adapter.addAllAndClear(new ArrayList<>(Arrays.asList("wallpaper", "apps")));
        // Running the main looper lets the RecyclerView lay out and bind the new rows before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals("apps", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // Slots for the view, position and item the listener reports.
        Object[] clicked = new Object[3];
        // A tap with no listener set must do nothing rather than throw.
        list.getChildAt(1).performClick();
        assertNull(clicked[0]);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener2<String>() {
            @Override
            public void onItemClick(View view, int position, String item) {
                clicked[0] = view;
                clicked[1] = position;
                clicked[2] = item;
            }
        });
        list.getChildAt(1).performClick();
        // The reported view is the row's itemView and the position is its adapter position.
        assertEquals(list.getChildAt(1), clicked[0]);
        assertEquals(1, clicked[1]);
        assertEquals("apps", clicked[2]);
    }
}
