/*
 * Binds StatementsActivity's annotated fields to views found under a root view and connects the
 * pay button's clicks to onPay; unbind undoes both. The one-argument constructor uses the window's
 * decor view as the root. Every lookup is required, so a missing id or a view of the wrong type
 * throws at bind time with the field name in the message. Clicks go through a debouncing listener,
 * which drops repeated rapid clicks. unbind clears the target first, so a second call throws, and
 * then nulls the fields and removes the click listener.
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

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public class StatementsActivity_ViewBinding implements Unbinder {
  private StatementsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View payView;

  @UiThread
  public StatementsActivity_ViewBinding(StatementsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatementsActivity_ViewBinding(final StatementsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoStatements = Utils.findRequiredViewAsType(source, R.id.no_statements, "field 'mNoStatements'", SalesLifeTextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.statements_title, "field 'mTitle'", SalesLifeTextView.class);
    // One lookup serves both the pay field and the onPay click binding, so its error message names
    // both.
    view = Utils.findRequiredView(source, R.id.fab, "field 'pay' and method 'onPay'");
    target.pay = Utils.castView(view, R.id.fab, "field 'pay'", FloatingTextButton.class);
    payView = view;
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
    StatementsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNoStatements = null;
    target.mCoordinatorLayout = null;
    target.mTitle = null;
    target.pay = null;

    payView.setOnClickListener(null);
    payView = null;
  }
}
