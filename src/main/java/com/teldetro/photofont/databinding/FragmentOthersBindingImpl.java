/*
 * Binds an OthersViewModelAres to the views of its layout. It copies the view model's texts into
 * TextViews, picks between premium and standard account texts, shows one of two layouts by the
 * premium state and sets a background image. A setter or a property-change callback ORs bits into
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits under the
 * object lock and rereads only the getters whose bits are set. The view model is the only observed
 * field, at local slot 0, and the constructor finishes mapping views before invalidateAll
 * schedules the first full bind.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.OthersViewModelAres;

public class FragmentOthersBindingImpl extends FragmentOthersBinding {

    /**
     * No layouts are included in this one, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. These views have ids but no expressions
     * and take slots 17 to 35, above the slots 0 to 16 used by the root and the bound views. Each
     * slot must be unique and below the count of 36 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.freeUserLayout, 17);
        sViewsWithIds.put(R.id.contact_layout, 18);
        sViewsWithIds.put(R.id.contact_us_button, 19);
        sViewsWithIds.put(R.id.imageView5, 20);
        sViewsWithIds.put(R.id.language_layout, 21);
        sViewsWithIds.put(R.id.language_button, 22);
        sViewsWithIds.put(R.id.imageView4, 23);
        sViewsWithIds.put(R.id.app_layout, 24);
        sViewsWithIds.put(R.id.subscription_button, 25);
        sViewsWithIds.put(R.id.imageView6, 26);
        sViewsWithIds.put(R.id.privacy_button, 27);
        sViewsWithIds.put(R.id.imageView8, 28);
        sViewsWithIds.put(R.id.intro_button, 29);
        sViewsWithIds.put(R.id.imageView10, 30);
        sViewsWithIds.put(R.id.constraintLayout2, 31);
        sViewsWithIds.put(R.id.line2, 32);
        sViewsWithIds.put(R.id.be_premium_button, 33);
        sViewsWithIds.put(R.id.right_arrow, 34);
        sViewsWithIds.put(R.id.detailContainer, 35);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the inflated tree once and fills a 36-slot array, which the private
     * constructor then hands out as typed fields.
     */
    public FragmentOthersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentOthersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is only the view model. Each
        // cast takes one slot and passes it to the parent in parameter order, so a slot holding a
        // view of another type fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views; the id-only views
        // listed in sViewsWithIds are not touched.
        this.accountDescText.setTag(null);
        this.accountText.setTag(null);
        this.appTv.setTag(null);
        this.bePremiumLayout.setTag(null);
        this.bePremiumText.setTag(null);
        this.contactTv.setTag(null);
        this.contactUs.setTag(null);
        this.introText.setTag(null);
        this.language.setTag(null);
        // Slot 0 is the root, the one view this class keeps in its own field rather than passing
        // to the parent.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.premiumBackground.setTag(null);
        this.premiumDesc.setTag(null);
        this.premiumDetailLink.setTag(null);
        this.premiumLayout.setTag(null);
        this.privacy.setTag(null);
        this.subscriptionAbout.setTag(null);
        this.textView5.setTag(null);
        // Stores this binding on the root, so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled bind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 17 is set, yet every mask in executeBindings includes 0x20000, so this alone
        // refreshes every bound view. It also replaces, rather than ORs, any bits already pending.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including bit 17 from invalidateAll, means a bind is still owed; the
        // read takes the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for code that knows only a BR id. It returns true only for BR.othersViewModel,
     * and false leaves the binding unchanged for any other id; a value of another type fails with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.othersViewModel == variableId) {
            setOthersViewModel((OthersViewModelAres) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOthersViewModel(@Nullable OthersViewModelAres OthersViewModel) {
        // Moves the property listener in slot 0 from the old view model to the new one, or removes
        // it for null, so only the current model can mark fields dirty.
        updateRegistration(0, OthersViewModel);
        this.mOthersViewModel = OthersViewModel;
        synchronized(this) {
            // Bit 0 is part of every mask in executeBindings, so a new view model rereads every
            // getter. With null, all texts become null, the background 0 and premium false, which
            // shows the be-premium layout.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules the bind
        // instead of running it now.
        notifyPropertyChanged(BR.othersViewModel);
        super.requestRebind();
    }

    /**
     * Called by the parent when an observed field reports a change. Slot 0 is the only registered
     * one, so any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOthersViewModel((OthersViewModelAres) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a BR property id into one dirty bit and returns true so the parent requests a rebind;
     * BR._all maps to bit 0 and rereads everything. An unlisted id returns false and marks
     * nothing, so a new bindable property needs its own branch here and a bit in the masks below.
     */
    private boolean onChangeOthersViewModel(OthersViewModelAres OthersViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contactTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.contactUsText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.languageTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.languageText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.appTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.aboutSubscriptionsText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.termsAndPrivacyText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.introText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.getBackground) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.premium) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.premiumAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.standartAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.premiumAccountDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.standartAccountDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.bePremiumBtn) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.premiumEndDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the pending bits and clears the field under the lock. A change that arrives
        // while views are being set then lands in a fresh set and leads to another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand when the view model is null or its bit is not set; a default is only
        // written to a view whose mask matched.
        java.lang.String othersViewModelLanguageText = null;
        java.lang.String othersViewModelBePremiumBtn = null;
        java.lang.String othersViewModelContactUsText = null;
        java.lang.String othersViewModelAppTitle = null;
        int premiumViewVISIBLEViewGONE = 0;
        java.lang.String othersViewModelPremiumEndDate = null;
        java.lang.String othersViewModelAboutSubscriptionsText = null;
        boolean premium = false;
        java.lang.String othersViewModelPremiumAccountDesc = null;
        com.teldetro.photofont.viewmodel.OthersViewModelAres othersViewModel = mOthersViewModel;
        int premiumViewGONEViewVISIBLE = 0;
        int othersViewModelGetBackground = 0;
        java.lang.String othersViewModelIntroText = null;
        java.lang.String othersViewModelContactTitle = null;
        java.lang.String othersViewModelTermsAndPrivacyText = null;
        java.lang.String othersViewModelStandartAccount = null;
        java.lang.String othersViewModelStandartAccountDesc = null;
        java.lang.String othersViewModelLanguageTitle = null;
        java.lang.String othersViewModelPremiumAccount = null;
        java.lang.String premiumAccountDescStandartAccountDesc = null;
        java.lang.String premiumAccountStandartAccount = null;

        // 0x3ffff covers bits 0 to 17, the ones that come from mDirtyFlags; bits 18 and up are
        // only ever set on the local copy further down.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each mask is a property's own bit plus bit 0 (view model replaced) and bit 17
            // (invalidateAll). For example, 0x20011 is 0x20000 + 0x10 + 0x1, so only a
            // languageText change, a new view model or a full invalidate reads getLanguageText.
            if (((dirtyFlags & 0x20011L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelLanguageText = othersViewModel.getLanguageText();
                    }
            }
            if (((dirtyFlags & 0x28001L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelBePremiumBtn = othersViewModel.getBePremiumBtn();
                    }
            }
            if (((dirtyFlags & 0x20005L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelContactUsText = othersViewModel.getContactUsText();
                    }
            }
            if (((dirtyFlags & 0x20021L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelAppTitle = othersViewModel.getAppTitle();
                    }
            }
            // 0x27c01 joins the premium bit 0x400 with the bits of the four account texts (0x800,
            // 0x1000, 0x2000, 0x4000), because choosing any of those texts needs the premium value
            // first; isPremium is read once for all of them.
            if (((dirtyFlags & 0x27c01L) != 0)) {

                    if (othersViewModel != null) {
                        premium = othersViewModel.isPremium();
                    }
                if((dirtyFlags & 0x20401L) != 0) {
                    if(premium) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Sets the bit of the branch that will be shown, 0x800000 for premium or 0x400000
                // for standard, so only that description getter is called after this block.
                if((dirtyFlags & 0x26401L) != 0) {
                    if(premium) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Same choice for the account title: 0x2000000 for premium, 0x1000000 for
                // standard.
                if((dirtyFlags & 0x21c01L) != 0) {
                    if(premium) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x20401L) != 0) {
                    // premium users see the premium layout, free users the be-premium layout
                    premiumViewVISIBLEViewGONE = ((premium) ? (View.VISIBLE) : (View.GONE));
                    premiumViewGONEViewVISIBLE = ((premium) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if (((dirtyFlags & 0x20201L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelGetBackground = othersViewModel.getGetBackground();
                    }
            }
            if (((dirtyFlags & 0x20101L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelIntroText = othersViewModel.getIntroText();
                    }
            }
            if (((dirtyFlags & 0x20003L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelContactTitle = othersViewModel.getContactTitle();
                    }
            }
            if (((dirtyFlags & 0x30001L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelPremiumEndDate = othersViewModel.getPremiumEndDate();
                    }
            }
            if (((dirtyFlags & 0x20041L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelAboutSubscriptionsText = othersViewModel.getAboutSubscriptionsText();
                    }
            }
            if (((dirtyFlags & 0x20081L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelTermsAndPrivacyText = othersViewModel.getTermsAndPrivacyText();
                    }
            }
            if (((dirtyFlags & 0x20009L) != 0)) {

                    if (othersViewModel != null) {
                        othersViewModelLanguageTitle = othersViewModel.getLanguageTitle();
                    }
            }
        }
        // These tests sit outside the outer block and check only the branch bits set above.
        // Example: when only bit 0x400 changes and isPremium returns true, bits 0x800000 and
        // 0x2000000 are set, so getPremiumAccountDesc and getPremiumAccount are read while both
        // standard getters are skipped and their locals stay null.
        if (((dirtyFlags & 0x400000L) != 0)) {

                if (othersViewModel != null) {
                    othersViewModelStandartAccountDesc = othersViewModel.getStandartAccountDesc();
                }
        }
        if (((dirtyFlags & 0x800000L) != 0)) {

                if (othersViewModel != null) {
                    othersViewModelPremiumAccountDesc = othersViewModel.getPremiumAccountDesc();
                }
        }
        if (((dirtyFlags & 0x1000000L) != 0)) {

                if (othersViewModel != null) {
                    othersViewModelStandartAccount = othersViewModel.getStandartAccount();
                }
        }
        if (((dirtyFlags & 0x2000000L) != 0)) {

                if (othersViewModel != null) {
                    othersViewModelPremiumAccount = othersViewModel.getPremiumAccount();
                }
        }
        // Picks the text for the current state; the branch not chosen may still be null here,
        // since its getter was not called.
        if ((dirtyFlags & 0x26401L) != 0) {
            premiumAccountDescStandartAccountDesc = ((premium) ? (othersViewModelPremiumAccountDesc) : (othersViewModelStandartAccountDesc));
        }
        if ((dirtyFlags & 0x21c01L) != 0) {
            premiumAccountStandartAccount = ((premium) ? (othersViewModelPremiumAccount) : (othersViewModelStandartAccount));
        }
        if ((dirtyFlags & 0x26401L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDescText, premiumAccountDescStandartAccountDesc);
        }
        if ((dirtyFlags & 0x21c01L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, premiumAccountStandartAccount);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appTv, othersViewModelAppTitle);
        }
        // The two layouts get opposite visibility, so exactly one of them is shown after each pass
        // whose bits match 0x20401.
        if ((dirtyFlags & 0x20401L) != 0) {

                this.bePremiumLayout.setVisibility(premiumViewGONEViewVISIBLE);
                this.premiumLayout.setVisibility(premiumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bePremiumText, othersViewModelBePremiumBtn);
        }
        if ((dirtyFlags & 0x20003L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactTv, othersViewModelContactTitle);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactUs, othersViewModelContactUsText);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, othersViewModelIntroText);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.language, othersViewModelLanguageText);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

                // The background is an int from the view model, passed to a binding adapter of the
                // app; with no view model it is 0.
                com.teldetro.photofont.view.BindingAdaptersKt.setImageBackground(this.premiumBackground, othersViewModelGetBackground);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.premiumDesc, othersViewModelPremiumEndDate);
        }
        // The same subscriptions text goes to two views, so both change together under bit 0x40.
        if ((dirtyFlags & 0x20041L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.premiumDetailLink, othersViewModelAboutSubscriptionsText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionAbout, othersViewModelAboutSubscriptionsText);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacy, othersViewModelTermsAndPrivacyText);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, othersViewModelLanguageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): othersViewModel
        flag 1 (0x2L): contactTitle
        flag 2 (0x4L): contactUsText
        flag 3 (0x8L): languageTitle
        flag 4 (0x10L): languageText
        flag 5 (0x20L): appTitle
        flag 6 (0x40L): aboutSubscriptionsText
        flag 7 (0x80L): termsAndPrivacyText
        flag 8 (0x100L): introText
        flag 9 (0x200L): getBackground
        flag 10 (0x400L): premium
        flag 11 (0x800L): premiumAccount
        flag 12 (0x1000L): standartAccount
        flag 13 (0x2000L): premiumAccountDesc
        flag 14 (0x4000L): standartAccountDesc
        flag 15 (0x8000L): bePremiumBtn
        flag 16 (0x10000L): premiumEndDate
        flag 17 (0x20000L): null
        flag 18 (0x40000L): layout visibility, premium false
        flag 19 (0x80000L): layout visibility, premium true
        flag 20 (0x100000L): layout visibility, premium false
        flag 21 (0x200000L): layout visibility, premium true
        flag 22 (0x400000L): premium ? premiumAccountDesc : standartAccountDesc, premium false
        flag 23 (0x800000L): premium ? premiumAccountDesc : standartAccountDesc, premium true
        flag 24 (0x1000000L): premium ? premiumAccount : standartAccount, premium false
        flag 25 (0x2000000L): premium ? premiumAccount : standartAccount, premium true
    flag mapping end*/
}
