/*
 * Declares the typed handle on the background cover row layout. It exposes the five views a caller
 * may touch and two bound values, a GeneralTemplateModel and a premium flag, whose setters a
 * subclass must supply. Static inflate and bind methods build an instance from the layout resource
 * through the library, either as a new view tree or over a view already inflated. The overloads
 * without a component pass the default one.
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
import com.teldetro.photofont.model.GeneralTemplateModel;
import me.grantland.widget.AutofitTextView;

/**
 * Binding for background_cover_item_row: one cover or art template cell. The template picture, its
 * new tag and its premium badge come from coverModel and userIsPremium.
 */
public abstract class BackgroundCoverItemRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView baseImage;

  @NonNull
  public final AutofitTextView newTagText;

  @NonNull
  public final ConstraintLayout ratioButton;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Holds the last template given to setCoverModel. getCoverModel returns it, and the subclass
   * reads it when it rebinds.
   */
  @Bindable
  protected GeneralTemplateModel mCoverModel;

  @Bindable
  protected boolean mUserIsPremium;

  /**
   * The views arrive already looked up from the inflated layout. The local field count tells the
   * base class how many observable slots to track.
   */
  protected BackgroundCoverItemRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView baseImage, AutofitTextView newTagText,
      ConstraintLayout ratioButton, TextView tv, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseImage = baseImage;
    this.newTagText = newTagText;
    this.ratioButton = ratioButton;
    this.tv = tv;
    this.view = view;
  }

  /**
   * The subclass stores the model, registers for its change notifications and schedules a rebind.
   */
  public abstract void setCoverModel(@Nullable GeneralTemplateModel coverModel);

  @Nullable
  public GeneralTemplateModel getCoverModel() {
    return mCoverModel;
  }

  /**
   * The subclass stores the flag and schedules a rebind. The flag has no listener of its own.
   */
  public abstract void setUserIsPremium(boolean userIsPremium);

  public boolean getUserIsPremium() {
    return mUserIsPremium;
  }

  @NonNull
  public static BackgroundCoverItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundCoverItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<BackgroundCoverItemRowBinding>inflateInternal(inflater, R.layout.background_cover_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static BackgroundCoverItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundCoverItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from one and is not attached anywhere.
    return ViewDataBinding.<BackgroundCoverItemRowBinding>inflateInternal(inflater, R.layout.background_cover_item_row, null, false, component);
  }

  public static BackgroundCoverItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundCoverItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library resolves for the background_cover_item_row layout id, so
    // the view must come from that layout.
    return (BackgroundCoverItemRowBinding)bind(component, view, R.layout.background_cover_item_row);
  }
}
