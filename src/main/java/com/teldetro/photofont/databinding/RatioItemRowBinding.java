/*
 * Abstract binding for one row of the crop-ratio list. Final fields expose the row's name text,
 * button layout, button text, thumbnail and outer view, and two bindable variables hold the row's
 * CropRatioModel and a CropRatioViewAdapter. Every inflate and bind factory ends in
 * inflateInternal or bind with R.layout.ratio_item_row, and the deprecated ones only add an
 * explicit component. The setters are abstract, so the concrete subclass decides how a new value
 * triggers a rebind.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.model.CropRatioModel;
import com.teldetro.photofont.view.adapter.CropRatioViewAdapter;

import me.grantland.widget.AutofitTextView;

public abstract class RatioItemRowBinding extends ViewDataBinding {
  @NonNull
  public final AutofitTextView name;

  @NonNull
  public final ConstraintLayout ratioButton;

  @NonNull
  public final TextView textInButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Data for this single row; null unless a setter has stored it.
   */
  @Bindable
  protected CropRatioModel mRatioModel;

  /**
   * Adapter reference kept alongside the row model; null unless a setter has stored it.
   */
  @Bindable
  protected CropRatioViewAdapter mRatioAdapter;

  /**
   * Stores views already located by the subclass's bindings array.
   */
  protected RatioItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutofitTextView name, ConstraintLayout ratioButton, TextView textInButton, ImageView thumbnail,
      ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.ratioButton = ratioButton;
    this.textInButton = textInButton;
    this.thumbnail = thumbnail;
    this.view = view;
  }

  public abstract void setRatioModel(@Nullable CropRatioModel ratioModel);

  @Nullable
  public CropRatioModel getRatioModel() {
    return mRatioModel;
  }

  public abstract void setRatioAdapter(@Nullable CropRatioViewAdapter ratioAdapter);

  @Nullable
  public CropRatioViewAdapter getRatioAdapter() {
    return mRatioAdapter;
  }

  @NonNull
  public static RatioItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload. Passing the list's parent with attachToRoot false gives the row
    // that parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatioItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatioItemRowBinding>inflateInternal(inflater, R.layout.ratio_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static RatioItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatioItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RatioItemRowBinding>inflateInternal(inflater, R.layout.ratio_item_row, null, false, component);
  }

  public static RatioItemRowBinding bind(@NonNull View view) {
    // Wraps a view already inflated from ratio_item_row; the cast assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatioItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatioItemRowBinding)bind(component, view, R.layout.ratio_item_row);
  }
}
