package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Draws one crop ratio from its CropRatioModel. A ratio with an icon shows the icon in the button
 * and its name under it; a ratio without one shows its name inside the button instead. Flag 0 is
 * the model and flag 1 means rebind everything.
 */
public class RatioItemRowBindingImpl extends RatioItemRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are the bound thumbnail, inner text and name; the highlight view is found
        // by id.
        sViewsWithIds.put(R.id.view, 4);
    }

    public RatioItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RatioItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the model is observed, at local id 0.
        super(bindingComponent, root, 1
            , (me.grantland.widget.AutofitTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.name.setTag(null);
        this.ratioButton.setTag(null);
        this.textInButton.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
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
        // 65 is ratioModel and 64 is ratioAdapter. Other ids return false.
        if (65 == variableId) {
            setRatioModel((com.teldetro.photofont.model.CropRatioModel) variable);
        }
        else if (64 == variableId) {
            setRatioAdapter((com.teldetro.photofont.view.adapter.CropRatioViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRatioModel(@Nullable com.teldetro.photofont.model.CropRatioModel RatioModel) {
        updateRegistration(0, RatioModel);
        this.mRatioModel = RatioModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    /**
     * Only stores the adapter; no expression in the layout reads it.
     */
    public void setRatioAdapter(@Nullable com.teldetro.photofont.view.adapter.CropRatioViewAdapter RatioAdapter) {
        this.mRatioAdapter = RatioAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRatioModel((com.teldetro.photofont.model.CropRatioModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatioModel(com.teldetro.photofont.model.CropRatioModel RatioModel, int fieldId) {
        // The model has no bindable properties, so only a change of everything (id 0) counts.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldetro.photofont.model.CropRatioModel ratioModel = mRatioModel;
        android.graphics.drawable.Drawable ratioModelIcon = null;
        java.lang.String ratioModelName = null;
        java.lang.Float ratioModelPadding = null;
        float androidxDatabindingViewDataBindingSafeUnboxRatioModelPadding = 0f;
        boolean ratioModelIconJavaLangObjectNull = false;
        int thumbnailViewGONEViewVISIBLE = 0;
        int textInButtonViewVISIBLEViewGONE = 0;
        int nameViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves everything null: no icon, so the empty inner text shows.
                if (ratioModel != null) {
                    // read ratioModel.icon
                    ratioModelIcon = ratioModel.getIcon();
                    // read ratioModel.name
                    ratioModelName = ratioModel.getName();
                    // read ratioModel.padding
                    ratioModelPadding = ratioModel.getPadding();
                }

                // read ratioModel.icon == null
                ratioModelIconJavaLangObjectNull = (ratioModelIcon) == (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ratioModel.padding)
                androidxDatabindingViewDataBindingSafeUnboxRatioModelPadding = androidx.databinding.ViewDataBinding.safeUnbox(ratioModelPadding);
                // read ratioModel.icon == null ? View.GONE : View.VISIBLE
                thumbnailViewGONEViewVISIBLE = ((ratioModelIconJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ratioModel.icon == null ? View.VISIBLE : View.GONE
                textInButtonViewVISIBLEViewGONE = ((ratioModelIconJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ratioModel.icon == null ? View.INVISIBLE : View.VISIBLE
                nameViewINVISIBLEViewVISIBLE = ((ratioModelIconJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ratioModelName);
                this.name.setVisibility(nameViewINVISIBLEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInButton, ratioModelName);
                this.textInButton.setVisibility(textInButtonViewVISIBLEViewGONE);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnail, ratioModelIcon);
                androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.thumbnail, androidxDatabindingViewDataBindingSafeUnboxRatioModelPadding);
                this.thumbnail.setVisibility(thumbnailViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratioModel
        flag 1 (0x2L): null
    flag mapping end*/
}
