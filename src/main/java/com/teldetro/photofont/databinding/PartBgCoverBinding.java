/*
 * Abstract binding for part_bg_cover, holding typed references to its SeekBar, a TextView, a
 * RecyclerView and two ConstraintLayouts. It also declares two bindable variables, a
 * String-to-String map and a BackgroundCoverViewModel, with getters here and abstract setters left
 * to a subclass. The static inflate overloads inflate R.layout.part_bg_cover through
 * ViewDataBinding, and the bind overloads attach to a view already inflated from it. Overloads
 * without a component argument supply DataBindingUtil's default component.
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
import com.teldetro.photofont.viewmodel.BackgroundCoverViewModel;

import java.util.Map;

public abstract class PartBgCoverBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar coverSeekBar;

  @NonNull
  public final TextView coverText;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final ConstraintLayout intensityLayout;

  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * Null until the subclass setter assigns it, so getStaticKeys can return null.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * Read back through getViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected BackgroundCoverViewModel mViewModel;

  /**
   * Parameters are in alphabetical field order, and the subclass casts its mapped views into them
   * in this order.
   */
  protected PartBgCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar coverSeekBar, TextView coverText, RecyclerView dataRecyclerView,
      ConstraintLayout intensityLayout, ConstraintLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverSeekBar = coverSeekBar;
    this.coverText = coverText;
    this.dataRecyclerView = dataRecyclerView;
    this.intensityLayout = intensityLayout;
    this.linearLayout2 = linearLayout2;
  }

  /**
   * The subclass decides whether setting the map marks anything dirty or requests a rebind.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * Accepts null; getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable BackgroundCoverViewModel viewModel);

  @Nullable
  public BackgroundCoverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartBgCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartBgCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view, and with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<PartBgCoverBinding>inflateInternal(inflater, R.layout.part_bg_cover, root, attachToRoot, component);
  }

  @NonNull
  public static PartBgCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartBgCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root view comes back detached.
    return ViewDataBinding.<PartBgCoverBinding>inflateInternal(inflater, R.layout.part_bg_cover, null, false, component);
  }

  public static PartBgCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartBgCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a part_bg_cover inflation.
    return (PartBgCoverBinding)bind(component, view, R.layout.part_bg_cover);
  }
}
