/*
 * Abstract binding for part_ar_template, exposing its category RecyclerView, a CustomRecyclerView,
 * a plain View and the root ConstraintLayout. Beside them sit two bindable variables, a
 * String-to-String map and a BackgroundCoverViewModel, each with a getter here and an abstract
 * setter the subclass implements. The static inflate and bind overloads resolve to ViewDataBinding
 * with R.layout.part_ar_template. When the caller gives no component, DataBindingUtil's default
 * one is used.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetro.photofont.R;
import com.teldetro.photofont.helper.CustomRecyclerView;
import com.teldetro.photofont.viewmodel.BackgroundCoverViewModel;

import java.util.Map;

public abstract class PartArTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catRecyclerView;

  @NonNull
  public final CustomRecyclerView dataRecyclerView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * Null until setStaticKeys runs, so readers of getStaticKeys must allow for null.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  /**
   * The implementation only stores the view model; it does not observe it.
   */
  @Bindable
  protected BackgroundCoverViewModel mViewModel;

  /**
   * Field order is alphabetical; the subclass casts its mapped slots into these parameters.
   */
  protected PartArTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView catRecyclerView, CustomRecyclerView dataRecyclerView, View line,
      ConstraintLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catRecyclerView = catRecyclerView;
    this.dataRecyclerView = dataRecyclerView;
    this.line = line;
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

  public abstract void setViewModel(@Nullable BackgroundCoverViewModel viewModel);

  @Nullable
  public BackgroundCoverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartArTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartArTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view, and with attachToRoot true the
    // view is also added to root.
    return ViewDataBinding.<PartArTemplateBinding>inflateInternal(inflater, R.layout.part_ar_template, root, attachToRoot, component);
  }

  @NonNull
  public static PartArTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartArTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view returned through the binding's root is detached.
    return ViewDataBinding.<PartArTemplateBinding>inflateInternal(inflater, R.layout.part_ar_template, null, false, component);
  }

  public static PartArTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartArTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a part_ar_template inflation.
    return (PartArTemplateBinding)bind(component, view, R.layout.part_ar_template);
  }
}
