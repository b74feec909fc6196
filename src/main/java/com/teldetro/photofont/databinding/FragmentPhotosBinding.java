/*
 * Declares the typed view fields and the view-model slot for the photos screen. It also provides
 * static helpers that inflate R.layout.fragment_photos, or bind an already inflated view, and
 * return the binding for it. Subclasses supply setPhotosViewModel, which stores the model in
 * mPhotosViewModel and schedules a rebind.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.PhotosViewModelAres;

public abstract class FragmentPhotosBinding extends ViewDataBinding {
    @NonNull
    public final Button albumBtn;
    @NonNull
    public final Button cameraBtn;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView newPhotosRecyclerView;
    @NonNull
    public final ImageView permissionBackground;
    @NonNull
    public final Button permissionButton;
    @NonNull
    public final ConstraintLayout relativeLayout4;
    @Bindable
    protected PhotosViewModelAres mPhotosViewModel;

    /**
     * Each field is final and set once here from the views the subclass mapped; _localFieldCount
     * is how many observable fields the subclass will register.
     */
    protected FragmentPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button albumBtn, Button cameraBtn, ConstraintLayout constraintLayout,
        RecyclerView newPhotosRecyclerView, ImageView permissionBackground, Button permissionButton,
        ConstraintLayout relativeLayout4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumBtn = albumBtn;
        this.cameraBtn = cameraBtn;
        this.constraintLayout = constraintLayout;
        this.newPhotosRecyclerView = newPhotosRecyclerView;
        this.permissionBackground = permissionBackground;
        this.permissionButton = permissionButton;
        this.relativeLayout4 = relativeLayout4;
    }

    public abstract void setPhotosViewModel(@Nullable PhotosViewModelAres photosViewModel);
    @Nullable
    public PhotosViewModelAres getPhotosViewModel() {
        return mPhotosViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil; root and attachToRoot follow the
     * LayoutInflater rules for parent and attachment.
     */
    @NonNull
    public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotosBinding>inflateInternal(inflater, R.layout.fragment_photos, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotosBinding>inflateInternal(inflater, R.layout.fragment_photos, null, false, component);
    }
    /**
     * The view must have been inflated from fragment_photos, since that layout id is what selects
     * the binding class.
     */
    public static FragmentPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPhotosBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPhotosBinding)bind(component, view, R.layout.fragment_photos);
    }
}
