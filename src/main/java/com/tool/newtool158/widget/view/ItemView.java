package com.tool.newtool158.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tool.newtool158.databinding.LayoutItemViewBinding;
import com.wcxj.flztx.R;

/**
 * One settings row: a text on the left (android:text in XML), a text and an image on the right.
 * Its content is layout_item_view, inflated through its binding, which clears that root's tag so
 * that a host binding does not take the row's content for an include.
 */
public class ItemView extends FrameLayout {
    private final LayoutItemViewBinding binding;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        binding.tvLeft.setText(a.getText(0));
        a.recycle();
    }

    public void setText(String text) {
        binding.tvLeft.setText(text);
    }

    public String getText() {
        return binding.tvLeft.getText().toString();
    }

    public void setTextRight(String text) {
        binding.tvRight.setText(text);
    }

    public void setImageRight(int resId) {
        binding.ivRight.setImageResource(resId);
    }

    /**
     * Shows the row as the chosen (or not chosen) option of a list.
     */
    public void setImageSelected(boolean selected) {
        setImageRight(selected ? R.mipmap.ic_selected : R.mipmap.ic_unchecked);
    }
}
