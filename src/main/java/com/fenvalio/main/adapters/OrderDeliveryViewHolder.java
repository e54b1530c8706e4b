/*
 * Holds the views of one order or delivery row: its number, date, an amount-or-status text, a
 * status image and a tonnage text. ButterKnife.bind fills them when the holder is created.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class OrderDeliveryViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are public, unlike the other holders, so code outside this package can set them
     * directly.
     */
    @BindView(R.id.order_delivery_number)
    public TextView mOrderDeliveryNumber;
    @BindView(R.id.order_delivery_date)
    public SalesLifeTextView mOrderDeliveryDate;
    @BindView(R.id.amount_or_status)
    public SalesLifeTextView mAmountOrStatus;
    @BindView(R.id.status)
    public ImageView mStatus;
    @BindView(R.id.tonnage)
    public TextView mTonnage;

    public OrderDeliveryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
