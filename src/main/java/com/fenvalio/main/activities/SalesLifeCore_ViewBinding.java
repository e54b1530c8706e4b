/*
 * Assigns SalesLifeCore's grid field from the view tree and clears it on unbind.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;

/**
 * Binds SalesLifeCore's tile grid. The lookup throws at bind time if R.id.recycler is missing or is
 * not a RecyclerView.
 */
public class SalesLifeCore_ViewBinding implements Unbinder {
  private SalesLifeCore target;

  @UiThread
  public SalesLifeCore_ViewBinding(SalesLifeCore target) {
    // The one-argument form searches the window's decor view, so it needs setContentView to have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesLifeCore_ViewBinding(SalesLifeCore target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesLifeCore target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
