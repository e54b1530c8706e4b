/*
 * Holds the name and quantity text views of one delivery product row. ButterKnife.bind fills them
 * from the item view when the holder is created.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;

public class DeliveryProductViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_name)
    TextView mItemName;
    @BindView(R.id.quantity)
    TextView mQuantity;


    DeliveryProductViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
