/*
 * Sets and clears the five view fields of a ProductViewHolder. The constructor finds each view by
 * id and checks its class. A missing view or a wrong type fails with the field name in the error.
 * unbind detaches the target and then nulls all five fields.
 */
package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductViewHolder_ViewBinding implements Unbinder {
   private ProductViewHolder target;

   @UiThread
   public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
      this.target = target;

      // Each field is filled from its own id, so the order of these lookups does not affect the
      // result.
      target.mSku = Utils.findRequiredViewAsType(source, R.id.sku, "field 'mSku'", SalesLifeTextView.class);
      target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", CircleImageView.class);
      target.name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'name'", SalesLifeTextView.class);
      target.prices = Utils.findRequiredViewAsType(source, R.id.price, "field 'prices'", SalesLifeTextView.class);
      target.mQuantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'mQuantity'", EditText.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ProductViewHolder target = this.target;
      // The target reference is cleared before the fields, so a second unbind sees null and throws
      // instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mSku = null;
      target.image = null;
      target.name = null;
      target.prices = null;
      target.mQuantity = null;
   }
}
