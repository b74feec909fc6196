/*
 * Holds typed references to the four views of the background filter item row and one bindable
 * flag, mShowRibbon. Callers get an instance through the static inflate or bind methods, which
 * resolve R.layout.background_filter_item_row through ViewDataBinding and return the concrete
 * subclass. The view fields are set once in the constructor and never change afterwards, and how
 * setShowRibbon treats the flag is decided by the subclass.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

public abstract class BackgroundFilterItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ratioButton;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Boxed Boolean, so it can be null as well as true or false; getShowRibbon returns it as stored.
   */
  @Bindable
  protected Boolean mShowRibbon;

  /**
   * The four views arrive already resolved from the inflated tree, and _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected BackgroundFilterItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ratioButton, ImageView thumbnailImage, TextView tv, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratioButton = ratioButton;
    this.thumbnailImage = thumbnailImage;
    this.tv = tv;
    this.view = view;
  }

  public abstract void setShowRibbon(@Nullable Boolean showRibbon);

  @Nullable
  public Boolean getShowRibbon() {
    return mShowRibbon;
  }

  /**
   * Delegates with the default component; when attachToRoot is false, the row is not added to
   * root.
   */
  @NonNull
  public static BackgroundFilterItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundFilterItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BackgroundFilterItemRowBinding>inflateInternal(inflater, R.layout.background_filter_item_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static BackgroundFilterItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundFilterItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BackgroundFilterItemRowBinding>inflateInternal(inflater, R.layout.background_filter_item_row, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the overload below casts the result, so the view must
   * come from background_filter_item_row.
   */
  public static BackgroundFilterItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundFilterItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (BackgroundFilterItemRowBinding)bind(component, view, R.layout.background_filter_item_row);
  }
}
