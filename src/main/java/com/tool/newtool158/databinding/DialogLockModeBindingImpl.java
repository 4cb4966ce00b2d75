/*
 * Concrete binding for the lock-mode dialog. The constructor maps seven slots, passes them to the
 * base class and clears the tags, then invalidates so a first pass runs. Calls to
 * setOnClickListener set dirty bit 0x1 and request a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the mask under a lock, then assigns the single listener to both
 * buttons and both items.
 */
package com.tool.newtool158.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wcxj.flztx.R;

public class DialogLockModeBindingImpl extends DialogLockModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title and content are found by resource id into slots 5 and 6, because they carry no
        // binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts as -1 (all bits set) and becomes 0x2 when the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public DialogLockModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root ConstraintLayout, 1 and 2 are the items, 3 is confirm, 4 is
        // cancel, 5 is the title and 6 is the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLockModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.tool.newtool158.widget.view.ItemView) bindings[1]
            , (com.tool.newtool158.widget.view.ItemView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.viterbi.common.widget.view.MediumBoldTextView) bindings[5]
            );
        // The lookup tags have served their purpose once the fields are assigned, so they are
        // reset to null.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this instance to the root view so a repeated bind on it finds the existing binding.
        setRootTag(root);
        // Forces an initial pass so the views receive the listener, or null, without waiting for a
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since a full rebind makes the listener bit
                // redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is simply any nonzero bit; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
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
        // Property observers hear about the change at once, while the views are updated later by
        // the scheduled pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask together under the lock keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Either bit triggers the update. For example, invalidateAll leaves 0x2, and 0x2 & 0x3 =
        // 2, so all four views get the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCancel.setOnClickListener(onClickListener);
            this.btnConfirm.setOnClickListener(onClickListener);
            this.item1.setOnClickListener(onClickListener);
            this.item2.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
