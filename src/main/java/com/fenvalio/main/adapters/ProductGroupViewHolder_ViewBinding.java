/*
 * Sets and clears the group_name field of a ProductGroupViewHolder. The constructor looks the view
 * up by id, checks its type, and fails if it is missing. unbind clears the target reference before
 * nulling the field, so a second call throws IllegalStateException.
 */
package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class ProductGroupViewHolder_ViewBinding implements Unbinder {
   private ProductGroupViewHolder target;

   @UiThread
   public ProductGroupViewHolder_ViewBinding(ProductGroupViewHolder target, View source) {
      this.target = target;

      target.group_name = Utils.findRequiredViewAsType(source, R.id.item_group_name, "field 'group_name'", SalesLifeTextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ProductGroupViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.group_name = null;
   }
}
