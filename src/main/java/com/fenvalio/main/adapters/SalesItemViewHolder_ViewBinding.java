/*
 * Sets and clears the five view fields of a SalesItemViewHolder. The constructor finds each view
 * by id and checks that it is a SalesLifeTextView. If one is absent or of another class, it fails
 * and names the field in the message. unbind detaches the target, then nulls every field.
 */
package com.fenvalio.main.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class SalesItemViewHolder_ViewBinding implements Unbinder {
   private SalesItemViewHolder target;

   @UiThread
   public SalesItemViewHolder_ViewBinding(SalesItemViewHolder target, View source) {
      this.target = target;

      // Each field comes from its own id, so lookup order has no effect; cartons and pieces are
      // filled after item total here.
      target.mItemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mItemName'", SalesLifeTextView.class);
      target.mCartonCost = Utils.findRequiredViewAsType(source, R.id.carton_cost, "field 'mCartonCost'", SalesLifeTextView.class);
      target.mItemTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'mItemTotal'", SalesLifeTextView.class);
      target.mCartons = Utils.findRequiredViewAsType(source, R.id.cartons, "field 'mCartons'", SalesLifeTextView.class);
      target.mPieces = Utils.findRequiredViewAsType(source, R.id.pieces_total, "field 'mPieces'", SalesLifeTextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SalesItemViewHolder target = this.target;
      // Clearing the target before the fields means a repeated unbind finds null and throws
      // IllegalStateException instead of nulling twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mItemName = null;
      target.mCartonCost = null;
      target.mItemTotal = null;
      target.mCartons = null;
      target.mPieces = null;
   }
}
