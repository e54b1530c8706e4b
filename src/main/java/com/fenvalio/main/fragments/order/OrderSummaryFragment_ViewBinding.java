/*
 * Looks up four views of the order summary screen in a root view and stores them in the fragment's
 * fields, then clears those fields on unbind. The constructor must run after the view is inflated,
 * and unbind must run once before the view goes away.
 */
package com.fenvalio.main.fragments.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class OrderSummaryFragment_ViewBinding implements Unbinder {
  private OrderSummaryFragment target;

  @UiThread
  public OrderSummaryFragment_ViewBinding(OrderSummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout change fails here at bind time.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNoSaleItems = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'mNoSaleItems'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mStatus'", SalesLifeTextView.class);
    target.mTotals = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'mTotals'", SalesLifeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSummaryFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mNoSaleItems = null;
    target.mStatus = null;
    target.mTotals = null;
  }
}
