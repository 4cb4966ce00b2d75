/*
 * Concrete binding for the main page. Its root is a NestedScrollView. The constructor maps
 * thirteen slots into the base fields, clears the lookup tags on the clickable views and the root,
 * then invalidates. setOnClickListener sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears the mask under a lock and hands the same listener to the eight items and
 * the title-bar image, while the container, status bar and background are only looked up.
 */
package com.tool.newtool158.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wcxj.flztx.R;

public class FraMain01BindingImpl extends FraMain01Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The background, status bar and container have no expressions, so they are found by id
        // into slots 10 to 12.
        sViewsWithIds.put(R.id.v_bg, 10);
        sViewsWithIds.put(R.id.statusBarView, 11);
        sViewsWithIds.put(R.id.container5, 12);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * Bit 0x1 is a listener change and 0x2 is a full rebind; the initial -1 is reset to 0x2 by the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    public FraMain01BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root NestedScrollView, 1 is ivTitleMore, 2 to 9 are item1 to
        // item8, 10 is vBg, 11 is statusBarView and 12 is container5. The super call below passes
        // them in field order, not slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FraMain01BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (com.tool.newtool158.widget.view.ItemView) bindings[2]
            , (com.tool.newtool158.widget.view.ItemView) bindings[3]
            , (com.tool.newtool158.widget.view.ItemView) bindings[4]
            , (com.tool.newtool158.widget.view.ItemView) bindings[5]
            , (com.tool.newtool158.widget.view.ItemView) bindings[6]
            , (com.tool.newtool158.widget.view.ItemView) bindings[7]
            , (com.tool.newtool158.widget.view.ItemView) bindings[8]
            , (com.tool.newtool158.widget.view.ItemView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Only the views found through binding tags have those tags cleared; the three views
        // looked up by id are left alone.
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.item4.setTag(null);
        this.item5.setTag(null);
        this.item6.setTag(null);
        this.item7.setTag(null);
        this.item8.setTag(null);
        this.ivTitleMore.setTag(null);
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        // Registers this binding on the root view so a later bind on it returns this instance.
        setRootTag(root);
        // Schedules the first pass, so all nine clickable views get the listener, or null, from
        // the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because a full rebind already includes the listener
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Without child bindings, any set bit alone means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the listener property notified in setOnClickListener. Other ids return false,
        // and a value of the wrong type throws ClassCastException.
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
        // Property observers are told immediately, but the views only change once the scheduled
        // pass runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a setter call made during the pass
            // from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Either pending bit updates all nine views. For example, a mask of 0x1 gives 0x1 & 0x3 =
        // 1, and a mask of 0x3 gives 3; both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            this.item1.setOnClickListener(onClickListener);
            this.item2.setOnClickListener(onClickListener);
            this.item3.setOnClickListener(onClickListener);
            this.item4.setOnClickListener(onClickListener);
            this.item5.setOnClickListener(onClickListener);
            this.item6.setOnClickListener(onClickListener);
            this.item7.setOnClickListener(onClickListener);
            this.item8.setOnClickListener(onClickListener);
            this.ivTitleMore.setOnClickListener(onClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
