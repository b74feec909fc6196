/*
 * Maps the inflated crop layout's views into the binding, then keeps their texts in step with the
 * two variables through dirty flags. A setter or a model property change sets a bit and requests a
 * rebind; executeBindings later takes and clears the bits and updates only the views whose inputs
 * changed. The view model is observed through registration slot 0, while the map is not, so only a
 * new setStaticKeys call refreshes the button texts.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binds the crop screen's title and rotate/mirror texts to CropViewModelAres (flag 0) and the close
 * and continue texts to staticKeys (flag 1).
 */
public class ActivityCropBindingImpl extends ActivityCropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression, found by id; each gets a slot from 7 to 11 in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crop_view, 7);
        sViewsWithIds.put(R.id.bottomBarRecyclerView, 8);
        sViewsWithIds.put(R.id.reverse_button, 9);
        sViewsWithIds.put(R.id.rotate_left_button, 10);
        sViewsWithIds.put(R.id.rotate_right_button, 11);
    }
    // views
    @NonNull
    private final com.teldetro.photofont.helper.BaseLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slots 0 to 6 hold the views with expressions, 7 to 11 the id'd
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed objects (the view model), then the mapped views by
        // slot, e.g. slot 2 becomes closeButton and slot 4 reverseText.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.steelkiwi.cropiwa.CropIwaView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.teldetro.photofont.helper.BaseLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The bound views' tags are cleared once they have been mapped, and the root then receives
        // the binding's own tag.
        this.closeButton.setTag(null);
        this.continueButton.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.reverseText.setTag(null);
        this.rotateLeftText.setTag(null);
        this.rotateRightText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which both masks in executeBindings include (0x5 and 0x6), so
                // every text is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings has not yet
            // run since the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a value by its numeric id: 21 goes to the view model, 79 to the map; a value of
        // the wrong type fails the cast, and any other id returns false so the caller knows
        // nothing was set.
        if (21 == variableId) {
            setCropViewModel((com.teldetro.photofont.viewmodel.CropViewModelAres) variable);
        }
        else if (79 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCropViewModel(@Nullable com.teldetro.photofont.viewmodel.CropViewModelAres CropViewModel) {
        // Stops listening to any previous model and listens to this one, so its property changes
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, CropViewModel);
        this.mCropViewModel = CropViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Sets only flag 1, so the next pass rewrites just the two button texts: 0x2 & 0x6 is
            // non-zero, while 0x2 & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; a change reported for any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCropViewModel((com.teldetro.photofont.viewmodel.CropViewModelAres) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCropViewModel(com.teldetro.photofont.viewmodel.CropViewModelAres CropViewModel, int fieldId) {
        // fieldId 0 means every property changed; the four other listed ids also mark flag 0.
        // Returning true asks for a rebind, and any other id is ignored.
        if (fieldId == 0 || fieldId == 71 || fieldId == 68 || fieldId == 69 || fieldId == 70) {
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
            // Bits are read and cleared under the lock, so a change arriving during this pass sets
            // them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cropViewModelSCALEIMAGESTITLE = null;
        java.lang.String cropViewModelSCALEIMAGESROTATE = null;
        java.lang.String cropViewModelSCALEIMAGESROTATELEFT = null;
        java.lang.String cropViewModelSCALEIMAGESROTATERIGHT = null;
        java.lang.String staticKeysCOMMONCANCELBUTTON = null;
        java.lang.String staticKeysCOMMONCONTINUEBUTTON = null;
        com.teldetro.photofont.viewmodel.CropViewModelAres cropViewModel = mCropViewModel;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;

        if ((dirtyFlags & 0x5L) != 0) {
                // With no model, the four strings stay null and the title and rotate texts are set
                // to null.
                if (cropViewModel != null) {
                    // read cropViewModel.sCALE_IMAGES_TITLE
                    cropViewModelSCALEIMAGESTITLE = cropViewModel.getSCALE_IMAGES_TITLE();
                    // read cropViewModel.sCALE_IMAGES_ROTATE
                    cropViewModelSCALEIMAGESROTATE = cropViewModel.getSCALE_IMAGES_ROTATE();
                    // read cropViewModel.sCALE_IMAGES_ROTATE_LEFT
                    cropViewModelSCALEIMAGESROTATELEFT = cropViewModel.getSCALE_IMAGES_ROTATE_LEFT();
                    // read cropViewModel.sCALE_IMAGES_ROTATE_RIGHT
                    cropViewModelSCALEIMAGESROTATERIGHT = cropViewModel.getSCALE_IMAGES_ROTATE_RIGHT();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null map or a missing key leaves that button's text null.
                if (staticKeys != null) {
                    // read staticKeys.get("COMMON_CANCEL_BUTTON")
                    staticKeysCOMMONCANCELBUTTON = staticKeys.get("COMMON_CANCEL_BUTTON");
                    // read staticKeys.get("COMMON_CONTINUE_BUTTON")
                    staticKeysCOMMONCONTINUEBUTTON = staticKeys.get("COMMON_CONTINUE_BUTTON");
                }
        }
        // Same 0x5 mask as above: runs after setCropViewModel, a model property change, or
        // invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cropViewModelSCALEIMAGESTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reverseText, cropViewModelSCALEIMAGESROTATE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rotateLeftText, cropViewModelSCALEIMAGESROTATELEFT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rotateRightText, cropViewModelSCALEIMAGESROTATERIGHT);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs after setStaticKeys or invalidateAll; a change to the model alone never touches
            // these buttons.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeButton, staticKeysCOMMONCANCELBUTTON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, staticKeysCOMMONCONTINUEBUTTON);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cropViewModel
        flag 1 (0x2L): staticKeys
        flag 2 (0x4L): null
    flag mapping end*/
}
