/*
 * Gives a support row's seven views as typed fields, which the generated subclass constructor
 * fills once from the inflated layout. Each inflate overload ends in inflateInternal with the
 * support_row_layout resource, and each bind overload binds an existing view as that same layout.
 * Both use the default component unless one is passed. The layout declares no variables, so
 * callers fill the views through these fields by hand.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binding for support_row_layout, one support conversation in the list. It declares no variables.
 */
public abstract class SupportRowLayoutBinding extends ViewDataBinding {
  /**
   * A plain View rather than an ImageView or TextView, so without a cast only View members such as
   * visibility or background can be set.
   */
  @NonNull
  public final View alertBulb;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageTitle;

  /**
   * The layout's root, the same view the subclass passes in as slot 0 of its bindings.
   */
  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * The views arrive in alphabetical field order, not layout order, and the subclass maps its
   * binding slots onto them, so adding a view changes both constructors.
   */
  protected SupportRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View alertBulb, TextView messageContent, ImageView messageIcon, TextView messageTitle,
      ConstraintLayout row, TextView time, TextView userName) {
    // The subclass passes 0 here, as nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBulb = alertBulb;
    this.messageContent = messageContent;
    this.messageIcon = messageIcon;
    this.messageTitle = messageTitle;
    this.row = row;
    this.time = time;
    this.userName = userName;
  }

  @NonNull
  public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SupportRowLayoutBinding>inflateInternal(inflater, R.layout.support_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root layout params are not resolved against one.
    return ViewDataBinding.<SupportRowLayoutBinding>inflateInternal(inflater, R.layout.support_row_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated support_row_layout layout.
   */
  public static SupportRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportRowLayoutBinding)bind(component, view, R.layout.support_row_layout);
  }
}
