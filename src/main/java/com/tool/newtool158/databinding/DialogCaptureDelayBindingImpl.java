/*
 * Binds the capture-delay dialog layout: it finds the root LinearLayout, two buttons and four
 * ItemViews in a seven-slot array, then gives one shared click listener to all six child views.
 * Pending work lives in mDirtyFlags. Bit 0x1 marks a new listener and bit 0x2 marks a full
 * invalidation. setOnClickListener and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears them under the same lock. The constructor calls
 * invalidateAll last, so the first pass applies whatever listener is present at that point,
 * including none.
 */
package com.tool.newtool158.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogCaptureDelayBindingImpl extends DialogCaptureDelayBinding {

    /**
     * Both lookup tables stay null because every view here is located through its binding tag,
     * with no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor replaces that with 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogCaptureDelayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the ItemViews, 5 is confirm and 6 is cancel, as
        // the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCaptureDelayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.tool.newtool158.widget.view.ItemView) bindings[1]
            , (com.tool.newtool158.widget.view.ItemView) bindings[2]
            , (com.tool.newtool158.widget.view.ItemView) bindings[3]
            , (com.tool.newtool158.widget.view.ItemView) bindings[4]
            );
        // Clears the binding tags that mapBindings read to locate each view.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.item4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into a full rebind; the 0x3
                // mask in executeBindings treats both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled, the same id that notifyPropertyChanged reports. Any
        // other id returns false, and a value that is not a View.OnClickListener fails the cast
        // with ClassCastException.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a listener set during this pass
            // raises 0x1 again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after construction the flags are 0x2, and a later setOnClickListener makes them
        // 0x1. Either value passes the 0x3 mask, and all six views receive the current listener,
        // null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(onClickListener);
            this.btnConfirm.setOnClickListener(onClickListener);
            this.item1.setOnClickListener(onClickListener);
            this.item2.setOnClickListener(onClickListener);
            this.item3.setOnClickListener(onClickListener);
            this.item4.setOnClickListener(onClickListener);
        }
    }
}
