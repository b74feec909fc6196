/*
 * Gives ways to get a binding for native_admob_layout, either by inflating it or by binding an
 * existing root view. The binding itself holds no view fields. Each overload ends in
 * inflateInternal or bind with R.layout.native_admob_layout. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binding for native_admob_layout. The layout is an empty frame; it has no views by id and no
 * variables.
 */
public abstract class NativeAdmobLayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to the superclass, which keeps the root view.
   */
  protected NativeAdmobLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NativeAdmobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdmobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeAdmobLayoutBinding>inflateInternal(inflater, R.layout.native_admob_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NativeAdmobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdmobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the frame comes back unattached and the caller must add it.
    return ViewDataBinding.<NativeAdmobLayoutBinding>inflateInternal(inflater, R.layout.native_admob_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated native_admob_layout layout.
   */
  public static NativeAdmobLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdmobLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the shared bind call to this type.
    return (NativeAdmobLayoutBinding)bind(component, view, R.layout.native_admob_layout);
  }
}
