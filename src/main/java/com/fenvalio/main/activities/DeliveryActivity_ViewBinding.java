/*
 * Connects DeliveryActivity's annotated fields and click handlers to views in a layout, and
 * disconnects them again. The constructor looks up each view by id with the required-lookup
 * helpers, which throw an exception naming the field or method if the id is absent or the type
 * does not match, and assigns the view to the target's field. The confirm and chat views are kept
 * in fields so that unbind can later remove their listeners. unbind works once per instance: it
 * clears the target reference first and throws on a second call.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class DeliveryActivity_ViewBinding implements Unbinder {
  private DeliveryActivity target;

  private View confirmView;

  private View chatView;

  @UiThread
  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    // With no root given, the window's decor view is used, so lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryActivity_ViewBinding(final DeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.delivery_title, "field 'mTitle'", SalesLifeTextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mNoSaleItems = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'mNoSaleItems'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mStatus'", SalesLifeTextView.class);
    target.mTotalsTonnes = Utils.findRequiredViewAsType(source, R.id.tonnage_total, "field 'mTotalsTonnes'", SalesLifeTextView.class);
    // This view is bound as a plain View, so no type check is made.
    target.mHorizontalDivider = Utils.findRequiredView(source, R.id.horizontal_line, "field 'mHorizontalDivider'");
    target.mTotalSection = Utils.findRequiredViewAsType(source, R.id.tonnage_section, "field 'mTotalSection'", LinearLayout.class);
    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'mStatusIcon'", ImageView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'mCustomerName'", SalesLifeTextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.customer_location, "field 'mLocation'", SalesLifeTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'mPhone'", SalesLifeTextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'mEmail'", SalesLifeTextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirm'");
    confirmView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap calls onConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the target's references to the views.
    target.mTitle = null;
    target.mRecycler = null;
    target.mNoSaleItems = null;
    target.mStatus = null;
    target.mTotalsTonnes = null;
    target.mHorizontalDivider = null;
    target.mTotalSection = null;
    target.mStatusIcon = null;
    target.mCustomerName = null;
    target.mLocation = null;
    target.mPhone = null;
    target.mEmail = null;
    target.mCoordinatorLayout = null;

    // Listeners are removed through the saved views, since the target's fields no longer reach
    // them.
    confirmView.setOnClickListener(null);
    confirmView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
