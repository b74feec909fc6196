/*
 * Exposes the title bar views and the fragment container of the activity_others layout, together
 * with the bound OthersViewModelAres. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_others, and each bind overload ends in
 * bind with the same layout, so callers get the concrete subclass without naming it. The variable
 * setter is abstract because the subclass stores the model, watches it and schedules the rebind.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.OthersViewModelAres;

/**
 * Binding for activity_others: the title bar (title, plus button) over the fragment container. The
 * title starts as OthersViewModelAres.othersViewTitle; the code changes it per page.
 */
public abstract class ActivityOthersBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final TextView title;

  /**
   * The subclass reads this on each rebind. It may be null, and then the title is bound to a null
   * string.
   */
  @Bindable
  protected OthersViewModelAres mOthersViewModel;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount is the number of
   * observable slots the subclass may register.
   */
  protected ActivityOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, Button plusButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.plusButton = plusButton;
    this.title = title;
  }

  public abstract void setOthersViewModel(@Nullable OthersViewModelAres othersViewModel);

  @Nullable
  public OthersViewModelAres getOthersViewModel() {
    return mOthersViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOthersBinding>inflateInternal(inflater, R.layout.activity_others, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityOthersBinding>inflateInternal(inflater, R.layout.activity_others, null, false, component);
  }

  public static ActivityOthersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_others layout.
    return (ActivityOthersBinding)bind(component, view, R.layout.activity_others);
  }
}
