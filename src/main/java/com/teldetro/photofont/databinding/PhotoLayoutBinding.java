/*
 * Abstract binding for the photo card layout. It holds the card root, its inner constraint layout
 * and an image view as final fields, and declares no bindable variables. Each inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.photo_layout. The
 * deprecated overloads differ only in taking an explicit binding component.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

public abstract class PhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout freeLayout;

  @NonNull
  public final ImageView storageImage;

  /**
   * Stores views the subclass has already located; there are no variables to set up because the
   * layout declares none.
   */
  protected PhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout freeLayout, ImageView storageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.freeLayout = freeLayout;
    this.storageImage = storageImage;
  }

  @NonNull
  public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhotoLayoutBinding>inflateInternal(inflater, R.layout.photo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhotoLayoutBinding>inflateInternal(inflater, R.layout.photo_layout, null, false, component);
  }

  public static PhotoLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from photo_layout; the cast assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoLayoutBinding)bind(component, view, R.layout.photo_layout);
  }
}
