package com.fenvalio.main.helpers;

import android.view.View;

/**
 * Click listener for a view inside a list row that hands the row position to a callback.
 */
public class OnItemClickListener implements View.OnClickListener {

    public interface OnItemClickCallback {
        void onItemClicked(View view, int position);
    }

    private int position;
    private OnItemClickCallback onItemClickCallback;

    public OnItemClickListener(int position, OnItemClickCallback onItemClickCallback) {
        this.position = position;
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public void onClick(View view) {
        onItemClickCallback.onItemClicked(view, position);
    }
}
