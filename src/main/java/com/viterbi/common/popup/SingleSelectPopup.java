/*
 * Builds a vertical list of text rows, one per ColorItem, and wraps it in a ScrollView so a long
 * list scrolls. It shows the list as a focusable PopupWindow below the anchor. The row whose value
 * equals the selected object is drawn white on blue. Tapping any row dismisses the popup and then
 * passes the view, index and item to the listener. BasePopup's show() must run after popupWindow
 * is assigned and before showAsDropDown.
 */
package com.viterbi.common.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.viterbi.common.bean.ColorItem;
import com.viterbi.common.baseUi.baseAdapter.ItemSelectListener;

import java.util.List;

/**
 * Drop-down list of choices under an anchor view; the selected value is marked, and a tap reports
 * the picked item and closes the list.
 */
public class SingleSelectPopup extends BasePopup {
    public SingleSelectPopup(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    public void showWithSelected(View anchor, List<ColorItem> items, Object selected, ItemSelectListener listener) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // 12dp converted to pixels: at density 3.0 this gives 36px of padding on each side.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ColorItem item = items.get(i);
            // Copied into an effectively final local so that each click lambda captures its own
            // row's index.
            int position = i;
            TextView row = new TextView(activity);
            row.setText(item.getName());
            row.setPadding(padding, padding, padding, padding);
            // getValue() must not return null; a selected value that matches no item leaves every
            // row unmarked.
            boolean isSelected = item.getValue().equals(selected);
            row.setTextColor(isSelected ? Color.WHITE : Color.DKGRAY);
            row.setBackgroundColor(isSelected ? 0xFF3F6FE8 : Color.WHITE);
            row.setOnClickListener(v -> {
                popupWindow.dismiss();
                listener.onItemSelected(v, position, item);
            });
            list.addView(row);
        }
        contentView = new ScrollView(activity);
        ((ScrollView) contentView).addView(list);
        // Uses the anchor's width once it has been laid out. Before layout that width is 0, so the
        // popup wraps its content instead. The final true makes the window focusable.
        popupWindow = new PopupWindow(contentView, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        show();
        popupWindow.showAsDropDown(anchor);
    }
}
