/*
 * Gives ways to get a binding for native_facebook_ad_detail_layout, either by inflating that
 * layout or by binding a view already inflated from it. The binding keeps no view fields of its
 * own. Every overload ends in inflateInternal or bind with
 * R.layout.native_facebook_ad_detail_layout. Those lacking a component argument pass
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
 * Binding for native_facebook_ad_detail_layout. The layout is an empty frame; it has no views by
 * id and no variables.
 */
public abstract class NativeFacebookAdDetailLayoutBinding extends ViewDataBinding {
  /**
   * Nothing to store beyond what the superclass keeps, so it only forwards.
   */
  protected NativeFacebookAdDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NativeFacebookAdDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lends layout parameters but does not add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeFacebookAdDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeFacebookAdDetailLayoutBinding>inflateInternal(inflater, R.layout.native_facebook_ad_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NativeFacebookAdDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeFacebookAdDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller decides where the frame goes.
    return ViewDataBinding.<NativeFacebookAdDetailLayoutBinding>inflateInternal(inflater, R.layout.native_facebook_ad_detail_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated native_facebook_ad_detail_layout layout.
   */
  public static NativeFacebookAdDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeFacebookAdDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind call returns the superclass type, so the result is narrowed here.
    return (NativeFacebookAdDetailLayoutBinding)bind(component, view, R.layout.native_facebook_ad_detail_layout);
  }
}
