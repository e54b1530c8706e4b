/*
 * Holds the group name text view of a product group row, which ButterKnife binds from the row view
 * in the constructor.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class ProductGroupViewHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.item_group_name)
   SalesLifeTextView group_name;

   public ProductGroupViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
   }
}
