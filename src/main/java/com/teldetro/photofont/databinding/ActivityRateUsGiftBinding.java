/*
 * Exposes the two buttons and the confetti view of the activity_rate_us_gift layout, together with
 * the bound RateUsGiftDialogViewModel. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_rate_us_gift, and the bind overloads end
 * in bind with the same layout. The subclass implements the setter and does the binding.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.RateUsGiftDialogViewModel;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binding for activity_rate_us_gift: the gift offer texts from RateUsGiftDialogViewModel, the rate
 * and decline buttons and the confetti view.
 */
public abstract class ActivityRateUsGiftBinding extends ViewDataBinding {
  @NonNull
  public final Button declineBtn;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * The subclass reads this on each rebind. When it is null, all three bound texts get a null
   * string.
   */
  @Bindable
  protected RateUsGiftDialogViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount is the number of
   * observable slots the subclass may register.
   */
  protected ActivityRateUsGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button declineBtn, Button rateBtn, KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.declineBtn = declineBtn;
    this.rateBtn = rateBtn;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * The subclass implementation also starts watching the new model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RateUsGiftDialogViewModel viewModel);

  @Nullable
  public RateUsGiftDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ActivityRateUsGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateUsGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRateUsGiftBinding>inflateInternal(inflater, R.layout.activity_rate_us_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRateUsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateUsGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityRateUsGiftBinding>inflateInternal(inflater, R.layout.activity_rate_us_gift, null, false, component);
  }

  public static ActivityRateUsGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRateUsGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_rate_us_gift layout.
    return (ActivityRateUsGiftBinding)bind(component, view, R.layout.activity_rate_us_gift);
  }
}
