/*
 * Holds five text views of a sale line row: item name, carton cost, item total, pieces total and
 * cartons. ButterKnife binds them from the row view when the holder is built. Both sale adapters
 * fill these same fields.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class SalesItemViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.item_name)
    SalesLifeTextView mItemName;

    @BindView(R.id.carton_cost)
    SalesLifeTextView mCartonCost;

    @BindView(R.id.item_total)
    SalesLifeTextView mItemTotal;

    @BindView(R.id.pieces_total)
    SalesLifeTextView mPieces;

    @BindView(R.id.cartons)
    SalesLifeTextView mCartons;

    SalesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }
}
