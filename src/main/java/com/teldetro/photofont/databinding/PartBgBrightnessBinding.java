/*
 * Abstract binding for part_bg_brightness, holding typed references to its seek bars, their label
 * TextViews, two constraint barriers and two ConstraintLayouts, one of them the root. It also
 * declares two bindable variables: a String-to-String map whose entries the subclass writes into
 * the labels, and a ColorRecyclerViewModel. Getters live here and the setters are abstract. Every
 * static inflate and bind overload ends in ViewDataBinding with R.layout.part_bg_brightness, using
 * DataBindingUtil's default component when the caller passes none.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.viewmodel.ColorRecyclerViewModel;

import java.util.Map;

public abstract class PartBgBrightnessBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final ConstraintLayout brightLayout;

  @NonNull
  public final SeekBar brightSeekBar;

  @NonNull
  public final TextView brightText;

  @NonNull
  public final SeekBar constrastSeekBar;

  @NonNull
  public final TextView constrastText;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final SeekBar vitalitySeekBar;

  @NonNull
  public final TextView vitalityText;

  /**
   * The subclass reads three fixed keys from this map to fill brightText, constrastText and
   * vitalityText.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * The subclass only assigns this; its binding pass never reads it.
   */
  @Bindable
  protected ColorRecyclerViewModel mRecyclerViewModel;

  /**
   * Parameters follow alphabetical field order; the subclass passes its slots in this order, not
   * slot order.
   */
  protected PartBgBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, Barrier barrier3, ConstraintLayout brightLayout, SeekBar brightSeekBar,
      TextView brightText, SeekBar constrastSeekBar, TextView constrastText,
      ConstraintLayout linearLayout2, SeekBar vitalitySeekBar, TextView vitalityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.brightLayout = brightLayout;
    this.brightSeekBar = brightSeekBar;
    this.brightText = brightText;
    this.constrastSeekBar = constrastSeekBar;
    this.constrastText = constrastText;
    this.linearLayout2 = linearLayout2;
    this.vitalitySeekBar = vitalitySeekBar;
    this.vitalityText = vitalityText;
  }

  /**
   * The subclass stores the map, sets a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    return mStaticKeys;
  }

  /**
   * The subclass only assigns the field.
   */
  public abstract void setRecyclerViewModel(@Nullable ColorRecyclerViewModel recyclerViewModel);

  @Nullable
  public ColorRecyclerViewModel getRecyclerViewModel() {
    return mRecyclerViewModel;
  }

  @NonNull
  public static PartBgBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartBgBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout params, and with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<PartBgBrightnessBinding>inflateInternal(inflater, R.layout.part_bg_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static PartBgBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartBgBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view comes back detached.
    return ViewDataBinding.<PartBgBrightnessBinding>inflateInternal(inflater, R.layout.part_bg_brightness, null, false, component);
  }

  public static PartBgBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartBgBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a part_bg_brightness inflation.
    return (PartBgBrightnessBinding)bind(component, view, R.layout.part_bg_brightness);
  }
}
