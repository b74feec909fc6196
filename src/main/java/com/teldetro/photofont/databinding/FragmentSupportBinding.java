/*
 * Exposes the supportList RecyclerView of the fragment_support layout. It gives two ways to get a
 * binding: inflate the layout, or attach to a view that already holds it. Every entry point ends
 * in inflateInternal or bind with R.layout.fragment_support. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binding for fragment_support, the user's support conversations. It declares no variables.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView supportList;

  /**
   * _localFieldCount is the number of observed fields the superclass tracks, and the Impl passes
   * 0. supportList is stored as given and stays fixed for the life of the binding.
   */
  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView supportList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.supportList = supportList;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters, and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from one and is left for the
    // caller to attach.
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_support layout.
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
