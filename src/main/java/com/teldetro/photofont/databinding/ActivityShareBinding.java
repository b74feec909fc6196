/*
 * Exposes the eight views of the activity_share layout that code works with, together with the
 * bound ShareViewModel. The static inflate overloads all end in ViewDataBinding.inflateInternal
 * with R.layout.activity_share, and the bind overloads end in bind with the same layout. The
 * subclass implements setViewmodel and writes the model's texts and the watermark visibility to
 * these views.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.ShareViewModel;

/**
 * Binding for activity_share: the finished picture (over the transparency pattern), its watermark,
 * and the close, share, save and remove-watermark controls. Texts and the watermark's visibility
 * come from ShareViewModel.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseImage;

  @NonNull
  public final Button closeButton2;

  @NonNull
  public final Button removeWatermark;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView toastImage;

  @NonNull
  public final ImageView transparentImage;

  @NonNull
  public final ImageView watermark;

  /**
   * The subclass reads this on each rebind. When it is null, the texts are null and the watermark
   * stays visible.
   */
  @Bindable
  protected ShareViewModel mViewmodel;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount is the number of
   * observable slots the subclass may register.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseImage, Button closeButton2, Button removeWatermark, Button saveButton,
      Button shareButton, TextView toastImage, ImageView transparentImage, ImageView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseImage = baseImage;
    this.closeButton2 = closeButton2;
    this.removeWatermark = removeWatermark;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.toastImage = toastImage;
    this.transparentImage = transparentImage;
    this.watermark = watermark;
  }

  /**
   * The subclass implementation also starts watching the new model and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable ShareViewModel viewmodel);

  @Nullable
  public ShareViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_share layout.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
