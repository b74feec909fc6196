/*
 * Exposes the views of the fragment_colors layout, among them a RecyclerView and a Button, along
 * with a bindable staticKeys map of display strings. The map's getter is concrete, while
 * setStaticKeys is abstract, which leaves the subclass to decide how a new map reaches the views.
 * Instances come from inflate overloads that inflate R.layout.fragment_colors or from bind on a
 * view that is already inflated. Overloads without a component pass DataBindingUtil's default one.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.photofont.R;

import java.util.Map;

public abstract class FragmentColorsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView newPhotosRecyclerView;

  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final Button transparentBtn;

  /**
   * Null until setStaticKeys assigns a map; getStaticKeys returns it as stored.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Stores the resolved views as given; _localFieldCount tells the base class how many observed
   * fields to track.
   */
  protected FragmentColorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, RecyclerView newPhotosRecyclerView,
      ConstraintLayout relativeLayout4, Button transparentBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.newPhotosRecyclerView = newPhotosRecyclerView;
    this.relativeLayout4 = relativeLayout4;
    this.transparentBtn = transparentBtn;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static FragmentColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColorsBinding>inflateInternal(inflater, R.layout.fragment_colors, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: there is no parent, and attachToRoot is false.
    return ViewDataBinding.<FragmentColorsBinding>inflateInternal(inflater, R.layout.fragment_colors, null, false, component);
  }

  public static FragmentColorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from fragment_colors.
    return (FragmentColorsBinding)bind(component, view, R.layout.fragment_colors);
  }
}
