/*
 * Declares the view handles and two bindable variables, a string map and an
 * ActivityIntroViewModel, for the activity_intro layout, with static factories that inflate it or
 * bind an existing root. All factories pass R.layout.activity_intro to the ViewDataBinding helpers
 * and return the concrete subclass, which implements both setters and the binding logic.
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
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.ActivityIntroViewModel;

import java.util.Map;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final Button skipButton;

  /**
   * Set through setStaticKeys; getStaticKeys returns whatever map was last stored, or null.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  @Bindable
  protected ActivityIntroViewModel mViewModel;

  /**
   * View arguments arrive in field order; _localFieldCount is the number of observable slots the
   * subclass uses.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView indicator, ViewPager pager, ConstraintLayout relativeLayout2,
      Button skipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.pager = pager;
    this.relativeLayout2 = relativeLayout2;
    this.skipButton = skipButton;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  public abstract void setViewModel(@Nullable ActivityIntroViewModel viewModel);

  @Nullable
  public ActivityIntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated activity_intro layout.
   */
  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
