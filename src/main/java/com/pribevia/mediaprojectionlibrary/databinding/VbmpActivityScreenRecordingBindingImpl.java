/*
 * Connects the screen-recording layout's views to fields and applies one click listener to four
 * containers. The constructor maps 20 view slots, with slot 5 holding the included toolbar, then
 * passes them to the parent, clears tags and calls invalidateAll. Changes are kept as bits in
 * mDirtyFlags under the object lock: 0x1 for the toolbar, 0x2 for the listener and 0x4 for a full
 * refresh. executeBindings later reads and clears these bits, pushes the listener to the views and
 * runs the toolbar's own bindings.
 */
package com.pribevia.mediaprojectionlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pribevia.mediaprojectionlibrary.BindingIds;
import com.pribevia.mediaprojectionlibrary.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public class VbmpActivityScreenRecordingBindingImpl extends VbmpActivityScreenRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, contains view_toolbar from the common module, bound at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"view_toolbar"},
                new int[]{5}, new int[]{com.viterbi.common.R.layout.view_toolbar});
        // Views found by id go to slots 6 to 19. Slots 1 to 4 are not listed here; they are the
        // containers whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.con_02, 6);
        sViewsWithIds.put(R.id.textView9, 7);
        sViewsWithIds.put(R.id.sw_screnn, 8);
        sViewsWithIds.put(R.id.con_03, 9);
        sViewsWithIds.put(R.id.textView10, 10);
        sViewsWithIds.put(R.id.sw_audio, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.tv_frame, 13);
        sViewsWithIds.put(R.id.textView2, 14);
        sViewsWithIds.put(R.id.tv_channels, 15);
        sViewsWithIds.put(R.id.tv_bit, 16);
        sViewsWithIds.put(R.id.tv_sampling, 17);
        sViewsWithIds.put(R.id.start, 18);
        sViewsWithIds.put(R.id.tv_time, 19);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public VbmpActivityScreenRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private VbmpActivityScreenRecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for include2, matching case 0 in onFieldChange.
        // The casts must follow the parent constructor's parameter order, e.g. con02 is
        // bindings[6] but con04 is bindings[2].
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.Switch) bindings[11]
                , (android.widget.Switch) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (com.pribevia.mediaprojectionlibrary.widget.view.TimerTextView) bindings[19]
        );
        this.con04.setTag(null);
        this.con05.setTag(null);
        this.con06.setTag(null);
        this.con07.setTag(null);
        // Makes this binding the toolbar binding's container, so a rebind the toolbar requests is
        // handled through this binding.
        setContainedBinding(this.include2);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit. 0x4 falls inside the 0x6 mask,
            // so the listener is reapplied on the next execution.
            mDirtyFlags = 0x4L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts too, since executeBindings runs it.
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false and changes nothing, and a value of
        // another type throws ClassCastException.
        if (BindingIds.ON_CLICK_LISTENER == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.ON_CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported under BindingIds.ALL (0) marks the toolbar dirty; other property ids
     * return false.
     */
    private boolean onChangeInclude2(ViewToolbarBinding Include2, int fieldId) {
        if (fieldId == BindingIds.ALL) {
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
        // The flags are copied and cleared under the lock, so a setter called during execution
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: after setOnClickListener the flags are 0x2, and 0x2 & 0x6 is nonzero, so all
        // four containers get the listener. A toolbar-only change (0x1) gives 0 and skips them. A
        // null listener is applied the same way.
        if ((dirtyFlags & 0x6L) != 0) {
            this.con04.setOnClickListener(onClickListener);
            this.con05.setOnClickListener(onClickListener);
            this.con06.setOnClickListener(onClickListener);
            this.con07.setOnClickListener(onClickListener);
        }
        executeBindingsOn(include2);
    }
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
