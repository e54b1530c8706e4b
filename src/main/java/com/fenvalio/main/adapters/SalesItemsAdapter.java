/*
 * Binds sale line items to item_sale_card rows through SalesItemViewHolder, filling name, total,
 * pieces total, carton cost and cartons from each ItemObject. The adapter keeps the list passed in
 * rather than a copy, so a caller's later changes to it appear once RecyclerView rebinds. Apart
 * from binding, the adapter only reads items, through getSalesItem.
 */
package com.fenvalio.main.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalio.main.R;
import com.fenvalio.main.models.ItemObject;

import java.util.List;

public class SalesItemsAdapter extends RecyclerView.Adapter<SalesItemViewHolder> {

    private List<ItemObject> mSaleObjects;

    public SalesItemsAdapter(List<ItemObject> cashSaleObjects) {
        this.mSaleObjects = cashSaleObjects;
    }

    @Override public SalesItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_sale_card, parent, false);
        return new SalesItemViewHolder(view);
    }

    @Override public void onBindViewHolder(SalesItemViewHolder holder, final int position) {
       holder.mItemName.setText(mSaleObjects.get(position).getItemName());
       holder.mItemTotal.setText(mSaleObjects.get(position).getItemTotal());
       // Here the pieces text comes from the item's pieces total, whereas OrderProductsAdapter
       // shows a fixed "0".
       holder.mPieces.setText(mSaleObjects.get(position).getPiecesTotal());
       holder.mCartonCost.setText(mSaleObjects.get(position).getCartonCost());
       holder.mCartons.setText(mSaleObjects.get(position).getCartons());
    }


    @Override public int getItemCount() {
        return mSaleObjects.size();
    }
    public ItemObject getSalesItem(int position) {
        return mSaleObjects.get(position);
    }

}
