/*
 * Binds ProductDetailsActivity to its layout: the constructor finds five required views and stores
 * them in the activity's fields, then finds four clickable views and gives each a listener that
 * calls the matching activity method. unbind() must follow construction exactly once, because it
 * clears target first and a second call throws. After the mark, unbind() nulls the activity's view
 * fields and removes the four listeners.
 */
package com.fenvalio.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeEditText;
import com.fenvalio.main.ui.SalesLifeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generated binding for ProductDetailsActivity: the constructor looks up the views and wires four
 * click handlers, and unbind() releases them. minusView, addView, shopView and chatView each hold
 * one clicked view so its listener can be removed later.
 */
public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as proof that the
   * bindings were already cleared.
   */
  private ProductDetailsActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; addView, shopView and chatView do
   * the same for their buttons.
   */
  private View minusView;

  private View addView;

  private View shopView;

  private View chatView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Searches the activity's whole window decor view, so the ids can sit anywhere in the window,
    // toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mUnits = Utils.findRequiredViewAsType(source, R.id.units, "field 'mUnits'", SalesLifeEditText.class);
    target.mSku = Utils.findRequiredViewAsType(source, R.id.sku, "field 'mSku'", SalesLifeTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mName'", SalesLifeTextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", SalesLifeTextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'circleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.minus, "method 'onMinus'");
    minusView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so onMinus is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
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
    // Copies target to a local before nulling the field, so the activity's view fields can still
    // be cleared after the binding is marked as unbound.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnits = null;
    target.mSku = null;
    target.mName = null;
    target.mPrice = null;
    target.circleImageView = null;

    // Removing each listener drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    minusView.setOnClickListener(null);
    minusView = null;
    addView.setOnClickListener(null);
    addView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
