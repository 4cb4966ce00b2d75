/*
 * Concrete binding for the save-path dialog. The constructor maps the inflated hierarchy into
 * eight slots, hands them to the base class and clears the lookup tags. It then forces a first
 * binding pass. A two-bit dirty mask records pending work: setOnClickListener sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings reads and clears that mask under a lock, then gives
 * the one listener to both buttons and all three items.
 */
package com.tool.newtool158.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wcxj.flztx.R;

public class DialogCaptureSavePathBindingImpl extends DialogCaptureSavePathBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title and content have no binding expressions, so they are found by resource id into
        // slots 6 and 7; slots 0 to 5 are located through the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 means the listener changed and 0x2 means a full rebind. The starting value of -1 is
     * replaced with 0x2 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    public DialogCaptureSavePathBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root ConstraintLayout, 1 to 3 are the items, 4 is confirm, 5 is
        // cancel, 6 is the title and 7 is the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogCaptureSavePathBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.tool.newtool158.widget.view.ItemView) bindings[1]
            , (com.tool.newtool158.widget.view.ItemView) bindings[2]
            , (com.tool.newtool158.widget.view.ItemView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.viterbi.common.widget.view.MediumBoldTextView) bindings[6]
            );
        // The tags were only needed by mapBindings to locate views, so they are cleared once the
        // fields are set.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so that a later bind or DataBindingUtil lookup on
        // the same view returns this instance.
        setRootTag(root);
        // Ensures the first executeBindings pass applies the listener even if it was never set, in
        // which case null is passed to each view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because the full-rebind bit already covers any
                // pending listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so any nonzero bit is the only sign of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same property id that setOnClickListener notifies. A value of the wrong type
        // throws ClassCastException here, and any other id returns false without changing
        // anything.
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified first, then the rebind is only scheduled, so the
        // views still hold the old listener until the pass runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // The 0x3 mask accepts either bit. For example, after setOnClickListener the mask holds
        // 0x1, and 0x1 & 0x3 = 1, so all five views receive the current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(onClickListener);
            this.btnConfirm.setOnClickListener(onClickListener);
            this.item1.setOnClickListener(onClickListener);
            this.item2.setOnClickListener(onClickListener);
            this.item3.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
