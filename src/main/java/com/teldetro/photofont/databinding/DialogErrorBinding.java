/*
 * Gives typed access to the error dialog's close button, retry button and message text, plus two
 * bindable strings, mAlertMessage and mButtonText. The subclass implements both setters so that
 * each value reaches its view on the next rebind. The getters here return the last stored value.
 * Static inflate and bind methods create the binding for R.layout.dialog_error or attach it to an
 * already inflated view.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

public abstract class DialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton2;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView textView;

  /**
   * Text for textView; a null value is passed on to the text setter as is.
   */
  @Bindable
  protected String mAlertMessage;

  /**
   * Text for retryButton; closeButton2 is not bound to any variable.
   */
  @Bindable
  protected String mButtonText;

  protected DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton2, Button retryButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton2 = closeButton2;
    this.retryButton = retryButton;
    this.textView = textView;
  }

  public abstract void setAlertMessage(@Nullable String alertMessage);

  @Nullable
  public String getAlertMessage() {
    return mAlertMessage;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach, so the caller places the root view itself.
   */
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, component);
  }

  /**
   * Valid only for a view inflated from dialog_error, since the overload below casts the result to
   * this type.
   */
  public static DialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
  }
}
