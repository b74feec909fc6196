/*
 * Declares the typed binding for sent_message_layout and exposes its message and time TextViews.
 * Callers fill those views directly, since no bound variable exists. Inflation and binding go
 * through the library's inflateInternal or bind with R.layout.sent_message_layout; the overloads
 * without a component pass the default binding component.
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
 * Binding for sent_message_layout. It exposes the message and time text views and declares no
 * bound variables.
 */
public abstract class SentMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  /**
   * The two TextViews arrive already looked up by the subclass, so callers can read the fields as
   * soon as construction ends.
   */
  protected SentMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.time = time;
  }

  @NonNull
  public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root's layout params apply
    // in both cases.
    return ViewDataBinding.<SentMessageLayoutBinding>inflateInternal(inflater, R.layout.sent_message_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller attaches the view, for example from a list
    // adapter.
    return ViewDataBinding.<SentMessageLayoutBinding>inflateInternal(inflater, R.layout.sent_message_layout, null, false, component);
  }

  /**
   * The view must be the root of an inflated sent_message_layout layout.
   */
  public static SentMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SentMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view whose layout is sent_message_layout, as the cast relies on that.
    return (SentMessageLayoutBinding)bind(component, view, R.layout.sent_message_layout);
  }
}
