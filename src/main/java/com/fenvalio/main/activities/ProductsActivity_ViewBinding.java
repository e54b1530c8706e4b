/*
 * Connects ProductsActivity's title, empty message, list and coordinator layout to the inflated
 * layout, and sends chat and shop taps to onChat and onShop. The chat and shop button views are
 * held in fields for unbind. Unbind nulls the activity fields, then detaches both listeners. A
 * missing id or a wrong type throws during construction.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

/**
 * Binds ProductsActivity's views and its chat and shop clicks. unbind() clears the fields and
 * detaches both listeners.
 */
public class ProductsActivity_ViewBinding implements Unbinder {
  private ProductsActivity target;

  /**
   * Kept so that unbind can remove the chat listener; it is null afterwards.
   */
  private View chatView;

  private View shopView;

  @UiThread
  public ProductsActivity_ViewBinding(ProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the listeners can capture it.
   */
  @UiThread
  public ProductsActivity_ViewBinding(final ProductsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.products_title, "field 'mTitle'", SalesLifeTextView.class);
    target.mNoProducts = Utils.findRequiredViewAsType(source, R.id.no_products, "field 'mNoProducts'", SalesLifeTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.chat, "method 'onChat'");
    chatView = view;
    // The listener is debounced: repeat taps before its posted reset runs are ignored. This
    // includes taps on shop, since the enabled flag is shared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop, "method 'onShop'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw above.
    this.target = null;

    target.mTitle = null;
    target.mNoProducts = null;
    target.mRecyclerView = null;
    target.mCoordinatorLayout = null;

    // The listeners hold the activity, so removing them drops that reference.
    chatView.setOnClickListener(null);
    chatView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
