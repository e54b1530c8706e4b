/*
 * Holds the views of an order row: a status image, plus text views for reference number, date and
 * total, each found by id in the row view when the holder is built.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class OrdersViewHolder extends RecyclerView.ViewHolder  {

    SalesLifeTextView mOrderDate, mOrderTotal, mCustomerName, mRefNumber;
    ImageView mOrderStatus;

    OrdersViewHolder(View itemView) {
        super(itemView);
        mOrderStatus = itemView.findViewById(R.id.order_status);
        mRefNumber = itemView.findViewById(R.id.order_number);
        mOrderDate = itemView.findViewById(R.id.order_date);
       mOrderTotal = itemView.findViewById(R.id.order_total);
    }
}
