/*
 * Drives five views from ShareViewModel: three button texts, plus one visibility shared by the
 * watermark image and the remove-watermark button. It uses a two-bit dirty mask: 0x1 for a new or
 * changed model, and 0x2 for a full invalidate. setViewmodel and the model's change callbacks set
 * bits and request a rebind. executeBindings takes the mask and, if either bit is set, reads
 * isPremium and the three strings, then applies them all in one pass.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binds the share, save and remove-watermark texts to ShareViewModel, and hides the watermark and
 * its remove button for premium users.
 */
public class ActivityShareBindingImpl extends ActivityShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the four views with ids but no expressions to slots 5 to 8. The bound views at
        // slots 1 to 4 are found through their binding tags.
        sViewsWithIds.put(R.id.close_button2, 5);
        sViewsWithIds.put(R.id.transparentImage, 6);
        sViewsWithIds.put(R.id.baseImage, 7);
        sViewsWithIds.put(R.id.toastImage, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers the root at slot 0, share at 1, save at 2, remove-watermark at
        // 3, watermark at 4, close at 5, transparent image at 6, base image at 7 and toast text at
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's alphabetical field order, not the slot
        // order, so each index must match the slot of the view it names.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags of the four views that have expressions.
        this.removeWatermark.setTag(null);
        this.saveButton.setTag(null);
        this.shareButton.setTag(null);
        this.watermark.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first pass sets the texts and the visibility before
        // any model exists.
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
        // 87 is the variable id that setViewmodel also notifies. Any other id returns false.
        if (87 == variableId) {
            setViewmodel((com.teldetro.photofont.viewmodel.ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.teldetro.photofont.viewmodel.ShareViewModel Viewmodel) {
        // Moves the change listener to the new model in slot 0, so its later changes reach
        // onChangeViewmodel.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.teldetro.photofont.viewmodel.ShareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.teldetro.photofont.viewmodel.ShareViewModel Viewmodel, int fieldId) {
        // Besides 0, the id for all properties, only field ids 11, 54, 72 and 73 mark the views
        // dirty. Each of them reapplies every text and the visibility.
        if (fieldId == 0 || fieldId == 54 || fieldId == 72 || fieldId == 11 || fieldId == 73) {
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
            // Copies and clears the mask under the lock, so a change that arrives during binding
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean viewmodelPremium = false;
        int viewmodelPremiumViewGONEViewVISIBLE = 0;
        java.lang.String viewmodelSHARENAVIGATIONTITLE = null;
        java.lang.String viewmodelCOMMONSAVEBUTTON = null;
        java.lang.String viewmodelSHAREWITHOUTWATERMARKDESCRIPTION = null;
        com.teldetro.photofont.viewmodel.ShareViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {
                // viewmodelPremium stays false when there is no model, so the visibility below
                // becomes View.VISIBLE.
                if (viewmodel != null) {
                    // read viewmodel.premium
                    viewmodelPremium = viewmodel.isPremium();
                    // read viewmodel.sHARE_NAVIGATION_TITLE
                    viewmodelSHARENAVIGATIONTITLE = viewmodel.getSHARE_NAVIGATION_TITLE();
                    // read viewmodel.cOMMON_SAVE_BUTTON
                    viewmodelCOMMONSAVEBUTTON = viewmodel.getCOMMON_SAVE_BUTTON();
                    // read viewmodel.sHARE_WITHOUT_WATERMARK_DESCRIPTION
                    viewmodelSHAREWITHOUTWATERMARKDESCRIPTION = viewmodel.getSHARE_WITHOUT_WATERMARK_DESCRIPTION();
                }
                // read viewmodel.premium ? View.GONE : View.VISIBLE
                viewmodelPremiumViewGONEViewVISIBLE = ((viewmodelPremium) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both watermark views always get the same value. For example, isPremium true gives
            // View.GONE for both, and false gives View.VISIBLE.
            this.removeWatermark.setVisibility(viewmodelPremiumViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.removeWatermark, viewmodelSHAREWITHOUTWATERMARKDESCRIPTION);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewmodelCOMMONSAVEBUTTON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareButton, viewmodelSHARENAVIGATIONTITLE);
            this.watermark.setVisibility(viewmodelPremiumViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
