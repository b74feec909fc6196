/*
 * Exposes the language TextView of language_row_layout. A binding can come from inflating the
 * layout or from binding a view that already holds it. Each overload ends in inflateInternal or
 * bind with R.layout.language_row_layout. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binding for language_row_layout, one row of the language list. It declares no variables.
 */
public abstract class LanguageRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView language;

  /**
   * language is set once here and is final, so a binding always points at the same TextView.
   */
  protected LanguageRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView language) {
    super(_bindingComponent, _root, _localFieldCount);
    this.language = language;
  }

  @NonNull
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the row the parent's layout parameters
    // without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageRowLayoutBinding>inflateInternal(inflater, R.layout.language_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout attributes that need one are not applied to the inflated root.
    return ViewDataBinding.<LanguageRowLayoutBinding>inflateInternal(inflater, R.layout.language_row_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated language_row_layout layout.
   */
  public static LanguageRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the shared bind of the superclass with this layout id, then narrows the result
    // to this type.
    return (LanguageRowLayoutBinding)bind(component, view, R.layout.language_row_layout);
  }
}
