/*
 * Declares the typed binding for the part_bg_filter layout. It holds the list and seek bar views
 * found in that layout and a bindable map of static texts, and leaves to a concrete subclass,
 * through the abstract setter, how that map reaches the views. Each inflate and bind factory ends
 * in the data binding library's inflateInternal or bind, keyed on R.layout.part_bg_filter, and the
 * library picks the concrete binding from that id. The shorter overloads only fill in the default
 * binding component.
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
 * Binding for part_bg_filter: the filter strength seek bar and the filter preview list.
 */
public abstract class PartBgFilterBinding extends ViewDataBinding {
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
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes in
   * the views it already pulled from the inflated tree.
   */
  protected PartBgFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecyclerView, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
    this.seekBar = seekBar;
  }

  /**
   * The subclass stores the map, marks it dirty and schedules a rebind; the getter below only
   * returns the stored field.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  @NonNull
  public static PartBgFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartBgFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; either way root supplies the layout
    // params used while inflating.
    return ViewDataBinding.<PartBgFilterBinding>inflateInternal(inflater, R.layout.part_bg_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PartBgFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartBgFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and gets no parent layout
    // params.
    return ViewDataBinding.<PartBgFilterBinding>inflateInternal(inflater, R.layout.part_bg_filter, null, false, component);
  }

  /**
   * The view must be the root of an inflated part_bg_filter layout.
   */
  public static PartBgFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartBgFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from part_bg_filter.
    return (PartBgFilterBinding)bind(component, view, R.layout.part_bg_filter);
  }
}
