/*
 * Declares the typed binding for stock_images_item_row, one cell showing a GeneralTemplateModel.
 * It exposes the new-tag text view and the ratioButton layout, and it holds the model in a
 * bindable field that a concrete subclass fills through the abstract setter. The getter returns
 * whatever that setter last stored, or null before the first call. Each factory ends in the
 * library's inflateInternal or bind with R.layout.stock_images_item_row; the overloads without a
 * component supply the default binding component.
 */
package com.teldetro.photofont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetro.photofont.R;
import com.teldetro.photofont.model.GeneralTemplateModel;

/**
 * Binding for stock_images_item_row, one cell of the stock image grid, drawn from a
 * GeneralTemplateModel.
 */
public abstract class StockImagesItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView newTagText;

  @NonNull
  public final ConstraintLayout ratioButton;

  /**
   * The stock image this cell shows; null until set.
   */
  @Bindable
  protected GeneralTemplateModel mStockImagesModel;

  /**
   * _localFieldCount comes from the subclass and counts the fields it observes. The two views are
   * those it found in the inflated cell.
   */
  protected StockImagesItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newTagText, ConstraintLayout ratioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newTagText = newTagText;
    this.ratioButton = ratioButton;
  }

  /**
   * Declared abstract, so the concrete subclass decides how the model is stored and how the cell
   * is rebound.
   */
  public abstract void setStockImagesModel(@Nullable GeneralTemplateModel stockImagesModel);

  @Nullable
  public GeneralTemplateModel getStockImagesModel() {
    return mStockImagesModel;
  }

  @NonNull
  public static StockImagesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockImagesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params for the cell; attachToRoot says whether the cell is also
    // added to root right away.
    return ViewDataBinding.<StockImagesItemRowBinding>inflateInternal(inflater, R.layout.stock_images_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static StockImagesItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockImagesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the cell comes back detached and gets no parent layout params.
    return ViewDataBinding.<StockImagesItemRowBinding>inflateInternal(inflater, R.layout.stock_images_item_row, null, false, component);
  }

  /**
   * The view must be the root of an inflated stock_images_item_row layout.
   */
  public static StockImagesItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockImagesItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from stock_images_item_row.
    return (StockImagesItemRowBinding)bind(component, view, R.layout.stock_images_item_row);
  }
}
