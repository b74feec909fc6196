/*
 * Declares the typed view handles and the bindable view model for the activity_first_native_ad
 * layout, plus static factories that inflate that layout or attach to an already inflated root.
 * Every inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.activity_first_native_ad and returns the concrete subclass, which supplies the view
 * lookup, the view model setter and the binding logic. Callers keep the returned object to reach
 * views through the final fields and to hand over a FirstNativeAdViewModelAres.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.admanager.nativead.AresNativeAdView;
import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.FirstNativeAdViewModelAres;

public abstract class ActivityFirstNativeAdBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the views the subclass
   * resolved, so the references stay fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout colorButton;

  @NonNull
  public final ImageView colorsIcon;

  @NonNull
  public final TextView colorsText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final AresNativeAdView nativeAd;

  @NonNull
  public final ProgressBar nativeAdProgress;

  @NonNull
  public final ConstraintLayout nativeContainer;

  @NonNull
  public final ConstraintLayout navMenu;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ConstraintLayout photoButton;

  @NonNull
  public final ImageView photosIcon;

  @NonNull
  public final TextView photosText;

  @NonNull
  public final ConstraintLayout stockButton;

  @NonNull
  public final ImageView stocksIcon;

  @NonNull
  public final TextView stocksText;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Read through getFirstViewModel; the subclass assigns it in setFirstViewModel and announces the
   * change with BR.firstViewModel.
   */
  @Bindable
  protected FirstNativeAdViewModelAres mFirstViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * arrive in the same order as the fields they fill.
   */
  protected ActivityFirstNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout colorButton, ImageView colorsIcon, TextView colorsText,
      ConstraintLayout constraintLayout, ImageView imageView, View line, ImageView menu,
      AresNativeAdView nativeAd, ProgressBar nativeAdProgress, ConstraintLayout nativeContainer,
      ConstraintLayout navMenu, TextView navTitle, ConstraintLayout photoButton,
      ImageView photosIcon, TextView photosText, ConstraintLayout stockButton,
      ImageView stocksIcon, TextView stocksText, Toolbar toolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorButton = colorButton;
    this.colorsIcon = colorsIcon;
    this.colorsText = colorsText;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.line = line;
    this.menu = menu;
    this.nativeAd = nativeAd;
    this.nativeAdProgress = nativeAdProgress;
    this.nativeContainer = nativeContainer;
    this.navMenu = navMenu;
    this.navTitle = navTitle;
    this.photoButton = photoButton;
    this.photosIcon = photosIcon;
    this.photosText = photosText;
    this.stockButton = stockButton;
    this.stocksIcon = stocksIcon;
    this.stocksText = stocksText;
    this.toolbar2 = toolbar2;
  }

  /**
   * Implemented by the subclass, which also listens to the new view model for property changes and
   * schedules a rebind.
   */
  public abstract void setFirstViewModel(@Nullable FirstNativeAdViewModelAres firstViewModel);

  @Nullable
  public FirstNativeAdViewModelAres getFirstViewModel() {
    return mFirstViewModel;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated view is also added to
   * it; the default DataBindingComponent from DataBindingUtil is used.
   */
  @NonNull
  public static ActivityFirstNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstNativeAdBinding>inflateInternal(inflater, R.layout.activity_first_native_ad, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the binding's root
   * view to a hierarchy.
   */
  @NonNull
  public static ActivityFirstNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstNativeAdBinding>inflateInternal(inflater, R.layout.activity_first_native_ad, null, false, component);
  }

  /**
   * view is expected to be the root of an already inflated activity_first_native_ad layout.
   */
  public static ActivityFirstNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFirstNativeAdBinding)bind(component, view, R.layout.activity_first_native_ad);
  }
}
