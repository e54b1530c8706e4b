/*
 * Connects AccountSummaryActivity's view fields and its pay button click to the inflated layout,
 * and later releases them. The constructor looks up each view by id and assigns it to the
 * activity's field. unbind clears those fields and the click listener so the views no longer reach
 * the activity.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class AccountSummaryActivity_ViewBinding implements Unbinder {
  private AccountSummaryActivity target;

  private View fabView;

  @UiThread
  public AccountSummaryActivity_ViewBinding(AccountSummaryActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSummaryActivity_ViewBinding(final AccountSummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or of another type; the quoted text names
    // the field in that error.
    target.mDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'mDot'", TextView.class);
    target.mTotalOverdueInvoices = Utils.findRequiredViewAsType(source, R.id.overdue_invoices, "field 'mTotalOverdueInvoices'", SalesLifeTextView.class);
    target.mTotalInvoices = Utils.findRequiredViewAsType(source, R.id.total_invoices, "field 'mTotalInvoices'", SalesLifeTextView.class);
    target.mCreditLimit = Utils.findRequiredViewAsType(source, R.id.credit_limit, "field 'mCreditLimit'", SalesLifeTextView.class);
    target.mAccountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'mAccountBalance'", SalesLifeTextView.class);
    target.mPendingOrders = Utils.findRequiredViewAsType(source, R.id.pending_orders, "field 'mPendingOrders'", SalesLifeTextView.class);
    target.mAvailableBalance = Utils.findRequiredViewAsType(source, R.id.available_balance, "field 'mAvailableBalance'", SalesLifeTextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onPay'");
    fabView = view;
    // The debouncing listener drops rapid repeat clicks before calling onPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSummaryActivity target = this.target;
    // A second unbind fails here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDot = null;
    target.mTotalOverdueInvoices = null;
    target.mTotalInvoices = null;
    target.mCreditLimit = null;
    target.mAccountBalance = null;
    target.mPendingOrders = null;
    target.mAvailableBalance = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
