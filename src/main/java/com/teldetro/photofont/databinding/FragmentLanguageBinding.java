/*
 * Exposes the language ListView of fragment_language to screen code. The inflate overloads resolve
 * to inflateInternal with R.layout.fragment_language, and the bind overloads resolve to
 * ViewDataBinding.bind with that id. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;

/**
 * Binding for fragment_language, which holds only the list of languages. It declares no variables.
 */
public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ListView languagesList;

  protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView languagesList) {
    // The list is stored without a check, so the caller must pass the mapped, non-null ListView.
    super(_bindingComponent, _root, _localFieldCount);
    this.languagesList = languagesList;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies the
    // layout parameters.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and its XML layout_ attributes are
    // dropped.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_language layout.
   */
  public static FragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base ViewDataBinding result into this type.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}
