/*
 * Concrete binding for fragment_adult_page_2 that has no variables or expressions. A static table
 * maps each view id to a slot in a six-element array, with slot 0 holding the root
 * ConstraintLayout. The public constructor has mapBindings fill that array from the view tree, and
 * the private one casts each slot into the parent's fields. Dirty flags follow the ViewDataBinding
 * cycle, but executeBindings only reads and clears them because nothing is written to the views.
 */
package com.allalio.dysport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allalio.dysport.R;

public class FragmentAdultPage2BindingImpl extends FragmentAdultPage2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes cast in the private constructor; for example
        // R.id.title at slot 1 becomes the title FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.muscles_recycler, 2);
        sViewsWithIds.put(R.id.maximum_doses, 3);
        sViewsWithIds.put(R.id.upper_lower_limbs, 4);
        sViewsWithIds.put(R.id.text_maximum_dose, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAdultPage2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAdultPage2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind at the end of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because there are no variables; any non-zero value counts
                // as pending.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock as invalidateAll; the value read is not
        // used afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then lowers it to 0x1, and both
     * read as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
