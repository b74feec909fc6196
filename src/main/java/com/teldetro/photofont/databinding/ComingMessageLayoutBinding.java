/*
 * Exposes the message and time text views of the coming message layout. Static factories either
 * inflate R.layout.coming_message_layout or wrap an already inflated view, and both return the
 * concrete subclass. There is no bindable variable, so the binding only gives typed access to the
 * two views.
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

public abstract class ComingMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  /**
   * Both views are supplied by the subclass after it scans the view tree, and they stay fixed for
   * the binding's lifetime.
   */
  protected ComingMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.time = time;
  }

  /**
   * Delegates to the four-argument form with the default component; attachToRoot decides whether
   * the inflated view is added to root.
   */
  @NonNull
  public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ComingMessageLayoutBinding>inflateInternal(inflater, R.layout.coming_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComingMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ComingMessageLayoutBinding>inflateInternal(inflater, R.layout.coming_message_layout, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind, so the view must have been inflated from
   * coming_message_layout.
   */
  public static ComingMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComingMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComingMessageLayoutBinding)bind(component, view, R.layout.coming_message_layout);
  }
}
