/*
 * Gives typed access to three views of the art_category_item_row layout, with no bound variables.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.art_category_item_row, and each bind overload ends in bind with the same layout, so
 * each row gets the concrete subclass.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binding for art_category_item_row: one art category chip (its frame, its selectable background
 * and its name).
 */
public abstract class ArtCategoryItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ratioButton;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Only stores the located views. With no variables, the subclass has nothing to watch or rebind,
   * and callers set the text and state directly.
   */
  protected ArtCategoryItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ratioButton, TextView tv, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioButton = ratioButton;
    this.tv = tv;
    this.view = view;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ArtCategoryItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArtCategoryItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ArtCategoryItemRowBinding>inflateInternal(inflater, R.layout.art_category_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static ArtCategoryItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArtCategoryItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ArtCategoryItemRowBinding>inflateInternal(inflater, R.layout.art_category_item_row, null, false, component);
  }

  public static ArtCategoryItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArtCategoryItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated art_category_item_row layout.
    return (ArtCategoryItemRowBinding)bind(component, view, R.layout.art_category_item_row);
  }
}
