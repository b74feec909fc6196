/*
 * Abstract data-binding class for the shadow-settings panel layout. Each laid-out view is exposed
 * as a final field, and two bindable variables are declared: a string map and a color-list view
 * model. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.part_rv_font_shadow, so callers receive the concrete subclass tied to that layout.
 * The setters are abstract so the subclass decides how a new value marks bindings dirty, and the
 * getters only read the protected fields.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.ColorRecyclerViewModel;

import java.util.Map;

public abstract class PartRvFontShadowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout blurLayout;

  @NonNull
  public final SeekBar blurSeekBar;

  @NonNull
  public final TextView blurText;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final ConstraintLayout dxLayout;

  @NonNull
  public final SeekBar dxSeekBar;

  @NonNull
  public final TextView dxText;

  @NonNull
  public final ConstraintLayout dyLayout;

  @NonNull
  public final SeekBar dySeekBar;

  @NonNull
  public final TextView dyText;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final SeekBar shadowSeekBar;

  @NonNull
  public final TextView transparencyText;

  @NonNull
  public final ConstraintLayout transparentLayout;

  /**
   * Map that the concrete subclass reads to fill the four label texts; null until setStaticKeys
   * stores one.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  @Bindable
  protected ColorRecyclerViewModel mRecyclerViewModel;

  /**
   * Stores views that the subclass has already located through its bindings array.
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected PartRvFontShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout blurLayout, SeekBar blurSeekBar, TextView blurText,
      RecyclerView dataRecyclerView, ConstraintLayout dxLayout, SeekBar dxSeekBar, TextView dxText,
      ConstraintLayout dyLayout, SeekBar dySeekBar, TextView dyText, ConstraintLayout linearLayout2,
      SeekBar shadowSeekBar, TextView transparencyText, ConstraintLayout transparentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurLayout = blurLayout;
    this.blurSeekBar = blurSeekBar;
    this.blurText = blurText;
    this.dataRecyclerView = dataRecyclerView;
    this.dxLayout = dxLayout;
    this.dxSeekBar = dxSeekBar;
    this.dxText = dxText;
    this.dyLayout = dyLayout;
    this.dySeekBar = dySeekBar;
    this.dyText = dyText;
    this.linearLayout2 = linearLayout2;
    this.shadowSeekBar = shadowSeekBar;
    this.transparencyText = transparencyText;
    this.transparentLayout = transparentLayout;
  }

  /**
   * Implementations store the map and schedule a rebind; passing null leaves the labels with null
   * text on the next pass.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  public abstract void setRecyclerViewModel(@Nullable ColorRecyclerViewModel recyclerViewModel);

  @Nullable
  public ColorRecyclerViewModel getRecyclerViewModel() {
    return mRecyclerViewModel;
  }

  /**
   * Default-component overload. attachToRoot decides, as in LayoutInflater.inflate, whether the
   * panel is added to root or only uses root's layout params.
   */
  @NonNull
  public static PartRvFontShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRvFontShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartRvFontShadowBinding>inflateInternal(inflater, R.layout.part_rv_font_shadow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so parent layout params are not applied until the
   * caller adds the root view somewhere.
   */
  @NonNull
  public static PartRvFontShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRvFontShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartRvFontShadowBinding>inflateInternal(inflater, R.layout.part_rv_font_shadow, null, false, component);
  }

  /**
   * Wraps a view already inflated from part_rv_font_shadow; the cast assumes the view came from
   * that layout.
   */
  public static PartRvFontShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartRvFontShadowBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartRvFontShadowBinding)bind(component, view, R.layout.part_rv_font_shadow);
  }
}
