/*
 * Wires the deliveries screen's four views into DeliveriesActivity's fields, reading them from the
 * source view by id, and nulls them again in unbind. When the one-argument constructor is used,
 * construction must follow setContentView. Unbind may run only once per binder.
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
 * Binds DeliveriesActivity's list, title, empty message and coordinator layout. No clicks are
 * bound, so unbind only clears the fields.
 */
public class DeliveriesActivity_ViewBinding implements Unbinder {
  private DeliveriesActivity target;

  @UiThread
  public DeliveriesActivity_ViewBinding(DeliveriesActivity target) {
    // The decor view is the search root, so it covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveriesActivity_ViewBinding(DeliveriesActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the
    // layout or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.deliveries_title, "field 'mTitle'", SalesLifeTextView.class);
    target.mNoDeliveries = Utils.findRequiredViewAsType(source, R.id.no_deliveries, "field 'mNoDeliveries'", SalesLifeTextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveriesActivity target = this.target;
    // A cleared binder holds null here, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitle = null;
    target.mNoDeliveries = null;
    target.mCoordinatorLayout = null;
  }
}
