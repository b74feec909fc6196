/*
 * Exposes the messagesList, reply and sendButton views of fragment_support_messages. A binding can
 * come from inflating that layout or from attaching to a view that already holds it. Each inflate
 * and bind overload ends in a call with R.layout.fragment_support_messages. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binding for fragment_support_messages, one support conversation and its reply box. It declares no variables.
 */
public abstract class FragmentSupportMessagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final EditText reply;

  @NonNull
  public final Button sendButton;

  /**
   * The views arrive already cast by the Impl, in the order messagesList, reply, sendButton, and
   * are stored without checks. Changing this order means changing the Impl's call to match.
   */
  protected FragmentSupportMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messagesList, EditText reply, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagesList = messagesList;
    this.reply = reply;
    this.sendButton = sendButton;
  }

  @NonNull
  public static FragmentSupportMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportMessagesBinding>inflateInternal(inflater, R.layout.fragment_support_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSupportMessagesBinding>inflateInternal(inflater, R.layout.fragment_support_messages, null, false, component);
  }

  public static FragmentSupportMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_support_messages layout for this cast to
    // hold.
    return (FragmentSupportMessagesBinding)bind(component, view, R.layout.fragment_support_messages);
  }
}
