/*
 * Keeps the coverText label in step with a map of static texts. setStaticKeys stores the map, sets
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock. On either bit, it reads FONT_ART_COMMON_PAGE_TRANSPARENCY from
 * the map and sets it as the label text. The seek bar, the list and the intensity layout are only
 * found by id and handed to the superclass.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binds the label of the cover transparency seek bar to the static texts. The view model is
 * only stored. Flag 0 is staticKeys and flag 1 means rebind everything.
 */
public class PartBgCoverBindingImpl extends PartBgCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These fill slots 2 to 4. Slot 0, the root linearLayout2, and slot 1, coverText, have no
        // entries because mapBindings finds them by their tags.
        sViewsWithIds.put(R.id.intensityLayout, 2);
        sViewsWithIds.put(R.id.coverSeekBar, 3);
        sViewsWithIds.put(R.id.dataRecyclerView, 4);
    }

    public PartBgCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartBgCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass parameter order, not slot order: slots 3, 1, 4, 2, 0. Swapping
        // two casts puts a view in the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the two views that mapBindings found by tag.
        this.coverText.setTag(null);
        this.linearLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the next pass read the map and set the label.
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
        // 79 is staticKeys and 85 is viewModel. Other ids return false.
        if (79 == variableId) {
            // The cast checks only for Map, so any other type throws ClassCastException here.
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else if (85 == variableId) {
            // A value of any other type throws ClassCastException here.
            setViewModel((com.teldetro.photofont.viewmodel.BackgroundCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks added with addOnPropertyChangedCallback that id 79 changed.
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * Only stores the value: no expression in the layout reads it, so no rebind is needed.
     */
    public void setViewModel(@Nullable com.teldetro.photofont.viewmodel.BackgroundCoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given 0 local fields, so none are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a set made during the pass marks fresh
            // flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysFONTARTCOMMONPAGETRANSPARENCY = null;

        // Example: the flags are 0x1 after setStaticKeys and 0x2 after invalidateAll, and each
        // gives a non-zero AND with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null map or a missing key leaves the text null.
                if (staticKeys != null) {
                    // read staticKeys["FONT_ART_COMMON_PAGE_TRANSPARENCY"]
                    staticKeysFONTARTCOMMONPAGETRANSPARENCY = staticKeys.get("FONT_ART_COMMON_PAGE_TRANSPARENCY");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The map is read only during a pass, so edits to its entries show only after
                // another setStaticKeys or invalidateAll.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coverText, staticKeysFONTARTCOMMONPAGETRANSPARENCY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
