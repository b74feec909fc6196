/*
 * Gives screen code typed access to the tab row and the child container of fragment_font_type.
 * Every inflate overload ends in inflateInternal with R.layout.fragment_font_type, and both bind
 * overloads end in ViewDataBinding.bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete binding's constructor receives the mapped
 * views and stores them here once.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.teldetro.photofont.R;

/**
 * Binding for fragment_font_type: a tab row over the container that holds the selected tab's child
 * fragment. It declares no variables.
 */
public abstract class FragmentFontTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final TabLayout navigationView;

  protected FragmentFontTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout childFragmentContainer, TabLayout navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childFragmentContainer = childFragmentContainer;
    this.navigationView = navigationView;
  }

  @NonNull
  public static FragmentFontTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentFontTypeBinding>inflateInternal(inflater, R.layout.fragment_font_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFontTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFontTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached and its XML layout_ attributes are dropped.
    return ViewDataBinding.<FragmentFontTypeBinding>inflateInternal(inflater, R.layout.fragment_font_type, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_font_type layout.
   */
  public static FragmentFontTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFontTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so its result is cast to this type.
    return (FragmentFontTypeBinding)bind(component, view, R.layout.fragment_font_type);
  }
}
