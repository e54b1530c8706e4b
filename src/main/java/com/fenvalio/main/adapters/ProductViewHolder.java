/*
 * Holds the views of a catalogue row: a circular product image, the SKU, name and price text
 * views, and an editable quantity field. ButterKnife binds all five by id in the constructor, so
 * the row layout has to contain each of them.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductViewHolder extends RecyclerView.ViewHolder  {
    @BindView(R.id.product_image)
    CircleImageView image;

    @BindView(R.id.sku)
    SalesLifeTextView mSku;

    @BindView(R.id.product_name)
    SalesLifeTextView name;

    @BindView(R.id.price)
    SalesLifeTextView prices;

    @BindView(R.id.quantity)
    EditText mQuantity;

    public ProductViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this,itemView);
    }
}
