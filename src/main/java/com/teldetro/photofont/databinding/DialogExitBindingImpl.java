/*
 * Fills the exit dialog's four text views from a map of display strings. setStaticKeys stores the
 * map, sets dirty bit 0x1, notifies BR.staticKeys listeners and requests a rebind. invalidateAll
 * sets bit 0x2 for a full refresh. executeBindings takes and clears the mask under the lock, looks
 * up four fixed keys when either bit is set, and writes the results to noButton, textView,
 * textView2 and yesButton.
 */
package com.teldetro.photofont.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.BR;
import com.teldetro.photofont.R;

public class DialogExitBindingImpl extends DialogExitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The close button and the two images are reached by id in slots 5 to 7. Slots 1 to 4 hold
        // the four bound text views and slot 0 holds the root, giving the array size 8.
        sViewsWithIds.put(R.id.close_button2, 5);
        sViewsWithIds.put(R.id.baseImage, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not slot order: baseImage comes from
        // slot 6, closeButton2 from slot 5, noButton from slot 1, and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        // Tags are cleared on the root and on the four bound text views only; the close button and
        // the images are left as they are.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noButton.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the mapping calls null; no setter sets it, and it only stands for
                // a full refresh.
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
        if (BR.staticKeys == variableId) {
            // The cast is unchecked, so the caller must pass a Map of String to String.
            setStaticKeys((java.util.Map<java.lang.String, java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaticKeys(@Nullable java.util.Map<java.lang.String, java.lang.String> StaticKeys) {
        this.mStaticKeys = StaticKeys;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.staticKeys);
        // The bit is set and listeners are told before the rebind is requested, so executeBindings
        // sees bit 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.String, java.lang.String> staticKeys = mStaticKeys;
        // All four values start as null, so the views are cleared when the map is null or a key is
        // absent.
        java.lang.String staticKeysCONTINUEDELETEMESSAGEDESCRIPTION = null;
        java.lang.String staticKeysCONTINUEDELETEMESSAGEBUTTONNO = null;
        java.lang.String staticKeysCONTINUEDELETEMESSAGEUNDERDESCRIPTION = null;
        java.lang.String staticKeysCONTINUEDELETEMESSAGEBUTTONYES = null;

        // 0x3 covers the map bit and the refresh bit. Example: on a refresh with a map that holds
        // only CONTINUE_DELETE_MESSAGE_BUTTON_YES, yesButton gets that text and the other three
        // views are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null map skips all four lookups, leaving every value null.
                if (staticKeys != null) {
                    // read staticKeys.get("CONTINUE_DELETE_MESSAGE_DESCRIPTION")
                    staticKeysCONTINUEDELETEMESSAGEDESCRIPTION = staticKeys.get("CONTINUE_DELETE_MESSAGE_DESCRIPTION");
                    // read staticKeys.get("CONTINUE_DELETE_MESSAGE_BUTTON_NO")
                    staticKeysCONTINUEDELETEMESSAGEBUTTONNO = staticKeys.get("CONTINUE_DELETE_MESSAGE_BUTTON_NO");
                    // read staticKeys.get("CONTINUE_DELETE_MESSAGE_UNDER_DESCRIPTION")
                    staticKeysCONTINUEDELETEMESSAGEUNDERDESCRIPTION = staticKeys.get("CONTINUE_DELETE_MESSAGE_UNDER_DESCRIPTION");
                    // read staticKeys.get("CONTINUE_DELETE_MESSAGE_BUTTON_YES")
                    staticKeysCONTINUEDELETEMESSAGEBUTTONYES = staticKeys.get("CONTINUE_DELETE_MESSAGE_BUTTON_YES");
                }
        }
        // Uses the same mask as the lookup, so the views are written whenever the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noButton, staticKeysCONTINUEDELETEMESSAGEBUTTONNO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, staticKeysCONTINUEDELETEMESSAGEDESCRIPTION);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, staticKeysCONTINUEDELETEMESSAGEUNDERDESCRIPTION);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesButton, staticKeysCONTINUEDELETEMESSAGEBUTTONYES);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staticKeys
        flag 1 (0x2L): null
    flag mapping end*/
}
