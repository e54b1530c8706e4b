/*
 * Holds the name, quantity and total text views of an order product row, which ButterKnife finds
 * by id when the holder is built.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;

public class OrderProductViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.item_name)
    TextView mItemName;

    @BindView(R.id.quantity)
    TextView mQuantity;

    @BindView(R.id.totals)
    TextView mItemTotal;

    OrderProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);

    }
}
