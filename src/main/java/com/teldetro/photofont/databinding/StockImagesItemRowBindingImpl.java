package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Draws one stock image cell from its GeneralTemplateModel: the small image, and the new tag when
 * is_new is 1. Flag 0 is the model and flag 1 means rebind everything.
 */
public class StockImagesItemRowBindingImpl extends StockImagesItemRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the bound image and new-tag box; the tag's text is found by id.
        sViewsWithIds.put(R.id.new_tag_text, 3);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public StockImagesItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StockImagesItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the model is observed, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.ratioButton.setTag(null);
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
        // 80 is stockImagesModel. Other ids return false.
        if (80 == variableId) {
            setStockImagesModel((com.teldetro.photofont.model.GeneralTemplateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStockImagesModel(@Nullable com.teldetro.photofont.model.GeneralTemplateModel StockImagesModel) {
        updateRegistration(0, StockImagesModel);
        this.mStockImagesModel = StockImagesModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStockImagesModel((com.teldetro.photofont.model.GeneralTemplateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockImagesModel(com.teldetro.photofont.model.GeneralTemplateModel StockImagesModel, int fieldId) {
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
        com.teldetro.photofont.model.GeneralTemplateModel stockImagesModel = mStockImagesModel;
        java.lang.String stockImagesModelSmallImageUrl = null;
        java.lang.Integer stockImagesModelIsNew = null;
        int androidxDatabindingViewDataBindingSafeUnboxStockImagesModelIsNew = 0;
        boolean stockImagesModelIsNewInt1 = false;
        int mboundView2ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the url stays null (no image is loaded) and is_new unboxes to
                // 0, so the tag is hidden.
                if (stockImagesModel != null) {
                    // read stockImagesModel.small_image_url
                    stockImagesModelSmallImageUrl = stockImagesModel.getSmall_image_url();
                    // read stockImagesModel.is_new
                    stockImagesModelIsNew = stockImagesModel.is_new();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(stockImagesModel.is_new)
                androidxDatabindingViewDataBindingSafeUnboxStockImagesModelIsNew = androidx.databinding.ViewDataBinding.safeUnbox(stockImagesModelIsNew);
                // read androidx.databinding.ViewDataBinding.safeUnbox(stockImagesModel.is_new) == 1
                stockImagesModelIsNewInt1 = (androidxDatabindingViewDataBindingSafeUnboxStockImagesModelIsNew) == (1);
                // read stockImagesModel.is_new == 1 ? View.VISIBLE : View.GONE
                mboundView2ViewVISIBLEViewGONE = ((stockImagesModelIsNewInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                com.teldetro.photofont.view.BindingAdaptersKt.loadImage(this.mboundView1, stockImagesModelSmallImageUrl);
                this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stockImagesModel
        flag 1 (0x2L): null
    flag mapping end*/
}
