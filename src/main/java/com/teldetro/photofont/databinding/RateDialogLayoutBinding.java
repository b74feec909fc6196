/*
 * Abstract binding for the rating dialog layout. Final fields expose its close and ok controls,
 * star images, feedback field and texts, and one bindable variable holds the RatingViewModel.
 * Every factory resolves to inflateInternal or bind with R.layout.rate_dialog_layout, so callers
 * get the concrete subclass tied to that layout back. setViewModel is abstract so the subclass can
 * mark bindings dirty and rebind; getViewModel just reads the field.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.RatingViewModel;

public abstract class RateDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText feedback;

  @NonNull
  public final ImageView fiveStars;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView rateApp;

  @NonNull
  public final RelativeLayout rateDialog;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView starText;

  /**
   * Source of the dialog's title, description and hint strings through its rating observable; null
   * until a view model is set.
   */
  @Bindable
  protected RatingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; rateDialog is the root
   * view.
   */
  protected RateDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, EditText feedback, ImageView fiveStars, ImageView image, Button okButton,
      TextView rateApp, RelativeLayout rateDialog, LinearLayout starLayout, TextView starText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.feedback = feedback;
    this.fiveStars = fiveStars;
    this.image = image;
    this.okButton = okButton;
    this.rateApp = rateApp;
    this.rateDialog = rateDialog;
    this.starLayout = starLayout;
    this.starText = starText;
  }

  /**
   * Implementations store the model and schedule a rebind; with null, the texts and hint become
   * null on the next pass.
   */
  public abstract void setViewModel(@Nullable RatingViewModel viewModel);

  @Nullable
  public RatingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; attachToRoot decides whether the dialog view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateDialogLayoutBinding>inflateInternal(inflater, R.layout.rate_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RateDialogLayoutBinding>inflateInternal(inflater, R.layout.rate_dialog_layout, null, false, component);
  }

  public static RateDialogLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from rate_dialog_layout; the cast assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RateDialogLayoutBinding)bind(component, view, R.layout.rate_dialog_layout);
  }
}
