/*
 * Concrete binding for the shadow panel. It locates the layout's views and keeps pending work as
 * bits in mDirtyFlags. On executeBindings it copies four strings from the static-key map into the
 * blur, X, Y and transparency labels. setStaticKeys sets bit 0x2 and requests a rebind,
 * invalidateAll sets 0x4, and both bits pass the 0x6 mask that gates the label update. The view
 * model setter only stores its reference and sets no bit.
 */
package com.teldetro.photofont.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class PartRvFontShadowBindingImpl extends PartRvFontShadowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slots 5 to 13 are found by ID, while slots 0
     * to 4 (the root and the four labels) are found by tag, which is why the constructor casts
     * from both ranges.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dataRecyclerView, 5);
        sViewsWithIds.put(R.id.transparent_layout, 6);
        sViewsWithIds.put(R.id.shadowSeekBar, 7);
        sViewsWithIds.put(R.id.blur_layout, 8);
        sViewsWithIds.put(R.id.blur_seekBar, 9);
        sViewsWithIds.put(R.id.dx_layout, 10);
        sViewsWithIds.put(R.id.dx_seekBar, 11);
        sViewsWithIds.put(R.id.dy_layout, 12);
        sViewsWithIds.put(R.id.dy_seekBar, 13);
    }
    /**
     * Starts with every bit set, so any check before the constructor's invalidateAll sees pending
     * work; invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PartRvFontShadowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, one per view field including the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PartRvFontShadowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on slot numbers matching sViewsWithIds and the tag order, for example
        // the blurText label at slot 2 and the root linearLayout2 at slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these five views.
        this.blurText.setTag(null);
        this.dxText.setTag(null);
        this.dyText.setTag(null);
        this.linearLayout2.setTag(null);
        this.transparencyText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the labels are written even if setStaticKeys is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including 0x2 from a map change that has not yet
            // been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for IDs this layout does not declare, so a generic caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        // 66: recyclerViewModel, 79: staticKeys
        if (BR.recyclerViewModel == variableId) {
            setRecyclerViewModel((com.teldetro.photofont.viewmodel.ColorRecyclerViewModel) variable);
        }
        else if (BR.staticKeys == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecyclerViewModel(@Nullable com.teldetro.photofont.viewmodel.ColorRecyclerViewModel RecyclerViewModel) {
        // Only stores the reference; no dirty bit, notification or rebind follows this call.
        this.mRecyclerViewModel = RecyclerViewModel;
    }
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Example: after a pass the flags are 0; this makes them 0x2, and 0x2 & 0x6 is
            // nonzero, so the next executeBindings rewrites all four labels.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding before scheduling the rebind that applies the new
        // map.
        notifyPropertyChanged(BR.staticKeys);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a setter running during the pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staticKeysFONTARTCOMMONPAGEYPOSITION = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysFONTARTCOMMONPAGEXPOSITION = null;
        java.lang.String staticKeysFONTARTCOMMONPAGEBLUR = null;
        java.lang.String staticKeysFONTARTCOMMONPAGETRANSPARENCY = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null map all four strings stay null, and a missing key likewise yields
                // null from get.
                if (staticKeys != null) {
                    // read staticKeys[FONT_ART_COMMON_PAGE_X_POSITION]
                    staticKeysFONTARTCOMMONPAGEXPOSITION = staticKeys.get("FONT_ART_COMMON_PAGE_X_POSITION");
                    // read staticKeys[FONT_ART_COMMON_PAGE_BLUR]
                    staticKeysFONTARTCOMMONPAGEBLUR = staticKeys.get("FONT_ART_COMMON_PAGE_BLUR");
                    // read staticKeys[FONT_ART_COMMON_PAGE_TRANSPARENCY]
                    staticKeysFONTARTCOMMONPAGETRANSPARENCY = staticKeys.get("FONT_ART_COMMON_PAGE_TRANSPARENCY");
                    // read staticKeys[FONT_ART_COMMON_PAGE_Y_POSITION]
                    staticKeysFONTARTCOMMONPAGEYPOSITION = staticKeys.get("FONT_ART_COMMON_PAGE_Y_POSITION");
                }
        }
        // All four labels share the single map bit, so they are written together, and a null
        // string is passed straight to the adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blurText, staticKeysFONTARTCOMMONPAGEBLUR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dxText, staticKeysFONTARTCOMMONPAGEXPOSITION);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dyText, staticKeysFONTARTCOMMONPAGEYPOSITION);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transparencyText, staticKeysFONTARTCOMMONPAGETRANSPARENCY);
        }
    }
}
