/*
 * Keeps the stars dialog's title, footer and feedback hint in step with a StarsDialogViewModel.
 * Setting the model watches it in local slot 0, marks bit 0x1 and schedules a rebind.
 * Notifications the model raises come back through onFieldChange and mark the same bit.
 * executeBindings takes and clears the flags under the lock, then reads three strings and writes
 * them to the two text views and to the feedback box's hint.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binds the title, footer and feedback hint to StarsDialogViewModel; the OK button's text is set by
 * the code.
 */
public class DialogStarsBindingImpl extends DialogStarsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 0 to 3 are the root, the two text views and the feedback box, all found by tag.
        // The rating bar and OK button are found by id and take 4 and 5, so six slots are mapped.
        sViewsWithIds.put(R.id.simpleRatingBar, 4);
        sViewsWithIds.put(R.id.ok_button, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogStarsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogStarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the feedback box, the button and the rating bar in that order,
        // which is why the indexes run 3, 5, 4.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.willy.ratingbar.BaseRatingBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing the binding tags after mapping leaves each view's tag free.
        this.feedback.setTag(null);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full pass. Both it and 0x1 fall inside the 0x3 mask that
                // executeBindings checks.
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
        // 85 is the id setViewModel reports. Any other id is refused.
        if (85 == variableId) {
            setViewModel((com.teldetro.photofont.viewmodel.StarsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.teldetro.photofont.viewmodel.StarsDialogViewModel ViewModel) {
        // Moves the change listener from any previous model to this one. A null model only removes
        // it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldetro.photofont.viewmodel.StarsDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldetro.photofont.viewmodel.StarsDialogViewModel ViewModel, int fieldId) {
        // A whole-object change (0) or any of the three listed property ids marks the one shared
        // bit, so all three texts are refreshed together.
        if (fieldId == 0 || fieldId == 62 || fieldId == 60 || fieldId == 59) {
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
            // Snapshotting and then clearing means a change that arrives mid-pass leaves a bit set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRATINGSCREENMESSAGETITLE = null;
        java.lang.String viewModelRATEUSFOOTER = null;
        java.lang.String viewModelRATEUSCOMMENTBOXLABEL = null;
        com.teldetro.photofont.viewmodel.StarsDialogViewModel viewModel = mViewModel;

        // With a null model the three strings stay null, so the hint and both texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rATING_SCREEN_MESSAGE_TITLE
                    viewModelRATINGSCREENMESSAGETITLE = viewModel.getRATING_SCREEN_MESSAGE_TITLE();
                    // read viewModel.rATE_US_FOOTER
                    viewModelRATEUSFOOTER = viewModel.getRATE_US_FOOTER();
                    // read viewModel.rATE_US_COMMENT_BOX_LABEL
                    viewModelRATEUSCOMMENTBOXLABEL = viewModel.getRATE_US_COMMENT_BOX_LABEL();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The hint is set directly on the EditText, while the two texts go through the
            // library's text adapter.
            this.feedback.setHint(viewModelRATEUSCOMMENTBOXLABEL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRATINGSCREENMESSAGETITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelRATEUSFOOTER);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
