/*
 * Abstract binding for the pager_layout resource, holding typed references to its image, two text
 * views, progress bar and root RelativeLayout, plus one bindable nullable Integer for the
 * background image height. The concrete subclass supplies the views through the protected
 * constructor and implements the height setter. Every static inflate and bind overload ends in
 * ViewDataBinding, either inflating R.layout.pager_layout or attaching to a view already inflated
 * from it. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Backing value for getBackgroundImageHeight; it stays null until the subclass setter assigns
   * it.
   */
  @Bindable
  protected Integer mBackgroundImageHeight;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass maps its slot
   * array onto them.
   */
  protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView detailText, TextView headerText,
      ProgressBar progressBar, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.detailText = detailText;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
  }

  /**
   * The subclass decides whether assigning the height also schedules a rebind.
   */
  public abstract void setBackgroundImageHeight(@Nullable Integer backgroundImageHeight);

  @Nullable
  public Integer getBackgroundImageHeight() {
    return mBackgroundImageHeight;
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated view takes layout params from it, and with attachToRoot
    // true it is also added to root.
    return ViewDataBinding.<PagerLayoutBinding>inflateInternal(inflater, R.layout.pager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<PagerLayoutBinding>inflateInternal(inflater, R.layout.pager_layout, null, false, component);
  }

  public static PagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a pager_layout inflation.
    return (PagerLayoutBinding)bind(component, view, R.layout.pager_layout);
  }
}
