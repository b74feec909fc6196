/*
 * Gives typed access to the views of the fragment_choose_option layout: four button views, an
 * image view and three text views, plus a bindable map of display strings. Instances come from the
 * inflate overloads, which inflate R.layout.fragment_choose_option, or from bind on an existing
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones that accept it. setStaticKeys is abstract so a subclass can schedule the text
 * update.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

import java.util.Map;

public abstract class FragmentChooseOptionBinding extends ViewDataBinding {
  @NonNull
  public final View cameraButton;

  @NonNull
  public final View colorsButton;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final View photosButton;

  @NonNull
  public final View stocksButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Strings looked up by key; the subclass reads fixed keys from it to fill the text views, and it
   * may be null.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  protected FragmentChooseOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cameraButton, View colorsButton, ImageView imageView3,
      View photosButton, View stocksButton, TextView textView3, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.colorsButton = colorsButton;
    this.imageView3 = imageView3;
    this.photosButton = photosButton;
    this.stocksButton = stocksButton;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentChooseOptionBinding>inflateInternal(inflater, R.layout.fragment_choose_option, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result comes back detached.
    return ViewDataBinding.<FragmentChooseOptionBinding>inflateInternal(inflater, R.layout.fragment_choose_option, null, false, component);
  }

  public static FragmentChooseOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was inflated from fragment_choose_option, the layout id passed
    // to the lookup.
    return (FragmentChooseOptionBinding)bind(component, view, R.layout.fragment_choose_option);
  }
}
