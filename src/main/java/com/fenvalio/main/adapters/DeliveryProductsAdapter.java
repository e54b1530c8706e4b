/*
 * Lists the products of a delivery, one row per OrderProductObject showing its item name and
 * quantity. It has no methods that change the list.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalio.main.R;
import com.fenvalio.main.models.OrderProductObject;

import java.util.List;

public class DeliveryProductsAdapter extends RecyclerView.Adapter<DeliveryProductViewHolder> {

    private List<OrderProductObject> mSaleObjects;

    public DeliveryProductsAdapter(List<OrderProductObject> salesObjects) {
        // The caller's list is kept by reference, not copied. Later changes to it show up only
        // after the RecyclerView is notified.
        this.mSaleObjects = salesObjects;
    }

    @Override
    public DeliveryProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_product_layout, parent, false);
        return new DeliveryProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeliveryProductViewHolder holder, int position) {
        holder.mItemName.setText(mSaleObjects.get(position).getItemName());
        holder.mQuantity.setText(mSaleObjects.get(position).getQuantity());
    }


    @Override
    public int getItemCount() {
        return mSaleObjects.size();
    }

    public OrderProductObject getSalesItem(int position) {
        return mSaleObjects.get(position);
    }
}
