/*
 * Holds the views of one main-menu tile: name, icon, background layout, an upper count text, and a
 * lower section with figures and a title. MainItemsAdapter shows or hides these per tile.
 * ButterKnife.bind fills the fields from the tile view.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class MainItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    SalesLifeTextView mName;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.card_layout)
    LinearLayout mBackground;
    @BindView(R.id.upper_section)
    SalesLifeTextView mUpperSection;
    @BindView(R.id.lower_section)
    LinearLayout mLowerSection;
    @BindView(R.id.stats_numbers)
    SalesLifeTextView mNumbers;
    @BindView(R.id.stats_title)
    SalesLifeTextView mTitle;

    /**
     * Binding happens once per holder, when it is created. Rebinding reuses the same view
     * references.
     */
    public MainItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
