/*
 * Turns the inflated support row into its binding and then has nothing to do on rebinds.
 * mapBindings walks the view tree once into a seven-slot array, using the static table to place
 * each id'd view. The private constructor hands those slots to the base in the base's parameter
 * order. With no observed fields, onFieldChange reports no change and executeBindings only clears
 * the dirty flag.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Slot 0 is the root, exposed as row; the other views are found by id. Nothing is bound.
 */
public class SupportRowLayoutBindingImpl extends SupportRowLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must stay below the 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageIcon, 1);
        sViewsWithIds.put(R.id.alertBulb, 2);
        sViewsWithIds.put(R.id.messageTitle, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.messageContent, 5);
        sViewsWithIds.put(R.id.time, 6);
    }

    public SupportRowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SupportRowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base's parameter order, not slot order, so slot 2 (alertBulb) comes
        // first; a wrong pairing fails with ClassCastException at inflation.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // setRootTag then stores this binding on the root view, which is how a later bind() on
        // that view finds it.
        this.row.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is the full-rebind bit; executeBindings clears it, and
                // hasPendingBindings then reports false.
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
        // The layout declares no variables.
        boolean variableSet = true;
            // Every id, known or not, is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
