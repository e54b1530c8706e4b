/*
 * Looks up ProductsBrandsActivity's toolbar and list by id in the source view, assigns them to its
 * fields and nulls both on unbind. A missing id or a wrong type throws at construction.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;

/**
 * Binds ProductsBrandsActivity's toolbar and list. No clicks are bound, so unbind only clears the
 * fields.
 */
public class ProductsBrandsActivity_ViewBinding implements Unbinder {
  private ProductsBrandsActivity target;

  @UiThread
  public ProductsBrandsActivity_ViewBinding(ProductsBrandsActivity target) {
    // Using the decor view as the root requires setContentView to have run, as the activity does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsBrandsActivity_ViewBinding(ProductsBrandsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsBrandsActivity target = this.target;
    // The binder is single-use: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
