/*
 * Holds typed references to the edit layout's views that have ids, plus one bindable variable, and
 * provides static ways to inflate activity_edit or bind a view already inflated from it. The view
 * fields are final and assigned once in the constructor. The abstract setViewModel is left to a
 * subclass, which stores into mViewModel for getViewModel to return.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sytafen.design.state.StateView;
import com.teldetro.photofont.R;
import com.teldetro.photofont.helper.BaseLayout;
import com.teldetro.photofont.helper.library.StickerView;
import com.teldetro.photofont.viewmodel.EditViewModelAres;

/**
 * Binding for activity_edit: the editor's top bar, sticker canvas (background, cover and sticker
 * view), watermark card, tool fragment container, state page and bottom tabs, with the
 * EditViewModelAres that decides whether the watermark shows.
 */
public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView baseImage;

  @NonNull
  public final ConstraintLayout baseStickerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final BaseLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout navigation;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final StateView statePage;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final LinearLayout watermarkBack;

  @NonNull
  public final ImageView watermarkFront;

  @NonNull
  public final TextView watermarkText;

  @NonNull
  public final ConstraintLayout watermarkView;

  /**
   * Null until setViewModel has stored a model; getViewModel returns this field as it stands.
   */
  @Bindable
  protected EditViewModelAres mViewModel;

  /**
   * Receives the views already looked up by the subclass, in the declared parameter order, and
   * keeps each in a final field; _localFieldCount is the number of observable objects the subclass
   * watches.
   */
  protected ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addText, ImageView baseImage, ConstraintLayout baseStickerView,
      ConstraintLayout constraintLayout, BaseLayout container, ImageView coverImage,
      FrameLayout fragmentContainer, TabLayout navigation, Button plusButton, Button refreshButton,
      TextView refreshText, Button shareButton, TextView shareText, StateView statePage,
      StickerView stickerView, LinearLayout watermarkBack, ImageView watermarkFront,
      TextView watermarkText, ConstraintLayout watermarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addText = addText;
    this.baseImage = baseImage;
    this.baseStickerView = baseStickerView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.coverImage = coverImage;
    this.fragmentContainer = fragmentContainer;
    this.navigation = navigation;
    this.plusButton = plusButton;
    this.refreshButton = refreshButton;
    this.refreshText = refreshText;
    this.shareButton = shareButton;
    this.shareText = shareText;
    this.statePage = statePage;
    this.stickerView = stickerView;
    this.watermarkBack = watermarkBack;
    this.watermarkFront = watermarkFront;
    this.watermarkText = watermarkText;
    this.watermarkView = watermarkView;
  }

  /**
   * Implemented by the subclass; whatever it stores in mViewModel is what getViewModel later
   * returns.
   */
  public abstract void setViewModel(@Nullable EditViewModelAres viewModel);

  @Nullable
  public EditViewModelAres getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_edit with the default binding component; with attachToRoot false the new
   * view only takes layout params from root and is not added to it.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that supply their own binding component; every other overload passes the default
   * one.
   */
  @NonNull
  @Deprecated
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, root, attachToRoot, component);
  }

  /**
   * Creates the binding with no parent, so the caller must add getRoot() to a hierarchy, e.g.
   * through setContentView.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_edit, using the default component.
   */
  public static ActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind, which is tied to R.layout.activity_edit; the view passed
   * must come from that layout.
   */
  @Deprecated
  public static ActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditBinding)bind(component, view, R.layout.activity_edit);
  }
}
