/*
 * Binds the intro screen's skip button text to the COMMON_CONTINUE_BUTTON property of an
 * ActivityIntroViewModel. Setting the view model, or a change of that property, sets a dirty bit
 * and requests a rebind, and executeBindings then reads the string and writes it to skipButton.
 * The static keys map is stored for getStaticKeys but sets no bit and is not read while binding.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager and indicator are found by id; the root (slot 0) and skipButton (slot 1)
        // are found through their binding tags.
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    public ActivityIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, numbered 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.rd.PageIndicatorView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            );
        // Clears the binding tags that were used to find these two views.
        this.relativeLayout2.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies within the 0xd mask, so the first pass and any later invalidateAll set
                // the button text.
                mDirtyFlags = 0x8L;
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
        // staticKeys
        if (BR.staticKeys == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((com.teldetro.photofont.viewmodel.ActivityIntroViewModel) variable);
        }
        else {
            // Unknown ids return false; an object of the wrong type for either known id throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        // Only stores the map: no dirty bit, no change notification and no rebind request.
        this.mStaticKeys = StaticKeys;
    }

    public void setViewModel(@Nullable com.teldetro.photofont.viewmodel.ActivityIntroViewModel ViewModel) {
        // Replaces the slot 0 listener so COMMON_CONTINUE_BUTTON changes on this view model reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldetro.photofont.viewmodel.ActivityIntroViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for a whole-object change or COMMON_CONTINUE_BUTTON, which schedules a rebind;
     * any other id returns false.
     */
    private boolean onChangeViewModel(com.teldetro.photofont.viewmodel.ActivityIntroViewModel ViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // COMMON_CONTINUE_BUTTON
        else if (fieldId == BR.cOMMON_CONTINUE_BUTTON) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Zeroing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.teldetro.photofont.viewmodel.ActivityIntroViewModel viewModel = mViewModel;
        java.lang.String viewModelCOMMONCONTINUEBUTTON = null;

        // 0xd is 0x8 | 0x4 | 0x1. Example: the property changes, dirtyFlags is 0x4, 0x4 & 0xd is
        // nonzero, so the string is read and set on skipButton.
        if ((dirtyFlags & 0xdL) != 0) {



                // Without a view model the text passed to skipButton is null.
                if (viewModel != null) {
                    // read viewModel.COMMON_CONTINUE_BUTTON
                    viewModelCOMMONCONTINUEBUTTON = viewModel.getCOMMON_CONTINUE_BUTTON();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.skipButton, viewModelCOMMONCONTINUEBUTTON);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): viewModel.COMMON_CONTINUE_BUTTON
        flag 3 (0x8L): null
    flag mapping end*/
}
