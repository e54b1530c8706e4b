/*
 * Connects OrderSummaryActivity to its layout. The constructor looks up each annotated view by id
 * and stores it in the activity's field. It also attaches click listeners that forward taps on the
 * checkout, chat and shop views to onCheckout, onChat and onShop. unbind undoes all of this once,
 * clearing the fields and listeners.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class OrderSummaryActivity_ViewBinding implements Unbinder {
  private OrderSummaryActivity target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View checkoutView;

  private View chatView;

  private View shopView;

  @UiThread
  public OrderSummaryActivity_ViewBinding(OrderSummaryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSummaryActivity_ViewBinding(final OrderSummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'mTitle'", SalesLifeTextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNoSaleItems = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'mNoSaleItems'", TextView.class);
    target.mTotals = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'mTotals'", SalesLifeTextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mStatus'", SalesLifeTextView.class);
    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'mStatusIcon'", ImageView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mWeight = Utils.findRequiredViewAsType(source, R.id.tonnage_weight, "field 'mWeight'", SalesLifeTextView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", SalesLifeTextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.customer_location, "field 'mLocation'", SalesLifeTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'mPhone'", SalesLifeTextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'mEmail'", SalesLifeTextView.class);
    view = Utils.findRequiredView(source, R.id.checkout, "method 'onCheckout'");
    checkoutView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not start
    // onCheckout's screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckout();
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
    OrderSummaryActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecycler = null;
    target.mNoSaleItems = null;
    target.mTotals = null;
    target.mStatus = null;
    target.mStatusIcon = null;
    target.mCoordinatorLayout = null;
    target.mWeight = null;
    target.mCustomerName = null;
    target.mLocation = null;
    target.mPhone = null;
    target.mEmail = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    checkoutView.setOnClickListener(null);
    checkoutView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
