/*
 * Keeps a two-bit dirty mask: setStaticKeys sets 0x1, invalidateAll resets the mask to 0x2, and
 * executeBindings takes and clears the mask under the lock. If either bit was set, it copies the
 * FONT_ART_COMMON_PAGE_TRANSPARENCY entry into the label above the seek bar. The seek bar and
 * colour list are only exposed, never bound here. Nothing is observed, so only setStaticKeys or
 * invalidateAll cause a rebind.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binds the label of the transparency seek bar to the static texts. Flag 0 is staticKeys and
 * flag 1 means rebind everything.
 */
public class PartRvFontColorBindingImpl extends PartRvFontColorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids get slots 2 and 3; slots 0 and 1 hold the root and the label, which have
        // no id here.
        sViewsWithIds.put(R.id.seekBar, 2);
        sViewsWithIds.put(R.id.dataRecyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public PartRvFontColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the highest slot index, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartRvFontColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the map is a plain variable with no observable to register.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the label is bound even if setStaticKeys is never called;
        // it then gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing is enough, because executeBindings treats either
                // bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts all ones, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is staticKeys. Other ids return false.
        if (79 == variableId) {
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            // Same monitor as executeBindings, so a set bit cannot be lost between its read and
            // its clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together means a setStaticKeys that lands after this point
            // dirties the mask again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so a concurrent setStaticKeys may already show its map here; its
        // bit still brings another pass.
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysFONTARTCOMMONPAGETRANSPARENCY = null;

        // Mask 0x1 from setStaticKeys or 0x2 from invalidateAll both pass this test; 0 skips the
        // lookup and leaves the label unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null map or a missing key leaves the text null.
                if (staticKeys != null) {
                    // read staticKeys["FONT_ART_COMMON_PAGE_TRANSPARENCY"]
                    staticKeysFONTARTCOMMONPAGETRANSPARENCY = staticKeys.get("FONT_ART_COMMON_PAGE_TRANSPARENCY");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null value empties the label.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, staticKeysFONTARTCOMMONPAGETRANSPARENCY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
