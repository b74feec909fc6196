/*
 * Fills the photos-screen binding, where the texts of three buttons come from a
 * PhotosViewModelAres and are refreshed through dirty bits. Setting the model, or a property
 * change reported by it, marks bits and schedules a rebind. executeBindings takes the bits under
 * the lock and rereads only the matching getters. Bits 0 to 3 stand for the model and its three
 * texts, and bit 4 is set by invalidateAll to force a full pass.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.PhotosViewModelAres;

public class FragmentPhotosBindingImpl extends FragmentPhotosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get slots 4 to 6. Slots 0 to 3 are the root and the
        // three bound buttons, all within the count of 7 passed to mapBindings.
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.newPhotosRecyclerView, 5);
        sViewsWithIds.put(R.id.permission_background, 6);
    }

    public FragmentPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes relativeLayout4; slots 2 and 1 feed albumBtn and cameraBtn, so
        // the cast order must match the parent's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the views that were found through them; views mapped by id
        // keep their tags.
        this.albumBtn.setTag(null);
        this.cameraBtn.setTag(null);
        this.permissionButton.setTag(null);
        this.relativeLayout4.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled pass sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in every mask used in executeBindings, so this one bit refreshes all
                // three texts; it also replaces any bits already pending.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.photosViewModel is accepted; any other id returns false and changes nothing.
        if (BR.photosViewModel == variableId) {
            setPhotosViewModel((PhotosViewModelAres) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhotosViewModel(@Nullable PhotosViewModelAres PhotosViewModel) {
        // Moves the listener in slot 0 to the new model. With null no model is observed, and the
        // next pass sets all three texts to null.
        updateRegistration(0, PhotosViewModel);
        this.mPhotosViewModel = PhotosViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.photosViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhotosViewModel((PhotosViewModelAres) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each BR id to one bit and returns true to request a rebind; an unlisted id returns
     * false and marks nothing.
     */
    private boolean onChangePhotosViewModel(PhotosViewModelAres PhotosViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cameraText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.selectGalleryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.allowAccessText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass leaves new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String photosViewModelSelectGalleryText = null;
        com.teldetro.photofont.viewmodel.PhotosViewModelAres photosViewModel = mPhotosViewModel;
        java.lang.String photosViewModelCameraText = null;
        java.lang.String photosViewModelAllowAccessText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask is the text's own bit plus 0x1 and 0x10: 0x15 is 0x10 + 0x4 + 0x1. A
            // cameraText change (0x2) therefore reads only getCameraText and leaves the album text
            // alone.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (photosViewModel != null) {
                        photosViewModelSelectGalleryText = photosViewModel.getSelectGalleryText();
                    }
            }
            if (((dirtyFlags & 0x13L) != 0)) {

                    if (photosViewModel != null) {
                        photosViewModelCameraText = photosViewModel.getCameraText();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (photosViewModel != null) {
                        photosViewModelAllowAccessText = photosViewModel.getAllowAccessText();
                    }
            }
        }
        // Each setText uses the same mask as its getter, so a view is written only in a pass that
        // read its value.
        if ((dirtyFlags & 0x15L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumBtn, photosViewModelSelectGalleryText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraBtn, photosViewModelCameraText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.permissionButton, photosViewModelAllowAccessText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photosViewModel
        flag 1 (0x2L): cameraText
        flag 2 (0x4L): selectGalleryText
        flag 3 (0x8L): allowAccessText
        flag 4 (0x10L): null
    flag mapping end*/
}
