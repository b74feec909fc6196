/*
 * Binds the edit screen's layout to an EditViewModelAres, whose premium property decides whether
 * the watermark view is shown. The watermark is VISIBLE when premium is false or no view model is
 * set, and GONE when premium is true. setViewModel and the property callbacks routed through
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and applies the visibility. The constructor resolves all
 * views once through mapBindings and then forces a first full pass with invalidateAll.
 */
package com.teldetro.photofont.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class ActivityEditBindingImpl extends ActivityEditBinding  {

    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that the constructor unpacks; slots
        // 0 and 1 are absent because the root container and the watermark view are located by
        // mapBindings through their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.refresh_button, 3);
        sViewsWithIds.put(R.id.share_button, 4);
        sViewsWithIds.put(R.id.plus_button, 5);
        sViewsWithIds.put(R.id.share_text, 6);
        sViewsWithIds.put(R.id.add_text, 7);
        sViewsWithIds.put(R.id.refresh_text, 8);
        sViewsWithIds.put(R.id.base_sticker_view, 9);
        sViewsWithIds.put(R.id.sticker_view, 10);
        sViewsWithIds.put(R.id.baseImage, 11);
        sViewsWithIds.put(R.id.coverImage, 12);
        sViewsWithIds.put(R.id.watermark_front, 13);
        sViewsWithIds.put(R.id.watermark_back, 14);
        sViewsWithIds.put(R.id.watermark_text, 15);
        sViewsWithIds.put(R.id.fragmentContainer, 16);
        sViewsWithIds.put(R.id.state_page, 17);
        sViewsWithIds.put(R.id.navigation, 18);
    }

    public ActivityEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 through 18, the highest slot used in
        // sViewsWithIds being 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots; only slot 0, taken by the view
        // model, is used.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.teldetro.photofont.helper.BaseLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.sytafen.design.state.StateView) bindings[17]
            , (com.teldetro.photofont.helper.library.StickerView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // These two views were found by tag rather than id, so their binding tags are cleared once
        // the lookup is done.
        this.container.setTag(null);
        this.watermarkView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with just the invalidate-all bit, so the first
        // executeBindings pass recomputes every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask tested in executeBindings, so this alone makes the
                // watermark visibility recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits left by a rebind that has been requested but not
            // yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.teldetro.photofont.viewmodel.EditViewModelAres) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding has no such variable;
            // an object of the wrong type for viewModel throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.teldetro.photofont.viewmodel.EditViewModelAres ViewModel) {
        // Moves the change listener from the previous view model to this one under slot 0, which
        // is how its later property changes arrive in onFieldChange with localFieldId 0.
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
                // Slot 0 is the only registration, made in setViewModel.
                return onChangeViewModel((com.teldetro.photofont.viewmodel.EditViewModelAres) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for changes that affect a binding, which asks the library to rebind; any
     * other property id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(com.teldetro.photofont.viewmodel.EditViewModelAres ViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // premium
        if (fieldId == BR.premium) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while views are being updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPremium = false;
        int viewModelPremiumViewGONEViewVISIBLE = 0;
        com.teldetro.photofont.viewmodel.EditViewModelAres viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, premium stays false, so the watermark ends up VISIBLE.
                if (viewModel != null) {
                    // read viewModel.premium
                    viewModelPremium = viewModel.isPremium();
                }
            // Bits 0x8 and 0x10 only record which branch was taken; nothing later in this method
            // reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelPremium) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.premium ? View.GONE : View.VISIBLE
                viewModelPremiumViewGONEViewVISIBLE = ((viewModelPremium) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: a premium change sets 0x2, 0x2 & 0x7 is nonzero, and isPremium() returning true
        // gives View.GONE for watermarkView.
        if ((dirtyFlags & 0x7L) != 0) {

            this.watermarkView.setVisibility(viewModelPremiumViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.premium
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.premium ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.premium ? View.GONE : View.VISIBLE
    flag mapping end*/
}
