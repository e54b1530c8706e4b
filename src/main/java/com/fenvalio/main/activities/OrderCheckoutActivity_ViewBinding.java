/*
 * Connects OrderCheckoutActivity's annotated fields and click handlers to views in its layout, and
 * later disconnects them. The constructor looks up each required view by id and stores nine of
 * them in the activity's fields. It wraps four buttons in debouncing click listeners that call
 * onConfirm, onPay, onChat and onShop, and keeps those four views. unbind uses them to detach the
 * listeners and then clears every reference.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class OrderCheckoutActivity_ViewBinding implements Unbinder {
  private OrderCheckoutActivity target;

  private View confirmView;

  private View fabView;

  private View chatView;

  private View shopView;

  @UiThread
  public OrderCheckoutActivity_ViewBinding(OrderCheckoutActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCheckoutActivity_ViewBinding(final OrderCheckoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another class, and
    // the quoted text names the field in that error.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", SalesLifeTextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTotals = Utils.findRequiredViewAsType(source, R.id.totals, "field 'mTotals'", SalesLifeTextView.class);
    target.mTonnage = Utils.findRequiredViewAsType(source, R.id.tonnage, "field 'mTonnage'", SalesLifeTextView.class);
    target.mCreditLimit = Utils.findRequiredViewAsType(source, R.id.credit_limit, "field 'mCreditLimit'", SalesLifeTextView.class);
    target.mAvailableBalance = Utils.findRequiredViewAsType(source, R.id.available_balance, "field 'mAvailableBalance'", SalesLifeTextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", SalesLifeTextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.customer_location, "field 'mLocation'", SalesLifeTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'mPhone'", SalesLifeTextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    confirmView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap runs onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onPay'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat, "method 'onChat'");
    chatView = view;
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
    OrderCheckoutActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mCoordinatorLayout = null;
    target.mTotals = null;
    target.mTonnage = null;
    target.mCreditLimit = null;
    target.mAvailableBalance = null;
    target.mCustomerName = null;
    target.mLocation = null;
    target.mPhone = null;

    // Listeners are removed before the views are released so that no click can reach the activity
    // after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
