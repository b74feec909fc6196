/*
 * Declares the typed binding for part_recyclerview, whose only view with an id is the list.
 * Callers reach the list through dataRecyclerView after inflating or binding. Each factory
 * resolves to the library's inflateInternal or bind with R.layout.part_recyclerview, and the
 * overloads without a component use the default binding component.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.photofont.R;

/**
 * Binding for part_recyclerview, a single list. It declares no variables.
 */
public abstract class PartRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecyclerView;

  /**
   * Subclasses pass the list they took from the inflated tree, together with their count of
   * observed fields.
   */
  protected PartRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecyclerView = dataRecyclerView;
  }

  @NonNull
  public static PartRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params; attachToRoot says whether the view is also added to it.
    return ViewDataBinding.<PartRecyclerviewBinding>inflateInternal(inflater, R.layout.part_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static PartRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and must be added by the caller.
    return ViewDataBinding.<PartRecyclerviewBinding>inflateInternal(inflater, R.layout.part_recyclerview, null, false, component);
  }

  /**
   * The view must be the root of an inflated part_recyclerview layout.
   */
  public static PartRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from part_recyclerview.
    return (PartRecyclerviewBinding)bind(component, view, R.layout.part_recyclerview);
  }
}
