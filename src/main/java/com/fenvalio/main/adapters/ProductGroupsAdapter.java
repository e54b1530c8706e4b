/*
 * Adapter for the item type list. Rows are inflated from product_group_card and each shows its
 * ItemType's name. getItem lets a click handler map a position back to the record.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalio.main.R;
import com.fenvalio.main.db.ItemType;

import java.util.List;

/**
 * One product_group_card row per item type, showing its name. The constructor keeps the
 * caller's list.
 */
public class ProductGroupsAdapter extends RecyclerView.Adapter<ProductGroupViewHolder> {
    private List<ItemType> itemTypes;

    public ProductGroupsAdapter(List<ItemType> itemTypes) {
        this.itemTypes = itemTypes;
    }

    @Override public ProductGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only for its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_group_card, parent, false);
        return new ProductGroupViewHolder(view);
    }

    @Override public void onBindViewHolder(ProductGroupViewHolder holder, int position) {
        holder.group_name.setText(itemTypes.get(position).getItem_type());
    }

    @Override public int getItemCount() {
        return itemTypes.size();
    }

    /**
     * Reads the same list as onBindViewHolder, so a position seen on screen yields that row's item
     * type.
     */
    public ItemType getItem(int position) {
        return itemTypes.get(position);
    }
}
