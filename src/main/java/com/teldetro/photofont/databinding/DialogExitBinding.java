/*
 * Holds the exit dialog's views (three buttons, two texts and two images) and one bindable Map
 * from string keys to display text. The subclass reads fixed keys from that map to fill the yes
 * and no buttons and both texts whenever the map is replaced. Static inflate and bind methods
 * connect the binding to R.layout.dialog_exit.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

import java.util.Map;

public abstract class DialogExitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseImage;

  @NonNull
  public final Button closeButton2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Button yesButton;

  /**
   * Replacing the map triggers a refresh, but changing entries inside the same map does not,
   * because only the setter marks the binding dirty.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * The seven view references are assigned in declaration order; the subclass supplies them from
   * the scanned view tree.
   */
  protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView baseImage, Button closeButton2, ImageView imageView2, Button noButton,
      TextView textView, TextView textView2, Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseImage = baseImage;
    this.closeButton2 = closeButton2;
    this.imageView2 = imageView2;
    this.noButton = noButton;
    this.textView = textView;
    this.textView2 = textView2;
    this.yesButton = yesButton;
  }

  /**
   * A null map is accepted; all four bound texts then become null on the next rebind.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, root, attachToRoot, component);
  }

  /**
   * Returns a binding that is not attached to any parent, so the caller adds getRoot() to its
   * dialog or container.
   */
  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogExitBinding>inflateInternal(inflater, R.layout.dialog_exit, null, false, component);
  }

  /**
   * The overload below casts the result, so the view must come from dialog_exit.
   */
  public static DialogExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitBinding)bind(component, view, R.layout.dialog_exit);
  }
}
