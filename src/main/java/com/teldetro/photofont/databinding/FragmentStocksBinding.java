/*
 * Gives the stocks screen typed handles on the clear button, the image grid, the search field and
 * the state page of fragment_stocks, plus one bindable static-text map. A concrete subclass passes
 * the views to the constructor and implements setStaticKeys, and getStaticKeys reads the stored
 * field back. The inflate overloads reach inflateInternal with R.layout.fragment_stocks and the
 * bind overloads reach ViewDataBinding.bind with the same id. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sytafen.design.state.StateView;
import com.teldetro.photofont.R;

import java.util.Map;

/**
 * Binding for fragment_stocks: the search field with its clear button, the stock image grid and
 * the error state page.
 */
public abstract class FragmentStocksBinding extends ViewDataBinding {
  /**
   * A TextView serves as the clear button, so click handling is attached to it like to any view.
   */
  @NonNull
  public final TextView clearButton;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final EditText searchStock;

  @NonNull
  public final StateView statePage;

  /**
   * Static texts by key; null until set.
   */
  @Bindable
  protected Map<String, String> mStaticKeys;

  protected FragmentStocksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearButton, RecyclerView dataRecyclerView, EditText searchStock,
      StateView statePage) {
    // The views are stored without checks, so the @NonNull fields rely on the caller passing
    // mapped, non-null views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.dataRecyclerView = dataRecyclerView;
    this.searchStock = searchStock;
    this.statePage = statePage;
  }

  public abstract void setStaticKeys(@Nullable Map<String, String> staticKeys);

  @Nullable
  public Map<String, String> getStaticKeys() {
    // Returns the map reference as last assigned, without copying it; null until something assigns
    // it.
    return mStaticKeys;
  }

  @NonNull
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies the
    // layout parameters.
    return ViewDataBinding.<FragmentStocksBinding>inflateInternal(inflater, R.layout.fragment_stocks, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and its XML layout_ attributes are
    // dropped.
    return ViewDataBinding.<FragmentStocksBinding>inflateInternal(inflater, R.layout.fragment_stocks, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_stocks layout.
   */
  public static FragmentStocksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStocksBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which is cast to this type.
    return (FragmentStocksBinding)bind(component, view, R.layout.fragment_stocks);
  }
}
