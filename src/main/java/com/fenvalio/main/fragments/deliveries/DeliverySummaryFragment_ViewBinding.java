/*
 * Wires the fragment's view fields to the inflated layout and later clears them. The constructor
 * looks up each id in the given view and assigns the matching field, so it must run after
 * inflation, which is what ButterKnife.bind in onCreateView does. unbind nulls those fields again
 * and may succeed only once per binding.
 */
package com.fenvalio.main.fragments.deliveries;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class DeliverySummaryFragment_ViewBinding implements Unbinder {
  private DeliverySummaryFragment target;

  @UiThread
  public DeliverySummaryFragment_ViewBinding(DeliverySummaryFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, and the message names the field,
    // so layout mismatches show up when the view is bound rather than later.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNoSaleItems = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'mNoSaleItems'", TextView.class);
    target.mTotals = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'mTotals'", SalesLifeTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mStatus'", SalesLifeTextView.class);
    target.mTotalsHeader = Utils.findRequiredViewAsType(source, R.id.order_total_header, "field 'mTotalsHeader'", SalesLifeTextView.class);
    // The divider is looked up as a plain View, so no cast is needed.
    target.mHorizontalDivider = Utils.findRequiredView(source, R.id.horizontal_line, "field 'mHorizontalDivider'");
    target.mTotalSection = Utils.findRequiredViewAsType(source, R.id.total_section, "field 'mTotalSection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverySummaryFragment target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops references to the old view hierarchy, so fragment code that touches
    // these fields after unbind sees null.
    target.mRecycler = null;
    target.mNoSaleItems = null;
    target.mTotals = null;
    target.mStatus = null;
    target.mTotalsHeader = null;
    target.mHorizontalDivider = null;
    target.mTotalSection = null;
  }
}
