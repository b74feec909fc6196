/*
 * Connects the first native-ad screen's four text views to a FirstNativeAdViewModelAres: navTitle
 * shows titleText, and colorsText, stocksText and photosText show the properties of the same
 * names. Each property has its own dirty bit, set by onChangeFirstViewModel when the view model
 * reports that property, while replacing the view model sets 0x1 and invalidateAll sets 0x20.
 * executeBindings snapshots the bits, reads only the properties whose mask matches, and writes
 * only those text views, so a single property change touches one view. The constructor resolves
 * views with mapBindings and calls invalidateAll so the first pass fills every text.
 */
package com.teldetro.photofont.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class ActivityFirstNativeAdBindingImpl extends ActivityFirstNativeAdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 5 to 19; slots 0 to 4 (root, navTitle, colorsText,
        // stocksText, photosText) are located through their binding tags.
        sViewsWithIds.put(R.id.toolbar2, 5);
        sViewsWithIds.put(R.id.constraintLayout, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.menu, 8);
        sViewsWithIds.put(R.id.native_container, 9);
        sViewsWithIds.put(R.id.native_ad, 10);
        sViewsWithIds.put(R.id.native_ad_progress, 11);
        sViewsWithIds.put(R.id.nav_menu, 12);
        sViewsWithIds.put(R.id.color_button, 13);
        sViewsWithIds.put(R.id.colors_icon, 14);
        sViewsWithIds.put(R.id.stock_button, 15);
        sViewsWithIds.put(R.id.stocks_icon, 16);
        sViewsWithIds.put(R.id.photo_button, 17);
        sViewsWithIds.put(R.id.photos_icon, 18);
        sViewsWithIds.put(R.id.line, 19);
    }
    /**
     * Root layout, held here so its binding tag can be cleared, since the abstract class has no
     * field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFirstNativeAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, numbered 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFirstNativeAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model at index 0; the casts reorder the slots into
        // the constructor's field order, for example slot 13 becomes colorButton and slot 1
        // becomes navTitle.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (com.teldetro.admanager.nativead.AresNativeAdView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the binding tags on the views that were located by tag, now that they have been
        // found.
        this.colorsText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navTitle.setTag(null);
        this.photosText.setTag(null);
        this.stocksText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every per-view mask (0x23, 0x25, 0x29, 0x31), so all four texts
                // are rewritten on the next pass.
                mDirtyFlags = 0x20L;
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
        // firstViewModel
        if (BR.firstViewModel == variableId) {
            setFirstViewModel((com.teldetro.photofont.viewmodel.FirstNativeAdViewModelAres) variable);
        }
        else {
            // Returns false for any id other than firstViewModel; an object of the wrong type
            // throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstViewModel(@Nullable com.teldetro.photofont.viewmodel.FirstNativeAdViewModelAres FirstViewModel) {
        // Drops the listener on the previous view model and listens to the new one under slot 0,
        // so its property changes reach onFieldChange.
        updateRegistration(0, FirstViewModel);
        this.mFirstViewModel = FirstViewModel;
        synchronized(this) {
            // 0x1 is in all four masks, so a new view model, or null, refreshes every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstViewModel((com.teldetro.photofont.viewmodel.FirstNativeAdViewModelAres) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported property id to one bit; returning true asks for a rebind, while false for
     * unrelated properties leaves the views as they are.
     */
    private boolean onChangeFirstViewModel(com.teldetro.photofont.viewmodel.FirstNativeAdViewModelAres FirstViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // titleText
        if (fieldId == BR.titleText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // colorsText
        if (fieldId == BR.colorsText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // stocksText
        if (fieldId == BR.stocksText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // photosText
        if (fieldId == BR.photosText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Zeroing under the lock keeps any bit set during this pass for the following one.
            mDirtyFlags = 0;
        }
        java.lang.String firstViewModelColorsText = null;
        java.lang.String firstViewModelTitleText = null;
        java.lang.String firstViewModelStocksText = null;
        java.lang.String firstViewModelPhotosText = null;
        com.teldetro.photofont.viewmodel.FirstNativeAdViewModelAres firstViewModel = mFirstViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 is 0x20 | 0x8 | 0x1: invalidate-all, stocksText or a new view model. In the
            // same way 0x25 uses colorsText's bit, 0x23 titleText's and 0x31 photosText's.
            if ((dirtyFlags & 0x29L) != 0) {



                    // A null view model leaves the string null, and that null is what the text
                    // view then receives.
                    if (firstViewModel != null) {
                        // read firstViewModel.stocksText
                        firstViewModelStocksText = firstViewModel.getStocksText();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {



                    if (firstViewModel != null) {
                        // read firstViewModel.colorsText
                        firstViewModelColorsText = firstViewModel.getColorsText();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {



                    if (firstViewModel != null) {
                        // read firstViewModel.titleText
                        firstViewModelTitleText = firstViewModel.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {



                    if (firstViewModel != null) {
                        // read firstViewModel.photosText
                        firstViewModelPhotosText = firstViewModel.getPhotosText();
                    }
            }
        }
        // Example: only titleText changes, so dirtyFlags is 0x2; 0x2 & 0x23 is nonzero while the
        // 0x25, 0x29 and 0x31 tests give zero, so navTitle is the one view written.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorsText, firstViewModelColorsText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navTitle, firstViewModelTitleText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.photosText, firstViewModelPhotosText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stocksText, firstViewModelStocksText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstViewModel
        flag 1 (0x2L): firstViewModel.titleText
        flag 2 (0x4L): firstViewModel.colorsText
        flag 3 (0x8L): firstViewModel.stocksText
        flag 4 (0x10L): firstViewModel.photosText
        flag 5 (0x20L): null
    flag mapping end*/
}
