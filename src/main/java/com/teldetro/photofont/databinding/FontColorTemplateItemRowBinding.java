/*
 * Declares the typed handle on the font colour row layout: a colorThumbnail view and the
 * ratioButton container, with no bound variables. Static inflate and bind methods build it from
 * the layout resource through the library, either as a new view tree or over one already inflated.
 * The overloads that lack a component fall back to the default.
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

/**
 * Binding for font_color_template_item_row: one colour swatch of the text colour and shadow lists.
 */
public abstract class FontColorTemplateItemRowBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View colorThumbnail;

  @NonNull
  public final ConstraintLayout ratioButton;

  /**
   * Both views come in already found, and the base class receives only the root and the slot
   * count.
   */
  protected FontColorTemplateItemRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View colorThumbnail, ConstraintLayout ratioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorThumbnail = colorThumbnail;
    this.ratioButton = ratioButton;
  }

  @NonNull
  public static FontColorTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontColorTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<FontColorTemplateItemRowBinding>inflateInternal(inflater, R.layout.font_color_template_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static FontColorTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontColorTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from one and stays detached.
    return ViewDataBinding.<FontColorTemplateItemRowBinding>inflateInternal(inflater, R.layout.font_color_template_item_row, null, false, component);
  }

  public static FontColorTemplateItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontColorTemplateItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library resolves for the font_color_template_item_row layout id.
    return (FontColorTemplateItemRowBinding)bind(component, view, R.layout.font_color_template_item_row);
  }
}
