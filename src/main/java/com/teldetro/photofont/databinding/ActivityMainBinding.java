/*
 * Holds the main layout's three id'd views and its single bindable variable, and offers static
 * ways to inflate activity_main or bind a view already inflated from it. The view references are
 * set once in the constructor, and ActivityMainBindingImpl implements setMainViewModel by writing
 * mMainViewModel, which getMainViewModel returns.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.MainViewModelAres;

/**
 * Binding for activity_main: the menu button, the fragment container and the bottom tab bar. The
 * MainViewModelAres variable is only stored; the code fills the tabs itself.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button menu;

  @NonNull
  public final TabLayout navigationView;

  /**
   * Null until setMainViewModel runs; no view reads it, so setting it changes nothing on screen.
   */
  @Bindable
  protected MainViewModelAres mMainViewModel;

  /**
   * ActivityMainBindingImpl passes 0 for _localFieldCount, so no object is observed.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Button menu, TabLayout navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.menu = menu;
    this.navigationView = navigationView;
  }

  public abstract void setMainViewModel(@Nullable MainViewModelAres mainViewModel);

  @Nullable
  public MainViewModelAres getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root and attachToRoot have their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and unattached; the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_main; the cast assumes that layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
