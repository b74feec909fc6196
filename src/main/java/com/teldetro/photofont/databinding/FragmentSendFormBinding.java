/*
 * Gives the support form's screen code typed access to the three text fields and the send button
 * of fragment_send_form. The inflate overloads end in inflateInternal with
 * R.layout.fragment_send_form, and the bind overloads end in ViewDataBinding.bind with that id.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binding for fragment_send_form, the support form. It declares no variables.
 */
public abstract class FragmentSendFormBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final EditText message;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button sendButton;

  protected FragmentSendFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, EditText message, EditText name, Button sendButton) {
    // email, message and name are all EditText, so passing them in another order compiles.
    // FragmentSendFormBindingImpl passes slots 1, 2 and 3 in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.message = message;
    this.name = name;
    this.sendButton = sendButton;
  }

  @NonNull
  public static FragmentSendFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies the
    // layout parameters.
    return ViewDataBinding.<FragmentSendFormBinding>inflateInternal(inflater, R.layout.fragment_send_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and its XML layout_ attributes are
    // dropped.
    return ViewDataBinding.<FragmentSendFormBinding>inflateInternal(inflater, R.layout.fragment_send_form, null, false, component);
  }

  /**
   * The view should be the root of an inflated fragment_send_form layout; the default component is
   * used.
   */
  public static FragmentSendFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (FragmentSendFormBinding)bind(component, view, R.layout.fragment_send_form);
  }
}
