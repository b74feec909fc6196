/*
 * Exposes the views of the part_rv_font_color layout as typed fields and holds the static-text map
 * that the layout reads, leaving storage of that map and the rebind to the subclass. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id; the overloads without a
 * component pass DataBindingUtil's default one. The bind overloads turn an already inflated view
 * into this binding type.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.photofont.R;

import java.util.Map;

/**
 * Binding for part_rv_font_color: the transparency seek bar and the colour list.
 */
public abstract class PartRvFontColorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Static texts by key; null until set.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * _localFieldCount is how many observables the subclass tracks; the two views come from the
   * subclass's lookup of the layout's ids.
   */
  protected PartRvFontColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecyclerView, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
    this.seekBar = seekBar;
  }

  /**
   * The implementation stores the map, marks it dirty and requests a rebind so the label takes the
   * new text.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    // Returns the last map given to setStaticKeys, or null before any call.
    return mStaticKeys;
  }

  @NonNull
  public static PartRvFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRvFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<PartRvFontColorBinding>inflateInternal(inflater, R.layout.part_rv_font_color, root, attachToRoot, component);
  }

  @NonNull
  public static PartRvFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRvFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached and gets no parent layout parameters.
    return ViewDataBinding.<PartRvFontColorBinding>inflateInternal(inflater, R.layout.part_rv_font_color, null, false, component);
  }

  /**
   * The view must be the root of an inflated part_rv_font_color layout.
   */
  public static PartRvFontColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartRvFontColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to this type, so a view from another layout fails
    // here.
    return (PartRvFontColorBinding)bind(component, view, R.layout.part_rv_font_color);
  }
}
