/*
 * Binds a list of orders to RecyclerView rows inflated from order_delivery_card. Each row shows
 * the order's date, total, number and tonnage, plus a status icon. The adapter works only on its
 * own list: remove, setModels and animateTo change that list, and getItem and getCustomerAccountId
 * read it by position. That way a position always matches the row on screen. animateTo turns the
 * current list into a target list in three fixed passes (removals, then additions, then moves),
 * and each step sends a per-row notify call so RecyclerView can animate it.
 */
package com.fenvalio.main.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalio.main.R;
import com.fenvalio.main.models.OrderItemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows order rows on the order_delivery_card layout. The constructor copies the caller's list,
 * so remove and animateTo leave the caller's full list for the next search.
 */
public class OrderItemsAdapter extends RecyclerView.Adapter<OrderDeliveryViewHolder> {

    private List<OrderItemObject> mOrderItemObjects;

    public OrderItemsAdapter(List<OrderItemObject> orderItemObjects) {
        this.mOrderItemObjects = new ArrayList<>(orderItemObjects);
    }

    @Override public OrderDeliveryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.order_delivery_card, parent, false);
        return new OrderDeliveryViewHolder(view);
    }

    @Override public void onBindViewHolder(OrderDeliveryViewHolder holder, int position) {
        holder.mOrderDeliveryDate.setText(mOrderItemObjects.get(position).getOrderDate());
        holder.mAmountOrStatus.setText(mOrderItemObjects.get(position).getOrderTotal());
        // The number gets a leading "#", so an order number 1045 is shown as "#1045".
        holder.mOrderDeliveryNumber.setText("#" + mOrderItemObjects.get(position).getOrderNumber());
        holder.mTonnage.setText(mOrderItemObjects.get(position).getTonnage());
        //Pick the status icon that matches the order status
        String orderStatus = mOrderItemObjects.get(position).getOrderStatus();
        // Five known statuses map to three icons, and any other string takes the default branch,
        // which shows the same complete icon as Delivered.
        switch (orderStatus) {
            case "Pending":
            case "Draft":
                holder.mStatus.setImageResource(R.drawable.pending);
                break;
            case "Processing":
            case "Dispatched":
                holder.mStatus.setImageResource(R.drawable.processing);
                break;
            case "Delivered":
                holder.mStatus.setImageResource(R.drawable.complete);
                break;
            default:
               holder.mStatus.setImageResource(R.drawable.complete);
                break;
        }

    }

    /**
     * Removes the row from this adapter's list only, then redraws every row instead of animating
     * the single removal.
     */
    public void remove(int position) {
        mOrderItemObjects.remove(position);
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return mOrderItemObjects.size();
    }

    public OrderItemObject getItem(int position) {
        return mOrderItemObjects.get(position);
    }
    public int getCustomerAccountId(int position) {
        return mOrderItemObjects.get(position).getCustomerAccountId();
    }


    /**
     * Replaces the list with a copy of orders, and no notify call is made here.
     */
    public void setModels(List<OrderItemObject> orders) {
        mOrderItemObjects = new ArrayList<>(orders);
    }

    /**
     * The order of the passes matters. After removals, the list holds only items that are also in
     * models, still in their old relative order. Additions can then insert at target indices, and
     * the move pass fixes the order. Example: current [A,B,C] and target [C,A,D]. Removal drops B,
     * giving [A,C]. Addition puts D at 2, giving [A,C,D]. The move pass, walking from the end,
     * moves A from 0 to 1, giving [C,A,D].
     */
    public void animateTo(List<OrderItemObject> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<OrderItemObject> newModels) {
        // Walks from the end so that removing index i never shifts an item not yet checked;
        // contains matches by OrderItemObject equals.
        for (int i = mOrderItemObjects.size() - 1; i >= 0; i--) {
            final OrderItemObject model = mOrderItemObjects.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<OrderItemObject> newModels) {
        // When the target has no duplicates, every earlier target entry is already present by step
        // i, so index i never exceeds the list size.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final OrderItemObject model = newModels.get(i);
            if (!mOrderItemObjects.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<OrderItemObject> newModels) {
        // Walks target positions from the end, so the positions above toPosition already hold
        // their final models. Each move therefore brings a model forward from a lower index.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final OrderItemObject model = newModels.get(toPosition);
            final int fromPosition = mOrderItemObjects.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Each helper changes the list first, then sends the matching notify call with the same
     * indices, keeping the data and the RecyclerView in step.
     */
    private OrderItemObject removeItem(int position) {
        final OrderItemObject model = mOrderItemObjects.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    private void addItem(int position, OrderItemObject model) {
        mOrderItemObjects.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * remove(from) followed by add(to) is exactly the change that notifyItemMoved(from, to)
     * describes.
     */
    private void moveItem(int fromPosition, int toPosition) {
        final OrderItemObject model = mOrderItemObjects.remove(fromPosition);
        mOrderItemObjects.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
}
