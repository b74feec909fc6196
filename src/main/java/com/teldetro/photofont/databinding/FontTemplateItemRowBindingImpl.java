/*
 * Turns a FontTemplateModel and the user's premium flag into the visibility of the new-tag
 * container, the thumbnail and the premium icon, and loads the thumbnail image. Each setter stores
 * its value, ORs a bit into mDirtyFlags under the object lock and calls requestRebind.
 * executeBindings later takes and clears those bits in one locked step and updates only the views
 * whose inputs changed. Bit 0x1 stands for the model, 0x4 for the premium flag and 0x8 for a full
 * invalidation, so mask 0x9 covers the model-only views and mask 0xd also covers the premium icon.
 * The model is registered as observed field 0, so its own change notifications come back in
 * through onFieldChange.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class FontTemplateItemRowBindingImpl extends FontTemplateItemRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 4 to 7 are resolved by view id and carry no expressions; indices 0 to 3 belong
        // to views tagged in the layout, whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.new_tag, 6);
        sViewsWithIds.put(R.id.new_tag_text, 7);
    }
    /**
     * Container at slot 2 whose visibility follows the model's is_new value; the base class has no
     * public field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FontTemplateItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, one slot for each view index that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FontTemplateItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used by setFontTemplateModel's registration
        // under id 0; ratioButton is slot 0, the root.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (me.grantland.widget.AutofitTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        // Clearing the tags left by mapping comes before setRootTag, which stores this binding on
        // the root so later bind calls can find it.
        this.mboundView2.setTag(null);
        this.premiumIcon.setTag(null);
        this.ratioButton.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // Schedules the first full pass. With no model set and userIsPremium false, this pass
        // hides the thumbnail and the new tag but shows the premium icon, because a missing
        // is_free reads as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them: 0x8 alone falls under both masks
                // 0x9 and 0xd, so every view refreshes on the next pass. During construction this
                // also overwrites the all-ones initial value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means some bit has been set since executeBindings last cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each branch calls the typed setter, so dirty bits and notifications match a direct call;
        // the (boolean) cast unboxes, so a null value for userIsPremium throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.fontTemplateAdapter == variableId) {
            setFontTemplateAdapter((com.teldetro.photofont.view.adapter.CropRatioViewAdapter) variable);
        }
        else if (BR.fontTemplateModel == variableId) {
            setFontTemplateModel((com.teldetro.photofont.model.FontTemplateModel) variable);
        }
        else if (BR.userIsPremium == variableId) {
            setUserIsPremium((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFontTemplateAdapter(@Nullable com.teldetro.photofont.view.adapter.CropRatioViewAdapter FontTemplateAdapter) {
        // Only stores the reference: no dirty bit is set, and executeBindings does not read this
        // field.
        this.mFontTemplateAdapter = FontTemplateAdapter;
    }
    public void setFontTemplateModel(@Nullable com.teldetro.photofont.model.FontTemplateModel FontTemplateModel) {
        // Moves the change listener from any previous model to this one under local field id 0, so
        // events from the new model reach onFieldChange; a null model leaves nothing registered.
        updateRegistration(0, FontTemplateModel);
        this.mFontTemplateModel = FontTemplateModel;
        synchronized(this) {
            // 0x1 falls under both masks, so the new tag, the thumbnail and the premium icon are
            // all recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fontTemplateModel);
        super.requestRebind();
    }
    public void setUserIsPremium(boolean UserIsPremium) {
        this.mUserIsPremium = UserIsPremium;
        synchronized(this) {
            // 0x4 is only in mask 0xd, so a premium change refreshes the premium icon without
            // reloading the thumbnail.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userIsPremium);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the model registered in setFontTemplateModel; returning true asks the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFontTemplateModel((com.teldetro.photofont.model.FontTemplateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFontTemplateModel(com.teldetro.photofont.model.FontTemplateModel FontTemplateModel, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the model; a change reported for a
        // single property id returns false and updates nothing.
        if (fieldId == BR._all) {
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
        // Copying and then zeroing under the lock means a setter that runs during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean userIsPremium = mUserIsPremium;
        com.teldetro.photofont.model.FontTemplateModel fontTemplateModel = mFontTemplateModel;
        java.lang.String fontTemplateModelImageUrl = null;
        java.lang.Integer fontTemplateModelIsFree = null;
        int androidxDatabindingViewDataBindingSafeUnboxFontTemplateModelIsFree = 0;
        boolean fontTemplateModelIsFreeInt0 = false;
        java.lang.Integer fontTemplateModelIsNew = null;
        int androidxDatabindingViewDataBindingSafeUnboxFontTemplateModelIsNew = 0;
        boolean fontTemplateModelIsNewInt1 = false;
        boolean fontTemplateModelImageUrlJavaLangObjectNull = false;
        int thumbnailViewGONEViewVISIBLE = 0;
        int mboundView2ViewVISIBLEViewGONE = 0;
        boolean userIsPremiumInv = false;
        boolean fontTemplateModelIsFreeInt0UserIsPremiumInvBooleanFalse = false;
        int premiumIconViewVISIBLEViewGONEFontTemplateModelIsFree = 0;

        // Mask 0xd: the model, the premium flag or a full invalidation changed, so the is_free
        // test is worked out again.
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null model, is_free stays null and safeUnbox reads it as 0, so a missing
                // model counts as not free.
                if (fontTemplateModel != null) {
                    // read fontTemplateModel.is_free
                    fontTemplateModelIsFree = fontTemplateModel.is_free();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(fontTemplateModel.is_free)
            androidxDatabindingViewDataBindingSafeUnboxFontTemplateModelIsFree = androidx.databinding.ViewDataBinding.safeUnbox(fontTemplateModelIsFree);
            // read androidx.databinding.ViewDataBinding.safeUnbox(fontTemplateModel.is_free) == 0
            fontTemplateModelIsFreeInt0 = (androidxDatabindingViewDataBindingSafeUnboxFontTemplateModelIsFree) == (0);

            // The 0x200 and 0x100 bits exist only in this local copy and record which side of the
            // is_free test was taken; 0x200 later decides whether !userIsPremium is computed.
            if((dirtyFlags & 0xdL) != 0) {
                if(fontTemplateModelIsFreeInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Thumbnail and new-tag values depend only on the model, so a change to the premium
            // flag alone (0x4) skips this block.
            if ((dirtyFlags & 0x9L) != 0) {

                if (fontTemplateModel != null) {
                    // read fontTemplateModel.image_url
                    fontTemplateModelImageUrl = fontTemplateModel.getImage_url();
                    // read fontTemplateModel.is_new
                    fontTemplateModelIsNew = fontTemplateModel.is_new();
                }

                // read fontTemplateModel.image_url == null
                fontTemplateModelImageUrlJavaLangObjectNull = (fontTemplateModelImageUrl) == (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(fontTemplateModel.is_new)
                androidxDatabindingViewDataBindingSafeUnboxFontTemplateModelIsNew = androidx.databinding.ViewDataBinding.safeUnbox(fontTemplateModelIsNew);

                // The 0x800/0x400 and 0x80/0x40 bits likewise record the chosen branch, for
                // image_url being null and for is_new being 1.
                if((dirtyFlags & 0x9L) != 0) {
                    if(fontTemplateModelImageUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read fontTemplateModel.image_url == null ? View.GONE : View.VISIBLE
                thumbnailViewGONEViewVISIBLE = ((fontTemplateModelImageUrlJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(fontTemplateModel.is_new) == 1
                fontTemplateModelIsNewInt1 = (androidxDatabindingViewDataBindingSafeUnboxFontTemplateModelIsNew) == (1);

                if((dirtyFlags & 0x9L) != 0) {
                    if(fontTemplateModelIsNewInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read fontTemplateModel.is_new == 1 ? View.VISIBLE : View.GONE
                mboundView2ViewVISIBLEViewGONE = ((fontTemplateModelIsNewInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // !userIsPremium matters only when is_free is 0; on the other branch it stays false and
        // the conditional below ignores it.
        if ((dirtyFlags & 0x200L) != 0) {
                // read !userIsPremium
                userIsPremiumInv = !userIsPremium;
        }
        // Example: is_free 0 with userIsPremium false gives true and the icon is VISIBLE; is_free
        // 1, or a premium user, gives GONE.
        if ((dirtyFlags & 0xdL) != 0) {
                // read fontTemplateModel.is_free == 0 ? !userIsPremium : false
                fontTemplateModelIsFreeInt0UserIsPremiumInvBooleanFalse = ((fontTemplateModelIsFreeInt0) ? (userIsPremiumInv) : (false));
            if((dirtyFlags & 0xdL) != 0) {
                if(fontTemplateModelIsFreeInt0UserIsPremiumInvBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read (fontTemplateModel.is_free == 0 ? !userIsPremium : false) ? View.VISIBLE : View.GONE
            premiumIconViewVISIBLEViewGONEFontTemplateModelIsFree = ((fontTemplateModelIsFreeInt0UserIsPremiumInvBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Both visibilities and the image load run only under mask 0x9; loadImage is still called
        // when image_url is null, right after the thumbnail has been set to GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
            this.thumbnail.setVisibility(thumbnailViewGONEViewVISIBLE);
            com.teldetro.photofont.view.BindingAdaptersKt.loadImage(this.thumbnail, fontTemplateModelImageUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.premiumIcon.setVisibility(premiumIconViewVISIBLEViewGONEFontTemplateModelIsFree);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
