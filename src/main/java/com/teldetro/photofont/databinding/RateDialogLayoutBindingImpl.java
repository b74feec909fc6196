/*
 * Concrete binding for the rating dialog. It watches the view model's rating observable through
 * listener slot 0 and copies its popup title, description and messaging hint into rateApp,
 * starText and the feedback hint. Bits in mDirtyFlags record what changed: 0x1 any observable
 * property, 0x2 the view model, 0x4 title, 0x8 description, 0x10 hint and 0x20 invalidate-all.
 * executeBindings re-reads the observable whenever any bit is set, then updates each view only
 * when its own mask matches. Observable callbacks arrive through onFieldChange, whose true result
 * lets the base class schedule the rebind.
 */
package com.teldetro.photofont.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class RateDialogLayoutBindingImpl extends RateDialogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 are found by ID; slots 0 to 3 are the root and the three views with
        // expressions, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.starLayout, 5);
        sViewsWithIds.put(R.id.ok_button, 6);
        sViewsWithIds.put(R.id.five_stars, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;

    public RateDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, one per view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RateDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings fills with the rating
        // observable.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these four views.
        this.feedback.setTag(null);
        this.rateApp.setTag(null);
        this.rateDialog.setTag(null);
        this.starText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any ID other than the view model, so callers can tell the variable was
        // not applied.
        boolean variableSet = true;
        // 85: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.teldetro.photofont.viewmodel.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.teldetro.photofont.viewmodel.RatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three view masks, so a new view model refreshes the title,
            // description and hint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered in executeBindings; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableOfRating((com.teldetro.photofont.viewmodel.RatingViewModel.RatingObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableOfRating(com.teldetro.photofont.viewmodel.RatingViewModel.RatingObservable ViewModelObservableOfRating, int fieldId) {
        // 0: all properties, 28: popup title, 27: popup description, 26: messaging hint
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.getRatingPopupTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.getRatingPopupDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.getRatingMessagingHint) {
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
            // Snapshots and clears the bits under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldetro.photofont.viewmodel.RatingViewModel viewModel = mViewModel;
        com.teldetro.photofont.viewmodel.RatingViewModel.RatingObservable viewModelObservableOfRating = null;
        java.lang.String viewModelObservableOfRatingGetRatingPopupTitle = null;
        java.lang.String viewModelObservableOfRatingGetRatingPopupDescription = null;
        java.lang.String viewModelObservableOfRatingGetRatingMessagingHint = null;

        // 0x3f covers every bit, so any change re-reads the observable and re-registers it.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableOfRating
                    viewModelObservableOfRating = viewModel.getObservableOfRating();
                }
                // Moves the slot 0 listener to the current observable and drops the old one; with
                // null the slot is left unwatched. Example: swapping view models stops callbacks
                // from the previous observable.
                updateRegistration(0, viewModelObservableOfRating);


                // 0x27 is 0x20 | 0x4 | 0x2 | 0x1 (invalidate-all, title, view model or any
                // property). Example: a description change sets only 0x8, and 0x8 & 0x27 is 0, so
                // the title is not re-read.
                if ((dirtyFlags & 0x27L) != 0) {

                        if (viewModelObservableOfRating != null) {
                            // read viewModel.observableOfRating.getRatingPopupTitle
                            viewModelObservableOfRatingGetRatingPopupTitle = viewModelObservableOfRating.getGetRatingPopupTitle();
                        }
                }
                // 0x33 is 0x20 | 0x10 | 0x2 | 0x1: the hint's own bit plus the shared ones.
                if ((dirtyFlags & 0x33L) != 0) {

                        if (viewModelObservableOfRating != null) {
                            // read viewModel.observableOfRating.getRatingMessagingHint
                            viewModelObservableOfRatingGetRatingMessagingHint = viewModelObservableOfRating.getGetRatingMessagingHint();
                        }
                }
                // 0x2b is 0x20 | 0x8 | 0x2 | 0x1; a lone description change (0x8) passes only this
                // mask.
                if ((dirtyFlags & 0x2bL) != 0) {

                        if (viewModelObservableOfRating != null) {
                            // read viewModel.observableOfRating.getRatingPopupDescription
                            viewModelObservableOfRatingGetRatingPopupDescription = viewModelObservableOfRating.getGetRatingPopupDescription();
                        }
                }
        }
        // Each view is gated by the same mask as its read, so it is written only when its string
        // was re-read; a null view model or observable yields null.
        if ((dirtyFlags & 0x33L) != 0) {

            this.feedback.setHint(viewModelObservableOfRatingGetRatingMessagingHint);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateApp, viewModelObservableOfRatingGetRatingPopupTitle);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starText, viewModelObservableOfRatingGetRatingPopupDescription);
        }
    }
}
