/*
 * Concrete binding for the capture screen setting layout. It locates six views, one of them the
 * included title bar, which it watches as child field 0. Changes are tracked as bits in
 * mDirtyFlags: 0x1 for a title bar change, 0x2 for a new listener and 0x4 for full invalidation.
 * executeBindings clears these bits and reads them to decide whether the shared click listener
 * must be pushed to the title bar and the four item rows. It then lets the title bar run its own
 * bindings.
 */
package com.tool.newtool158.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wcxj.flztx.R;

public class ActivityCaptureScreenSettingBindingImpl extends ActivityCaptureScreenSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 to 4 are the items and 5 is the title bar, which sits
        // directly inside the root, so the include index is 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {5},
            new int[] {R.layout.layout_title_bar});
        // No views are looked up by id; each needed view is reached through the tag or include
        // tables.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public ActivityCaptureScreenSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCaptureScreenSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the title bar is the only child whose changes come
        // back through onFieldChange.
        super(bindingComponent, root, 1
            , (com.tool.newtool158.databinding.LayoutTitleBarBinding) bindings[5]
            , (com.tool.newtool158.widget.view.ItemView) bindings[1]
            , (com.tool.newtool158.widget.view.ItemView) bindings[2]
            , (com.tool.newtool158.widget.view.ItemView) bindings[3]
            , (com.tool.newtool158.widget.view.ItemView) bindings[4]
            );
        // Marks all bits dirty until invalidateAll narrows the flags to 0x4 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.item4.setTag(null);
        // Registers the title bar as a child so its changes and pending state reach this binding.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier 0x1 or 0x2 bits are folded into a
                // full invalidation.
                mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when this binding has any dirty bit, even one that will not touch the listener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding is clean, it still reports pending work if the title bar has some.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id 1 is the only variable this binding accepts; passing null for it clears the listener
        // on the next pass.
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
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 1 are told at once; the rebind then applies the listener to the
        // views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child binding on the same lifecycle owner as this one.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, and any other id returns false.
                return onChangeIncludeTitleBar((com.tool.newtool158.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.tool.newtool158.databinding.LayoutTitleBarBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets 0x1. This bit alone does not pass the 0x6 listener mask, but it still
            // makes the pass below run the child.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags together, so nothing that arrives during the pass is
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so all five views
        // get the current listener. With flags 0x1 the result is 0 and they are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeTitleBar.setOnClickListener(onClickListener);
            this.item1.setOnClickListener(onClickListener);
            this.item2.setOnClickListener(onClickListener);
            this.item3.setOnClickListener(onClickListener);
            this.item4.setOnClickListener(onClickListener);
        }
        // Runs the title bar's pending bindings on each pass, whatever the mask result.
        executeBindingsOn(includeTitleBar);
    }
}
