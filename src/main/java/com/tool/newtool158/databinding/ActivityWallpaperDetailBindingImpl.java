/*
 * Wires the wallpaper detail layout into ActivityWallpaperDetailBinding. In mDirtyFlags, 0x1 is a
 * change reported by the included title bar, 0x2 is a new click listener and 0x4 is a full
 * invalidate. Setters set bits and request a rebind. executeBindings takes and clears the bits
 * under the lock and calls setTitleRight(true) only on a full invalidate. It hands the listener to
 * the title bar and the four image views when the listener or the invalidate bit changed, and then
 * runs the title bar's own bindings.
 */
package com.tool.newtool158.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wcxj.flztx.R;

public class ActivityWallpaperDetailBindingImpl extends ActivityWallpaperDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has seven slots. Slot 0 is the root FrameLayout and slots 1 to 4 are the four
        // clickable image views. Slot 5 is the included title bar, and slot 6 is iv, the only view
        // found through the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {5}, new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll overwrites this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityWallpaperDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWallpaperDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.tool.newtool158.databinding.LayoutTitleBarBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // mapBindings located these four views by their binding tags; the tags are cleared once
        // the views are held in fields.
        this.ivCollect.setTag(null);
        this.ivDown.setTag(null);
        this.ivEdit.setTag(null);
        this.ivPreview.setTag(null);
        // Registers the title bar as a contained binding, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits because the 0x4 pass re-applies everything this
                // binding sets.
                mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, as the click listener; any other id returns false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded by hand because the title bar is a separate binding that keeps its own
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.tool.newtool158.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.tool.newtool158.databinding.LayoutTitleBarBinding IncludeTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full invalidate, which includes the first pass after construction. A
        // listener change alone (0x2) does not repeat it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeTitleBar.setTitleRight(true);
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: the 0x4 left by construction gives 0x4 & 0x6 = 0x4, so all five views get the
        // listener, which is null if none was set yet. Flags of 0x1 alone give 0 and leave the
        // views as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeTitleBar.setOnClickListener(onClickListener);
            this.ivCollect.setOnClickListener(onClickListener);
            this.ivDown.setOnClickListener(onClickListener);
            this.ivEdit.setOnClickListener(onClickListener);
            this.ivPreview.setOnClickListener(onClickListener);
        }
        executeBindingsOn(includeTitleBar);
    }
}
