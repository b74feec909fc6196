/*
 * Exposes the views of the font_template_item_row layout as final fields and declares three
 * bindable values, a premium flag, a template model and an adapter, which a concrete subclass
 * turns into view state. Callers get an instance from the static inflate overloads, which inflate
 * R.layout.font_template_item_row, or from bind on a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component to the deprecated
 * variant that takes one. The setters are abstract so the subclass can mark its dirty state and
 * schedule a rebind, while the getters here only return the protected fields.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.model.FontTemplateModel;
import com.teldetro.photofont.view.adapter.CropRatioViewAdapter;

import me.grantland.widget.AutofitTextView;

public abstract class FontTemplateItemRowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView newTag;

  @NonNull
  public final AutofitTextView newTagText;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ConstraintLayout ratioButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Held for the subclass, which combines it with the model's is_free value when it decides
   * whether the premium icon shows.
   */
  @Bindable
  protected boolean mUserIsPremium;

  @Bindable
  protected FontTemplateModel mFontTemplateModel;

  @Bindable
  protected CropRatioViewAdapter mFontTemplateAdapter;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass will register
   * listeners for; the view arguments arrive already resolved from the inflated hierarchy and are
   * stored unchanged.
   */
  protected FontTemplateItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView newTag, AutofitTextView newTagText, ImageView premiumIcon,
      ConstraintLayout ratioButton, ImageView thumbnail, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.newTag = newTag;
    this.newTagText = newTagText;
    this.premiumIcon = premiumIcon;
    this.ratioButton = ratioButton;
    this.thumbnail = thumbnail;
    this.view = view;
  }

  public abstract void setUserIsPremium(boolean userIsPremium);

  public boolean getUserIsPremium() {
    return mUserIsPremium;
  }

  public abstract void setFontTemplateModel(@Nullable FontTemplateModel fontTemplateModel);

  @Nullable
  public FontTemplateModel getFontTemplateModel() {
    return mFontTemplateModel;
  }

  public abstract void setFontTemplateAdapter(@Nullable CropRatioViewAdapter fontTemplateAdapter);

  @Nullable
  public CropRatioViewAdapter getFontTemplateAdapter() {
    return mFontTemplateAdapter;
  }

  @NonNull
  public static FontTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed row layout and returns its binding; with attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FontTemplateItemRowBinding>inflateInternal(inflater, R.layout.font_template_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static FontTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontTemplateItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row view comes back detached and without
    // layout parameters from a parent.
    return ViewDataBinding.<FontTemplateItemRowBinding>inflateInternal(inflater, R.layout.font_template_item_row, null, false, component);
  }

  public static FontTemplateItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontTemplateItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from font_template_item_row, the layout id handed to
    // the base lookup.
    return (FontTemplateItemRowBinding)bind(component, view, R.layout.font_template_item_row);
  }
}
