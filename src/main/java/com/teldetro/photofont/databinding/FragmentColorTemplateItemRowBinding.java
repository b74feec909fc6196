/*
 * Holds the views of the fragment_color_template_item_row layout: a color thumbnail view and two
 * ConstraintLayouts. It declares no bindable variables, so it serves only to look up views with
 * their types. The inflate overloads inflate R.layout.fragment_color_template_item_row, and bind
 * attaches to a view inflated from it. Overloads without a component supply DataBindingUtil's
 * default one.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

public abstract class FragmentColorTemplateItemRowBinding extends ViewDataBinding {
  @NonNull
  public final View colorThumbnail;

  @NonNull
  public final ConstraintLayout ratioButton;

  @NonNull
  public final ConstraintLayout view;

  /**
   * The views are handed in already resolved and kept as they are; _localFieldCount goes to the
   * base class.
   */
  protected FragmentColorTemplateItemRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View colorThumbnail, ConstraintLayout ratioButton, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorThumbnail = colorThumbnail;
    this.ratioButton = ratioButton;
    this.view = view;
  }

  @NonNull
  public static FragmentColorTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColorTemplateItemRowBinding>inflateInternal(inflater, R.layout.fragment_color_template_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row unattached, with no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentColorTemplateItemRowBinding>inflateInternal(inflater, R.layout.fragment_color_template_item_row, null, false, component);
  }

  public static FragmentColorTemplateItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorTemplateItemRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this row layout.
    return (FragmentColorTemplateItemRowBinding)bind(component, view, R.layout.fragment_color_template_item_row);
  }
}
