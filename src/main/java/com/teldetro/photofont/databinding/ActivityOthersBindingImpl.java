/*
 * Keeps the title text in step with OthersViewModelAres through a two-bit dirty mask: 0x1 means
 * the model was replaced or reported a change, and 0x2 means a full invalidate. Setters and change
 * callbacks only set bits and request a rebind. executeBindings later takes the mask, and if
 * either bit is set it reads getOthersViewTitle and writes the result to the title view.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binds the title to OthersViewModelAres.othersViewTitle; any change of the model rereads it.
 */
public class ActivityOthersBindingImpl extends ActivityOthersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, each with its slot in the
        // bindings array; the title at slot 1 is found through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plus_button, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 covers the root at slot 0, the title at 1, the plus button at 2 and the
        // frame at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass fills the title even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 47 is the variable id that setOthersViewModel also notifies. Any other id returns false,
        // which tells the caller the value was not taken.
        if (47 == variableId) {
            setOthersViewModel((com.teldetro.photofont.viewmodel.OthersViewModelAres) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOthersViewModel(@Nullable com.teldetro.photofont.viewmodel.OthersViewModelAres OthersViewModel) {
        // Moves the change listener from the previous model to this one, so that later changes
        // reach onFieldChange with slot 0.
        updateRegistration(0, OthersViewModel);
        this.mOthersViewModel = OthersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOthersViewModel((com.teldetro.photofont.viewmodel.OthersViewModelAres) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOthersViewModel(com.teldetro.photofont.viewmodel.OthersViewModelAres OthersViewModel, int fieldId) {
        // Id 0 is the data binding id for all properties, and 48 is the only other field id that
        // marks the title dirty; any other id returns false.
        if (fieldId == 0 || fieldId == 48) {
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
            // Copies and then clears the mask under the lock, so a change that arrives during this
            // pass sets a new bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String othersViewModelOthersViewTitle = null;
        com.teldetro.photofont.viewmodel.OthersViewModelAres othersViewModel = mOthersViewModel;

        // 0x3 tests both bits. For example, after setOthersViewModel the mask is 0x1, and 0x1 &
        // 0x3 is 1, so the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (othersViewModel != null) {
                    // read othersViewModel.othersViewTitle
                    othersViewModelOthersViewTitle = othersViewModel.getOthersViewTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, othersViewModelOthersViewTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): othersViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
