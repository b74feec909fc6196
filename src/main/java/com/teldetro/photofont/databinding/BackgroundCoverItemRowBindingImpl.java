/*
 * Keeps one cover cell in step with its template and the user's premium flag. Each setter ORs a
 * bit into mDirtyFlags and schedules a rebind. Notifications raised by an observable model reach
 * onFieldChange and set the model's bit as well. executeBindings then takes and clears the flags
 * under the lock, reads the model's image url, is_new and is_free, and pushes them to the image,
 * the new tag container and the badge text.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Loads the template's small image, shows the new tag when is_new is 1 and the premium badge when
 * is_free is 0 for a user who is not premium.
 */
public class BackgroundCoverItemRowBindingImpl extends BackgroundCoverItemRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 0 to 3 hold the root and the three views found by their binding tags. The views
        // found by id take 4 to 7, so mapBindings is told there are 8.
        sViewsWithIds.put(R.id.baseImage, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.new_tag_text, 6);
        sViewsWithIds.put(R.id.tv, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BackgroundCoverItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BackgroundCoverItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and updateRegistration uses it for the cover model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (me.grantland.widget.AutofitTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Clearing the lookup tags after mapping frees each view's tag for other use.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.ratioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. It falls inside both masks in executeBindings, so the
                // first pass sets every view.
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
        // Variable ids 20 and 84 are the ones setCoverModel and setUserIsPremium report. Any other
        // id returns false, so the caller knows it was not taken.
        if (20 == variableId) {
            setCoverModel((com.teldetro.photofont.model.GeneralTemplateModel) variable);
        }
        else if (84 == variableId) {
            setUserIsPremium((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoverModel(@Nullable com.teldetro.photofont.model.GeneralTemplateModel CoverModel) {
        // Moves the change listener to the new model, so the new model's notifications mark the
        // binding dirty. A null model just drops the old listener.
        updateRegistration(0, CoverModel);
        this.mCoverModel = CoverModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setUserIsPremium(boolean UserIsPremium) {
        this.mUserIsPremium = UserIsPremium;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoverModel((com.teldetro.photofont.model.GeneralTemplateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoverModel(com.teldetro.photofont.model.GeneralTemplateModel CoverModel, int fieldId) {
        // Only a whole-object change (field id 0) marks the binding dirty. Notifications for
        // single properties return false and leave the views as they are.
        if (fieldId == 0) {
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
            // Snapshotting and clearing under the lock means a setter running during the pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coverModelSmallImageUrl = null;
        java.lang.Integer coverModelIsNew = null;
        java.lang.Integer coverModelIsFree = null;
        int mboundView2ViewVISIBLEViewGONE = 0;
        int mboundView3ViewVISIBLEViewGONE = 0;
        com.teldetro.photofont.model.GeneralTemplateModel coverModel = mCoverModel;
        boolean userIsPremium = mUserIsPremium;

        // For example, a model with is_new 1 and is_free 0 shows both the tag and the badge to a
        // user who is not premium. The same model for a premium user hides the badge.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null model every read stays null, and safeUnbox turns each null into 0.
                // The new tag is then GONE because 0 is not 1. The badge is VISIBLE unless the
                // user is premium, because is_free reads as 0.
                if (coverModel != null) {
                    // read coverModel.small_image_url
                    coverModelSmallImageUrl = coverModel.getSmall_image_url();
                    // read coverModel.is_new
                    coverModelIsNew = coverModel.is_new();
                    // read coverModel.is_free
                    coverModelIsFree = coverModel.is_free();
                }
                // read coverModel.is_new == 1 ? View.VISIBLE : View.GONE
                mboundView2ViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(coverModelIsNew) == 1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (coverModel.is_free == 0 ? !userIsPremium : false) ? View.VISIBLE : View.GONE
                mboundView3ViewVISIBLEViewGONE = (((androidx.databinding.ViewDataBinding.safeUnbox(coverModelIsFree) == 0) ? (!userIsPremium) : (false)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The image and the new tag depend only on the model. Using mask 0x5 means a change to the
        // premium flag alone (0x2) does not reload the picture.
        if ((dirtyFlags & 0x5L) != 0) {
            com.teldetro.photofont.view.BindingAdaptersKt.loadImage(this.mboundView1, coverModelSmallImageUrl);
            this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
        }
        // The badge depends on both values, so any dirty bit refreshes it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView3.setVisibility(mboundView3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coverModel
        flag 1 (0x2L): userIsPremium
        flag 2 (0x4L): null
    flag mapping end*/
}
