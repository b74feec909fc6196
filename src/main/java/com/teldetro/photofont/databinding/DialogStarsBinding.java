/*
 * Declares the typed handle on the stars dialog layout. It exposes the feedback box, the OK button
 * and the rating bar as public fields, plus one StarsDialogViewModel variable whose setter a
 * subclass supplies. Static inflate and bind methods create it from the layout resource through
 * the library. The overloads without a component use the default one.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.StarsDialogViewModel;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Binding for dialog_stars: the star rating bar, the feedback box (shown after a low rating) and the
 * OK button. The texts come from StarsDialogViewModel.
 */
public abstract class DialogStarsBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedback;

  @NonNull
  public final Button okButton;

  @NonNull
  public final BaseRatingBar simpleRatingBar;

  /**
   * Held here so getViewModel can return it; the subclass reads it when rebinding.
   */
  @Bindable
  protected StarsDialogViewModel mViewModel;

  /**
   * The three views arrive already looked up, and the field count sets how many observable slots
   * the base class tracks.
   */
  protected DialogStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedback, Button okButton, BaseRatingBar simpleRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedback = feedback;
    this.okButton = okButton;
    this.simpleRatingBar = simpleRatingBar;
  }

  /**
   * The subclass stores the model and schedules a rebind of the texts that depend on it.
   */
  public abstract void setViewModel(@Nullable StarsDialogViewModel viewModel);

  @Nullable
  public StarsDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root as it inflates. When it is false, root
    // only supplies layout params.
    return ViewDataBinding.<DialogStarsBinding>inflateInternal(inflater, R.layout.dialog_stars, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root stays detached.
    return ViewDataBinding.<DialogStarsBinding>inflateInternal(inflater, R.layout.dialog_stars, null, false, component);
  }

  public static DialogStarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStarsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library resolves for the dialog_stars layout id.
    return (DialogStarsBinding)bind(component, view, R.layout.dialog_stars);
  }
}
