/*
 * Holds the icon, note text and description views of one note row. ButterKnife.bind fills them
 * from the item view when the holder is created.
 */
package com.fenvalio.main.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvalio.main.R;
import com.fenvalio.main.ui.SalesLifeTextView;

public class NoteViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_icon)
    ImageView mIcon;
    @BindView(R.id.note)
    SalesLifeTextView mNote;
    @BindView(R.id.note_description)
    SalesLifeTextView mDescription;

    NoteViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
