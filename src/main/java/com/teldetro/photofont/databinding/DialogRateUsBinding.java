/*
 * Gives typed access to the rate-us dialog's views and one bindable RateUsGiftDialogViewModel. The
 * views are a plain View named blackLayer, the decline and rate buttons, an image and three texts.
 * Callers create the binding through the static inflate or bind methods for
 * R.layout.dialog_rate_us, then pass a view model to setViewModel, which the subclass implements.
 * getViewModel returns whatever was last stored, possibly null.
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
import com.teldetro.photofont.viewmodel.RateUsGiftDialogViewModel;

public abstract class DialogRateUsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View blackLayer;

  @NonNull
  public final Button declineBtn;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Null until setViewModel is called, and getViewModel returns it as stored.
   */
  @Bindable
  protected RateUsGiftDialogViewModel mViewModel;

  /**
   * The seven views are assigned once, in declaration order, from the subclass's scan of the view
   * tree.
   */
  protected DialogRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blackLayer, Button declineBtn, ImageView imageView12, Button rateBtn, TextView textView7,
      TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackLayer = blackLayer;
    this.declineBtn = declineBtn;
    this.imageView12 = imageView12;
    this.rateBtn = rateBtn;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setViewModel(@Nullable RateUsGiftDialogViewModel viewModel);

  @Nullable
  public RateUsGiftDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the dialog's root view is added to
   * root.
   */
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRateUsBinding>inflateInternal(inflater, R.layout.dialog_rate_us, null, false, component);
  }

  /**
   * The overload below casts the result, so the view must come from dialog_rate_us.
   */
  public static DialogRateUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRateUsBinding)bind(component, view, R.layout.dialog_rate_us);
  }
}
