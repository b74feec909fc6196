/*
 * Gives the settings screen typed, non-null handles on the views of fragment_others and one
 * bindable slot for an OthersViewModelAres. A concrete subclass maps the layout, passes the views
 * to the constructor, which stores them in final fields, and implements setOthersViewModel.
 * getOthersViewModel reads back whatever that setter stored. Every inflate overload reaches
 * inflateInternal with R.layout.fragment_others, and the bind overloads reach ViewDataBinding.bind
 * with the same id.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.OthersViewModelAres;

/**
 * Binding for fragment_others, the settings screen: account and premium state, contact, language
 * and app sections, and the container for their detail screens.
 */
public abstract class FragmentOthersBinding extends ViewDataBinding {
  /**
   * accountDescText and accountText share the TextView type, so the compiler cannot tell them
   * apart at the constructor call.
   */
  @NonNull
  public final TextView accountDescText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final ConstraintLayout appLayout;

  @NonNull
  public final TextView appTv;

  @NonNull
  public final ImageView bePremiumButton;

  @NonNull
  public final ConstraintLayout bePremiumLayout;

  @NonNull
  public final TextView bePremiumText;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final ImageView contactUsButton;

  /**
   * The only FrameLayout here; it is typed so that detail content can be placed into it directly.
   */
  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final ConstraintLayout freeUserLayout;

  /**
   * The numbered image views say nothing of their role in their names, so check fragment_others
   * before relying on one.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView introButton;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView language;

  @NonNull
  public final ImageView languageButton;

  @NonNull
  public final ConstraintLayout languageLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout premiumBackground;

  @NonNull
  public final TextView premiumDesc;

  @NonNull
  public final TextView premiumDetailLink;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ImageView privacyButton;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView subscriptionAbout;

  @NonNull
  public final ImageView subscriptionButton;

  @NonNull
  public final TextView textView5;

  /**
   * Supplies every text, the premium state and the account background; null until set.
   */
  @Bindable
  protected OthersViewModelAres mOthersViewModel;

  /**
   * The views arrive in field-name order; FragmentOthersBindingImpl passes them from its slots.
   */
  protected FragmentOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountDescText, TextView accountText, ConstraintLayout appLayout, TextView appTv,
      ImageView bePremiumButton, ConstraintLayout bePremiumLayout, TextView bePremiumText,
      ConstraintLayout constraintLayout2, ConstraintLayout contactLayout, TextView contactTv,
      TextView contactUs, ImageView contactUsButton, FrameLayout detailContainer,
      ConstraintLayout freeUserLayout, ImageView imageView10, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageView8, ImageView introButton,
      TextView introText, TextView language, ImageView languageButton,
      ConstraintLayout languageLayout, View line2, ConstraintLayout premiumBackground,
      TextView premiumDesc, TextView premiumDetailLink, ConstraintLayout premiumLayout,
      TextView privacy, ImageView privacyButton, ImageView rightArrow, TextView subscriptionAbout,
      ImageView subscriptionButton, TextView textView5) {
    // _localFieldCount is the number of observable locals the base class tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes its parameter in order. Many parameters share a type (TextView, ImageView
    // or ConstraintLayout), so a call that swaps two such views still compiles and silently points
    // the fields at the wrong views.
    this.accountDescText = accountDescText;
    this.accountText = accountText;
    this.appLayout = appLayout;
    this.appTv = appTv;
    this.bePremiumButton = bePremiumButton;
    this.bePremiumLayout = bePremiumLayout;
    this.bePremiumText = bePremiumText;
    this.constraintLayout2 = constraintLayout2;
    this.contactLayout = contactLayout;
    this.contactTv = contactTv;
    this.contactUs = contactUs;
    this.contactUsButton = contactUsButton;
    this.detailContainer = detailContainer;
    this.freeUserLayout = freeUserLayout;
    this.imageView10 = imageView10;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView8 = imageView8;
    this.introButton = introButton;
    this.introText = introText;
    this.language = language;
    this.languageButton = languageButton;
    this.languageLayout = languageLayout;
    this.line2 = line2;
    this.premiumBackground = premiumBackground;
    this.premiumDesc = premiumDesc;
    this.premiumDetailLink = premiumDetailLink;
    this.premiumLayout = premiumLayout;
    this.privacy = privacy;
    this.privacyButton = privacyButton;
    this.rightArrow = rightArrow;
    this.subscriptionAbout = subscriptionAbout;
    this.subscriptionButton = subscriptionButton;
    this.textView5 = textView5;
  }

  /**
   * Abstract: storing the model in mOthersViewModel and scheduling a rebind are left to the
   * subclass.
   */
  public abstract void setOthersViewModel(@Nullable OthersViewModelAres othersViewModel);

  @Nullable
  public OthersViewModelAres getOthersViewModel() {
    // Returns the field as last assigned, or null if nothing has been assigned; no copy is made.
    return mOthersViewModel;
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies the
    // layout parameters.
    return ViewDataBinding.<FragmentOthersBinding>inflateInternal(inflater, R.layout.fragment_others, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and its XML layout_ attributes are
    // dropped.
    return ViewDataBinding.<FragmentOthersBinding>inflateInternal(inflater, R.layout.fragment_others, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_others layout.
   */
  public static FragmentOthersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this type.
    return (FragmentOthersBinding)bind(component, view, R.layout.fragment_others);
  }
}
