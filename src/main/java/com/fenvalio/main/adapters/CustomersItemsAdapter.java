/*
 * Shows customer accounts in a RecyclerView, one card per CustomerItemObject, with name, account
 * number, office phone and a round letter icon. The adapter keeps its own ArrayList copy of the
 * models. animateTo turns that copy into a new list by removing, adding and moving entries, and
 * sends a RecyclerView notify call for each single change so rows animate. getItem reads from the
 * same copy, so it matches what is on screen.
 */
package com.fenvalio.main.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amulyakhare.textdrawable.TextDrawable;
import com.fenvalio.main.R;
import com.fenvalio.main.models.CustomerItemObject;

import java.util.ArrayList;
import java.util.List;

public class CustomersItemsAdapter extends RecyclerView.Adapter<CustomersViewHolder> {

    /**
     * Only this list is edited by the remove/add/move helpers, so every notify position refers to
     * an index in it.
     */
    private List<CustomerItemObject> mCustomerItemObjects;

    public CustomersItemsAdapter(List<CustomerItemObject> customerItemObjects) {
        // A shallow copy, so animateTo can insert and remove without changing the caller's list.
        this.mCustomerItemObjects = new ArrayList<>(customerItemObjects);
    }

    @Override
    public CustomersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_card_item, parent, false);
        return new CustomersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomersViewHolder holder, int position) {
        holder.mAccountName.setText(mCustomerItemObjects.get(position).getAccountName());
        holder.mAccountNumber.setText(mCustomerItemObjects.get(position).getAccountNumber());
        holder.mOfficePhone.setText(mCustomerItemObjects.get(position).getOfficePhone());
        // The account name must be non-empty: charAt(0) throws StringIndexOutOfBoundsException on
        // "".
        String firstLetter = String.valueOf(mCustomerItemObjects.get(position).getAccountName().charAt(0)).toUpperCase();
        // Even positions get a gray circle and odd positions a red one. The colour follows the row
        // index, not the customer, so it can change when rows move.
        if (position%2==0){
            TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, Color.GRAY);
            holder.mIcon.setImageDrawable(drawable);
        }
        else{
            TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, Color.RED);
            holder.mIcon.setImageDrawable(drawable);
        }

    }

    @Override
    public int getItemCount() {
        return mCustomerItemObjects.size();
    }

    /**
     * Swaps the list without any notify call, so the caller must refresh the RecyclerView itself.
     */
    public void setModels(List<CustomerItemObject> customers) {
        mCustomerItemObjects = new ArrayList<>(customers);
    }

    /**
     * Order matters: removals, then additions, then moves. Example: current [A,B,C], new [C,A,D].
     * Remove B to get [A,C]; add D at index 2 to get [A,C,D]; move A from 0 to 1 to get [C,A,D].
     * Matching uses CustomerItemObject.equals through contains and indexOf.
     */
    public void animateTo(List<CustomerItemObject> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<CustomerItemObject> newModels) {
        // Walks from the end so removing index i does not shift the items still to be checked.
        for (int i = mCustomerItemObjects.size() - 1; i >= 0; i--) {
            final CustomerItemObject model = mCustomerItemObjects.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<CustomerItemObject> newModels) {
        final int count = newModels.size();
        for (int i = 0; i < count; i++) {
            final CustomerItemObject model = newModels.get(i);
            if (!mCustomerItemObjects.contains(model)) {
                // Inserts at the item's index in the new list. After removals, the earlier items
                // are already present, so the index is in range.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<CustomerItemObject> newModels) {
        // Walks target positions from the end. indexOf finds the current index, and the item is
        // moved only if it differs.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final CustomerItemObject model = newModels.get(toPosition);
            final int fromPosition = mCustomerItemObjects.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private CustomerItemObject removeItem(int position) {
        final CustomerItemObject model = mCustomerItemObjects.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    private void addItem(int position, CustomerItemObject model) {
        mCustomerItemObjects.add(position, model);
        notifyItemInserted(position);
    }

    private void moveItem(int fromPosition, int toPosition) {
        final CustomerItemObject model = mCustomerItemObjects.remove(fromPosition);
        mCustomerItemObjects.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public CustomerItemObject getItem(int position) {
        return mCustomerItemObjects.get(position);
    }
}
