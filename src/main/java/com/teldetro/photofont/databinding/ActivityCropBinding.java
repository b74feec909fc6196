/*
 * Holds the crop layout's view references and its two bindable inputs, and offers static ways to
 * inflate activity_crop or bind a view already inflated from it. ActivityCropBindingImpl
 * implements the two abstract setters, storing into mCropViewModel and mStaticKeys, which the
 * getters here return. The view fields are filled once by the constructor and never change
 * afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import com.steelkiwi.cropiwa.CropIwaView;
import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.CropViewModelAres;
import java.util.Map;

/**
 * Binding for activity_crop: the crop view, the ratio bar and the rotate, mirror, close and
 * continue controls. The rotate texts come from CropViewModelAres, the two button texts from staticKeys.
 */
public abstract class ActivityCropBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomBarRecyclerView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CropIwaView cropView;

  @NonNull
  public final ImageView reverseButton;

  @NonNull
  public final TextView reverseText;

  @NonNull
  public final ImageView rotateLeftButton;

  @NonNull
  public final TextView rotateLeftText;

  @NonNull
  public final ImageView rotateRightButton;

  @NonNull
  public final TextView rotateRightText;

  /**
   * Last model passed to setCropViewModel; while it is null, the title and rotate texts are bound
   * to null.
   */
  @Bindable
  protected CropViewModelAres mCropViewModel;

  /**
   * Read only for COMMON_CANCEL_BUTTON and COMMON_CONTINUE_BUTTON; a key absent from the map gives
   * that button null text.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * _localFieldCount is the number of observable objects the subclass watches; the crop subclass
   * passes 1, for the view model.
   */
  protected ActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomBarRecyclerView, Button closeButton, Button continueButton,
      CropIwaView cropView, ImageView reverseButton, TextView reverseText,
      ImageView rotateLeftButton, TextView rotateLeftText, ImageView rotateRightButton,
      TextView rotateRightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarRecyclerView = bottomBarRecyclerView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.cropView = cropView;
    this.reverseButton = reverseButton;
    this.reverseText = reverseText;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateLeftText = rotateLeftText;
    this.rotateRightButton = rotateRightButton;
    this.rotateRightText = rotateRightText;
  }

  /**
   * The subclass also subscribes to the model's property changes, marks the texts dirty and
   * schedules a rebind.
   */
  public abstract void setCropViewModel(@Nullable CropViewModelAres cropViewModel);

  @Nullable
  public CropViewModelAres getCropViewModel() {
    return mCropViewModel;
  }

  /**
   * Storing a new map schedules a rebind, but later edits made inside the same map are not
   * observed.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * Uses the default binding component; root and attachToRoot work as in LayoutInflater.inflate,
   * with root also supplying layout params.
   */
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropBinding>inflateInternal(inflater, R.layout.activity_crop, null, false, component);
  }

  /**
   * For a view already inflated from activity_crop, such as an activity's content root; the cast
   * assumes that layout.
   */
  public static ActivityCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCropBinding)bind(component, view, R.layout.activity_crop);
  }
}
