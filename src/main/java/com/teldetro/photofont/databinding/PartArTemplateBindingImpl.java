/*
 * Concrete binding for part_ar_template. mapBindings fills a four-slot array, root at 0 and the
 * three id'd views after it, which the private constructor casts into the parent's fields. One
 * observable local field is declared: onFieldChange routes local id 0 to onChangeViewModel, which
 * sets bit 0x1 in the synchronized mDirtyFlags mask. invalidateAll sets 0x4, executeBindings takes
 * and clears the mask, and both setters only assign their fields.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class PartArTemplateBindingImpl extends PartArTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataRecyclerView, 1);
        sViewsWithIds.put(R.id.catRecyclerView, 2);
        sViewsWithIds.put(R.id.line, 3);
    }

    public PartArTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartArTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the view
        // model; setViewModel as shown registers nothing for it.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.teldetro.photofont.helper.CustomRecyclerView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.linearLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stays apart from the 0x1 view-model bit; assignment here discards any bits
                // already set.
                mDirtyFlags = 0x4L;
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
        // An id matching neither variable returns false, and a value of the wrong type throws at
        // its cast.
        if (BR.staticKeys == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.teldetro.photofont.viewmodel.BackgroundCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        // Unlike PartBgBrightnessBindingImpl.setStaticKeys, no dirty bit is set and no rebind is
        // requested.
        this.mStaticKeys = StaticKeys;
    }
    public void setViewModel(@Nullable com.teldetro.photofont.viewmodel.BackgroundCoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldetro.photofont.viewmodel.BackgroundCoverViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldetro.photofont.viewmodel.BackgroundCoverViewModel ViewModel, int fieldId) {
        // 0 means every property of the view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bits already pending; returning true has the base class request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property id leaves the mask untouched and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is taken under the lock so changes made during binding set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at the start; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
