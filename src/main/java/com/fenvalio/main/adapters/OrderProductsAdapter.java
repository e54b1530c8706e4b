/*
 * Binds sale line items to item_sale_card rows through SalesItemViewHolder, showing name, total,
 * carton cost and cartons, with the pieces column fixed at "0". The constructor keeps the caller's
 * own list, so remove and animateTo change that list as well. This lasts until setModels swaps in
 * a copy. animateTo reconciles the shown list with a target list in three ordered passes
 * (removals, additions, moves), each sending a per-row notify call.
 */
package com.fenvalio.main.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalio.main.R;
import com.fenvalio.main.models.ItemObject;

import java.util.ArrayList;
import java.util.List;

public class OrderProductsAdapter extends RecyclerView.Adapter<SalesItemViewHolder> {
    private List<ItemObject> mSaleObjects;

    public OrderProductsAdapter(List<ItemObject> cashSaleObjects) {
        mSaleObjects = cashSaleObjects;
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
        // Every row shows the literal "0" here; the item's pieces total is not read.
        holder.mPieces.setText("0");
        holder.mCartonCost.setText(mSaleObjects.get(position).getCartonCost());
        holder.mCartons.setText(mSaleObjects.get(position).getCartons());
    }


    @Override public int getItemCount() {
        return mSaleObjects.size();
    }
    public ItemObject getSalesItem(int position) {
        return mSaleObjects.get(position);
    }

    /**
     * Removes from the backing list, and no notify call is made here.
     */
    public void remove(int position){
        mSaleObjects.remove(position);
    }


    /**
     * Swaps in a copy of products without notifying, so later remove or animateTo calls no longer
     * touch the caller's list.
     */
    public void setModels(List<ItemObject> products) {
        mSaleObjects= new ArrayList<>(products);
    }

    /**
     * Removals go first so the list becomes a subset of models before additions and moves.
     * Example: [A,B] to [B,C] removes A to give [B], adds C at 1 to give [B,C], and needs no move.
     */
    public void animateTo(List<ItemObject> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<ItemObject> newModels) {
        // Goes backwards so that each removal leaves the unchecked indices unchanged; membership
        // is by ItemObject equals.
        for (int i = mSaleObjects.size() - 1; i >= 0; i--) {
            final ItemObject model = mSaleObjects.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<ItemObject> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ItemObject model = newModels.get(i);
            if (!mSaleObjects.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<ItemObject> newModels) {
        // From the end, each model is moved to its target index, and positions past toPosition are
        // already final.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ItemObject model = newModels.get(toPosition);
            final int fromPosition = mSaleObjects.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private ItemObject removeItem(int position) {
        final ItemObject model = mSaleObjects.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    private void addItem(int position, ItemObject model) {
        mSaleObjects.add(position, model);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        final ItemObject model = mSaleObjects.remove(fromPosition);
        mSaleObjects.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }



    public ItemObject getItem(int position) {
        return mSaleObjects.get(position);
    }
}
