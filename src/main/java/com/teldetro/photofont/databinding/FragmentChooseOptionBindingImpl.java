/*
 * Fills three text views of the choose-option screen from the staticKeys map. setStaticKeys stores
 * the map, sets dirty bit 0x1 under the lock and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits and, when either bit is set, reads three fixed
 * keys and writes their values to the views. The map is not observed, so changes made inside it
 * show only after setStaticKeys or invalidateAll runs again.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class FragmentChooseOptionBindingImpl extends FragmentChooseOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by id and carry no expressions; slots 0 to 3 hold the root and
        // the three tagged text views.
        sViewsWithIds.put(R.id.camera_button, 4);
        sViewsWithIds.put(R.id.photos_button, 5);
        sViewsWithIds.put(R.id.stocks_button, 6);
        sViewsWithIds.put(R.id.colors_button, 7);
        sViewsWithIds.put(R.id.imageView3, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChooseOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest index used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChooseOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing is registered for change callbacks, so onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // Queues the first pass; the map is still null at this point, so the three texts start as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x2 alone still meets mask 0x3, so all three texts
                // are rewritten, and it replaces the all-ones initial value.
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
        // Matches notifyPropertyChanged(BR.staticKeys) in setStaticKeys. Any other id returns false.
        if (BR.staticKeys == variableId) {
            setStaticKeys((java.util.Map<java.lang.String,java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String,java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.staticKeys);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing in one locked step keeps a bit set by a concurrent setStaticKeys
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        java.lang.String staticKeysPHOTOSBOTTOMTITLE = null;
        java.lang.String staticKeysCOLORSBOTTOMTITLE = null;
        java.lang.String staticKeysBACKGROUNDPAGECHOOSEIMAGES = null;

        // A null map or a missing key leaves the matching string null, and that view receives null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staticKeys != null) {
                    // read staticKeys["PHOTOS_BOTTOM_TITLE"]
                    staticKeysPHOTOSBOTTOMTITLE = staticKeys.get("PHOTOS_BOTTOM_TITLE");
                    // read staticKeys["COLORS_BOTTOM_TITLE"]
                    staticKeysCOLORSBOTTOMTITLE = staticKeys.get("COLORS_BOTTOM_TITLE");
                    // read staticKeys["BACKGROUND_PAGE_CHOOSE_IMAGES"]
                    staticKeysBACKGROUNDPAGECHOOSEIMAGES = staticKeys.get("BACKGROUND_PAGE_CHOOSE_IMAGES");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The order differs from the declaration order: textView4 gets
            // BACKGROUND_PAGE_CHOOSE_IMAGES and textView5 gets COLORS_BOTTOM_TITLE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, staticKeysPHOTOSBOTTOMTITLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, staticKeysBACKGROUNDPAGECHOOSEIMAGES);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, staticKeysCOLORSBOTTOMTITLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
      flag mapping end*/
}
