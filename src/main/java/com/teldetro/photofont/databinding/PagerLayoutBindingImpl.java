/*
 * Concrete binding for pager_layout. mapBindings walks the view tree once into a five-slot array,
 * and the private constructor casts those slots into the parent's fields. A long bit mask,
 * mDirtyFlags, guarded by synchronized(this), records pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings tests it, and executeBindings clears it. The one variable,
 * backgroundImageHeight, arrives either through its setter or through setVariable keyed by its BR
 * id.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class PagerLayoutBindingImpl extends PagerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so id'd views start at 1 and mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.detailText, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    public PagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, matching onFieldChange always
        // returning false. Slots are passed in parameter order, so detailText takes slot 3 and
        // headerText slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.relativeLayout.setTag(null);
        // Links the root view to this binding so a later bind call on it can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with the single
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value before invalidateAll has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a non-Integer value for this id throws ClassCastException
        // at the cast.
        if (BR.backgroundImageHeight == variableId) {
            setBackgroundImageHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBackgroundImageHeight(@Nullable java.lang.Integer BackgroundImageHeight) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mBackgroundImageHeight = BackgroundImageHeight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while binding runs survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
