/*
 * Concrete binding for part_bg_brightness, and the only binding here whose binding pass writes to
 * views. mapBindings fills ten slots: root at 0, the three label TextViews, which have no entry in
 * sViewsWithIds, at 1 to 3, and the id'd views at 4 to 9. setStaticKeys stores the map, sets dirty
 * bit 0x2, notifies observers of staticKeys and requests a rebind, while invalidateAll sets 0x4.
 * When either bit is set, executeBindings looks up three fixed keys in the map and writes each
 * result to its label.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class PartBgBrightnessBindingImpl extends PartBgBrightnessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at 4 because slots 1 to 3 are taken by the labels.
        sViewsWithIds.put(R.id.bright_layout, 4);
        sViewsWithIds.put(R.id.bright_seekBar, 5);
        sViewsWithIds.put(R.id.constrast_seekBar, 6);
        sViewsWithIds.put(R.id.vitality_seekBar, 7);
        sViewsWithIds.put(R.id.barrier2, 8);
        sViewsWithIds.put(R.id.barrier3, 9);
    }

    public PartBgBrightnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PartBgBrightnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the labels come from slots brightText 1, constrastText 2 and
        // vitalityText 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The labels' plain tags are cleared once their slots have been read.
        this.brightText.setTag(null);
        this.constrastText.setTag(null);
        this.linearLayout2.setTag(null);
        this.vitalityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 test in executeBindings, so the first pass after
                // construction sets all three labels.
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
        // An unknown id returns false, and a value of the wrong type throws at its cast.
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
        // Only assigns; no bit is set, and executeBindings never reads this field.
        this.mRecyclerViewModel = RecyclerViewModel;
    }
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // 0x2 lies inside the 0x6 test, so the next pass rereads the labels.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the property change, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.staticKeys);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are declared, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; bits set during the pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staticKeysBACKGROUNDPAGEBRIGHTNESS = null;
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysBACKGROUNDPAGECONTRAST = null;
        java.lang.String staticKeysBACKGROUNDPAGEVITALITY = null;

        // 0x6 is 0x2 OR 0x4. After setStaticKeys alone the mask is 0x2, and 0x2 AND 0x6 is 0x2, so
        // the keys are reread. A null map or a missing key gives null text.
        if ((dirtyFlags & 0x6L) != 0) {
            // read staticKeys[BACKGROUND_PAGE_BRIGHTNESS]
            staticKeysBACKGROUNDPAGEBRIGHTNESS = (staticKeys != null) ? staticKeys.get("BACKGROUND_PAGE_BRIGHTNESS") : null;
            // read staticKeys[BACKGROUND_PAGE_CONTRAST]
            staticKeysBACKGROUNDPAGECONTRAST = (staticKeys != null) ? staticKeys.get("BACKGROUND_PAGE_CONTRAST") : null;
            // read staticKeys[BACKGROUND_PAGE_VITALITY]
            staticKeysBACKGROUNDPAGEVITALITY = (staticKeys != null) ? staticKeys.get("BACKGROUND_PAGE_VITALITY") : null;
        }
        // Same test as above, so labels are written only when their values were just read.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brightText, staticKeysBACKGROUNDPAGEBRIGHTNESS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.constrastText, staticKeysBACKGROUNDPAGECONTRAST);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vitalityText, staticKeysBACKGROUNDPAGEVITALITY);
        }
    }
    /**
     * All bits set at the start; the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
