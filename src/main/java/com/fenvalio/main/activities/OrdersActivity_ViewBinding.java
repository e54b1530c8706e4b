/*
 * Copies four views of the orders screen into OrdersActivity's fields by id and nulls them on
 * unbind. Each lookup throws IllegalStateException naming the field when the id is missing or the
 * view is not of the requested class. A layout change therefore surfaces at bind time.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

/**
 * Binds OrdersActivity's list, title, empty message and coordinator layout. No clicks are bound,
 * so unbind only clears the fields.
 */
public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // Uses the window's decor view as the root, which holds content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    this.target = target;

    // The lookup is scoped to source, so the same id in other layouts does not conflict.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.orders_title, "field 'mTitle'", SalesLifeTextView.class);
    target.mNoOrders = Utils.findRequiredViewAsType(source, R.id.no_orders, "field 'mNoOrders'", SalesLifeTextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    // The binder is single-use: target is null after the first unbind, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.mNoOrders = null;
    target.mCoordinatorLayout = null;
  }
}
