/*
 * Shows a product catalogue in product_catalog_card rows: SKU, name, a price prefixed by the
 * currency string resource, a Picasso-loaded image, and an editable quantity field. A TextWatcher
 * on the quantity field parses each edit and stores positive values on the product at the holder's
 * current position. Lookups, remove, setModels and animateTo all act on the adapter's own list.
 * animateTo reconciles that list with a target list in three ordered passes: removals, additions
 * and moves.
 */
package com.fenvalio.main.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalio.main.R;
import com.fenvalio.main.helpers.OnItemClickListener;
import com.fenvalio.main.models.ProductItemObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Product catalogue adapter. A quantity typed into a row is written back into that row's
 * ProductItemObject, so getProducts returns the entered amounts. The constructor copies the
 * caller's list, whose rows it shares.
 */
public class ProductItemsAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    private List<ProductItemObject> products;
    private OnItemClickListener.OnItemClickCallback onItemClickCallback;
    /**
     * Context from the constructor, used for the currency string and for Picasso; row inflation
     * uses the parent's context instead.
     */
    private Context context;

    public ProductItemsAdapter(List<ProductItemObject> products, Context context, OnItemClickListener.OnItemClickCallback onItemClickCallback) {
        this.products = new ArrayList<>(products);
        this.context = context;
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.product_catalog_card, parent, false);
        return new ProductViewHolder(view);
    }

    @Override public void onBindViewHolder(ProductViewHolder holder, final int position) {
        holder.mSku.setText(products.get(position).getSku());
        holder.name.setText(products.get(position).getName());
        // Price text is the currency string, a space, then the price, so a price of 250 shows as
        // the symbol, a space and 250.
        holder.prices.setText(context.getString(R.string.currency_symbol_ke)+" "+products.get(position).getPrice());
        // Sets only the input type, without replacing the key listener, so a phone-style keypad is
        // offered for the quantity.
        holder.mQuantity.setRawInputType(InputType.TYPE_CLASS_PHONE);

        // The image is cropped to 150x150. A placeholder shows while it loads, and product_sample
        // takes its place if the load fails.
        Picasso.with(context)
                .load(products.get(position).getUrl())
                .placeholder(R.drawable.fry_mate_cooking)
                .centerCrop().resize(150, 150)
                .error(R.drawable.product_sample)
                .into(holder.image);
        holder.mQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text is skipped, and text that is not an int (letters,
                // or beyond int range) ends in the catch, so the product keeps its last quantity.
                if(!holder.mQuantity.getText().toString().trim().equals("")){
                    int quantity;
                    try {
                        quantity = Integer.parseInt(holder.mQuantity.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        return;
                    }
                         // Zero and negatives are not stored, so typing 0 keeps the previous
                         // quantity. The row is the holder's current one, not the one it was
                         // bound at.
                         if(quantity > 0) {
                             products.get(holder.getAdapterPosition()).setQuantity(quantity);
                         }
                }
            }
        });

    }



    //getter for products
    public List<ProductItemObject> getProducts() {
        // Returns the adapter's live list rather than a copy, so changes a caller makes to it
        // reach the adapter.
        return products;
    }

    /**
     * Same lookup as getItem.
     */
    public ProductItemObject get(int position) {
        return products.get(position);
    }


    /**
     * Removes from the adapter's list only, then rebinds every row.
     */
    public void remove(int position) {
        products.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Ids are positions, so an item's id changes when rows before it are removed or moved.
     */
    @Override public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the position
     * whose type it was created with.
     */
    @Override public int getItemViewType(int position) {
        return position;
    }

    @Override public int getItemCount() {
        return products.size();
    }
    public ProductItemObject getItem(int position){
        return products.get(position);
    }

    /**
     * Replaces the list with a copy of newProducts, and no notify call is made here.
     */
    public void setModels(List<ProductItemObject> newProducts) {
        products = new ArrayList<>(newProducts);
    }

    /**
     * Example: current [P1,P2,P3] and target [P3,P1]. Removal drops P2, giving [P1,P3], and there
     * are no additions. The move pass at toPosition 1 finds P1 at 0 and moves it, giving [P3,P1].
     */
    public void animateTo(List<ProductItemObject> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<ProductItemObject> newModels) {
        // Backwards so removals never shift indices still to be checked; membership is by
        // ProductItemObject equals.
        for (int i = products.size() - 1; i >= 0; i--) {
            final ProductItemObject model = products.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<ProductItemObject> newModels) {
        // A missing model goes in at its target index, which stays within bounds because the
        // earlier target entries are already present.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ProductItemObject model = newModels.get(i);
            if (!products.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<ProductItemObject> newModels) {
        // Positions above toPosition are final, so each move brings a model forward from a lower
        // index.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ProductItemObject model = newModels.get(toPosition);
            final int fromPosition = products.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    private ProductItemObject removeItem(int position) {
        final ProductItemObject model = products.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    private void addItem(int position, ProductItemObject model) {
        products.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removing at fromPosition and then adding at toPosition is the change that notifyItemMoved
     * reports.
     */
    private void moveItem(int fromPosition, int toPosition) {
        final ProductItemObject model = products.remove(fromPosition);
        products.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }


}
