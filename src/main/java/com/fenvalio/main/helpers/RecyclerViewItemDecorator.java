/*
 * Gives every row the same fixed gap through getItemOffsets and draws nothing.
 */
package com.fenvalio.main.helpers;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a small gap between rows (below each row for VERTICAL, right of it for HORIZONTAL).
 */
public class RecyclerViewItemDecorator extends RecyclerView.ItemDecoration {
    private int mSpace;
    private int mOrientation;

    public RecyclerViewItemDecorator(Context context, int orientation) {
        // This is 4dp converted to pixels and rounded: at density 2.0 the gap is 8px, and at 1.5
        // it is 6px.
        mSpace = Math.round(4 * context.getResources().getDisplayMetrics().density);
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSpace);
        } else {
            // Any orientation other than VERTICAL puts the gap on the right of the row.
            outRect.set(0, 0, mSpace, 0);
        }
    }
}
